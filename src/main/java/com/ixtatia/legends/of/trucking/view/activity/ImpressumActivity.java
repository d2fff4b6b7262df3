/*
 * A screen that only shows the activity_impressum layout, with a static helper that opens it.
 */
package com.ixtatia.legends.of.trucking.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixtatia.legends.of.trucking.R;

/**
 * The app's legal notice; back returns to the caller.
 */
public class ImpressumActivity extends AppCompatActivity {

    /**
     * The caller serves as both the Context of the explicit Intent and the activity that starts
     * it.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ImpressumActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_impressum);
    }
}
