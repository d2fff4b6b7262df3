/*
 * Sets up a toolbar with a back arrow, picks the API call by the isTech extra, and fetches the
 * item off the main thread. The result comes back on the main thread, where showInterview fills
 * the title and loads the image with Glide. The two views are looked up before the subscription
 * because that callback writes to them.
 */
package com.ixtatia.legends.of.trucking.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtatia.legends.of.trucking.App;
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.model.Interview;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One interview, or one technical data entry when the "isTech" extra is true (it comes in the same
 * shape): fetched by the "id" extra and shown with its title and picture.
 */
public class InterviewActivity extends AppCompatActivity {

    private TextView mTitle;
    private ImageView mImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // An empty title keeps the toolbar from showing the activity label next to the interview's
        // own title view.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow_white);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTitle = (TextView) findViewById(R.id.interview_title);
        mImage = (ImageView) findViewById(R.id.interview_image);

        String id = getIntent().getStringExtra("id");
        Observable<Interview> request = getIntent().getBooleanExtra("isTech", false)
                ? App.getApiManager().getTechDataById(id)
                : App.getApiManager().getInterviewById(id);
        // The request runs on a new thread and is delivered on the main thread. An error is only
        // printed, which leaves the title and image empty.
        request.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showInterview, Throwable::printStackTrace);
    }

    private void showInterview(Interview interview) {
        mTitle.setText(interview.getTitle());
        // DiskCacheStrategy.ALL keeps both the downloaded image and its resized form on disk, so a
        // later visit can load from the cache.
        Glide.with(this).load(interview.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(mImage);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
