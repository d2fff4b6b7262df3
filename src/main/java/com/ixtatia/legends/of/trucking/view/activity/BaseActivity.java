package com.ixtatia.legends.of.trucking.view.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.ixtatia.legends.of.trucking.util.Utils;

/**
 * Base of the app's activities: the container for switchFragment, the tablet check and a progress
 * dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ProgressDialog mProgressDialog;

    /**
     * Id of the view that switchFragment puts fragments into; 0 when the activity has none.
     */
    public abstract int getFragmentContainer();

    public void switchFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(getFragmentContainer(), fragment)
                .commit();
    }

    public boolean isTablet(Context context) {
        return Utils.isTablet(context);
    }

    public void showProgress() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
