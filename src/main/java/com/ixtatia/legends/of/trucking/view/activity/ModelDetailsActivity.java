/*
 * Shows one model's detail screen. It reads the model id from the launching intent, loads the
 * model from the API when the device is online (saving a local copy), or reads the local copy
 * otherwise, and then fills the views in showModel. The media area is a single RecyclerView,
 * mMediaContainer, whose adapter onDetailsBlockClick swaps depending on which tab block was
 * tapped. The current tab, and on tablets its icon and label, is disabled to mark it. mModel is
 * set only in showModel, and share and the tab handlers both read it. The next- and
 * previous-generation lists open this same activity again with another id.
 */
package com.ixtatia.legends.of.trucking.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.legends.of.trucking.App;
import com.ixtatia.legends.of.trucking.PlayerViewActivity;
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.interfaces.OnImageClick;
import com.ixtatia.legends.of.trucking.model.CarModel;
import com.ixtatia.legends.of.trucking.util.Utils;
import com.ixtatia.legends.of.trucking.view.adapter.DetailsPdfAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.DetailsPhoto360Adapter;
import com.ixtatia.legends.of.trucking.view.adapter.DetailsVideo360Adapter;
import com.ixtatia.legends.of.trucking.view.adapter.GenerationModelAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.ImageAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.ImageAdapterSmall;
import com.ixtatia.legends.of.trucking.view.adapter.ImageModelAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.InterviewAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.MediaAudioRecyclerAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.ModelContentAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.VideoAdapter;
import com.ixtatia.legends.of.trucking.view.fragment.ImageFragment;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModelDetailsActivity extends BaseActivity {


    /**
     * These fields are filled by the view binder when ButterKnife.bind runs in onCreate, and they
     * are null before that. The binder's unbind sets them back to null.
     */
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.model_name)
    FontTextView mModelName;
    @Bind(R.id.model_images)
    RecyclerView mMediaContainer;
    @Bind(R.id.detail_images_block)
    RecyclerView mImageStrip;
    @Bind(R.id.the_end)
    TextView mTheEnd;
    @Bind(R.id.bt_share)
    Button mShare;
    @Bind(R.id.model_content)
    RecyclerView mContentRecycler;
    @Bind(R.id.activity_model_details)
    NestedScrollView mScrollView;
    /**
     * Its bottom edge, measured in its parent's coordinates, is the distance by which the upper
     * tab blocks scroll the page down.
     */
    @Bind(R.id.model_media_block2_scroll)
    HorizontalScrollView mLayout;
    @Bind(R.id.model_descr)
    TextView modelDescr;
    @Bind(R.id.model_years)
    TextView modelYears;
    @Bind(R.id.prev_model)
    RecyclerView prevModel;
    @Bind(R.id.next_model)
    RecyclerView nextModel;
    @Bind(R.id.model_start_year)
    TextView startYear;

    CarModel mModel;
    /**
     * The same instance is set on mMediaContainer in onCreate. onDetailsBlockClick changes the
     * media grid's columns by setting its span count here: 2 on tablets for visual tabs, 1 for
     * audio and documents.
     */
    GridLayoutManager mGridLayoutManager;
    /**
     * Comes from the intent's "id" extra and is 0 when the extra is absent. It is passed as a
     * decimal string to both the API and the local store.
     */
    private long mId;
    private boolean isMediaClicked;
    /**
     * The fourteen tab blocks. onDetailsBlockClick re-enables each of them except the tapped view,
     * and the chosen switch case then disables the new current tab.
     */
    private int[] mIds = {R.id.details_photo, R.id.details_audio, R.id.details_video, R.id.details_pdf,
            R.id.details_photo1, R.id.details_audio1, R.id.details_video1, R.id.details_pdf1, R.id.details_360, R.id.details_3601,
            R.id.details_video3601, R.id.details_video360, R.id.details_interview, R.id.details_interview1};
    /**
     * Icon and label views inside the tabs, which are disabled together with the current tab on
     * tablets. findViewById returns null for an id that is not in the inflated layout, and the
     * instanceof checks in onDetailsBlockClick skip those nulls.
     */
    private int[] mIdsTablet = {R.id.iv_photo1,R.id.iv_audio1,R.id.iv_video1,
            R.id.iv_pdf1,R.id.tv_photo1, R.id.tv_audio1, R.id.tv_video1,
            R.id.tv_pdf1, R.id.iv_3601, R.id.tv_3601, R.id.iv_video_360, R.id.iv_video_3601,
            R.id.tv_video3601, R.id.tv_interview, R.id.tv_interview1, R.id.iv_interview, R.id.iv_interview1};
    /**
     * Cache for this activity instance, so each asset font file is read at most once while the
     * activity lives. A failed load is not stored.
     */
    private HashMap<String, Typeface> fontCache = new HashMap<>();

    /**
     * Returns the cached Typeface for an asset path, or loads it and caches it on first use. If
     * loading throws, it returns null without caching, so the next call tries the asset again. For
     * example, the first call with "blacksword.ttf" reads the asset, and the second returns the
     * map entry.
     */
    private Typeface getTypeface(String fontname, Context context) {
        Typeface typeface = fontCache.get(fontname);

        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), fontname);
            } catch (Exception e) {
                return null;
            }

            fontCache.put(fontname, typeface);
        }

        return typeface;
    }

    /**
     * Builds link content from the current model's image URL, title and intro, then opens the
     * share dialog in automatic mode, which lets the dialog choose how to present the share.
     */
    @OnClick(R.id.bt_share)
    void share() {
        // Image, title and description come from mModel, so this needs showModel to have run; until
        // then a tap does nothing.
        if (mModel == null) {
            return;
        }
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse("http://site.example"))
                .setImageUrl(Uri.parse(mModel.getImage()))
                .setContentTitle(mModel.getTitle())
                .setContentDescription(mModel.getIntro())
                .build();

        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }

    /**
     * The toolbar's up arrow, android.R.id.home, acts like back. The item is still passed to the
     * superclass, and its result is what gets returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Reports 0 as this activity's fragment container id to BaseActivity.
     */
    @Override
    public int getFragmentContainer() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_details);

        mId = getIntent().getLongExtra("id", 0);
        // Binding has to come after setContentView, because the views are looked up in the
        // inflated layout. It has to come before the toolbar and font calls below, which use the
        // bound fields.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        // The title is blank; showModel puts the model name into mModelName instead.
        getSupportActionBar().setTitle("");

        // When getTypeface returns null, setTypeface falls back to the default font instead of
        // failing.
        mTheEnd.setTypeface(getTypeface("blacksword.ttf", this));
        mShare.setTypeface(getTypeface("GothaProReg.otf", this));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow_white);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        // Starts with one column; on tablets the span becomes 2 straight away. onDetailsBlockClick
        // changes it later for each tab.
        mGridLayoutManager = new GridLayoutManager(this, 1);
        if (!Utils.isTablet(this)) {
            mMediaContainer.setLayoutManager(mGridLayoutManager);
        } else {
            mMediaContainer.setLayoutManager(mGridLayoutManager);
            mGridLayoutManager.setSpanCount(2);
        }
        mMediaContainer.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Nested scrolling is turned off on the inner lists, so vertical drags scroll the outer
        // NestedScrollView rather than a single list.
        mMediaContainer.setNestedScrollingEnabled(false);

        prevModel.setOverScrollMode(View.OVER_SCROLL_NEVER);
        nextModel.setOverScrollMode(View.OVER_SCROLL_NEVER);
        prevModel.setNestedScrollingEnabled(false);
        nextModel.setNestedScrollingEnabled(false);
        prevModel.setLayoutManager(new LinearLayoutManager(this));
        nextModel.setLayoutManager(new LinearLayoutManager(this));
        mContentRecycler.setNestedScrollingEnabled(false);

        // Online path: the request runs on a new thread and its result arrives on the main thread,
        // because showModel updates views.
        if (Utils.isNetworkAvailable(this)) {
            App.getApiManager().getCarById(String.valueOf(mId))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<CarModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // The locally stored car, if there is one, is shown instead.
                            App.getDataManager().getCarById(String.valueOf(mId))
                                    .subscribe(ModelDetailsActivity.this::showModel, throwable -> {
                                        throwable.getLocalizedMessage();
                                        // If the local read fails as well, only a toast appears.
                                        // showModel never runs, so mModel stays null.
                                        Toast.makeText(ModelDetailsActivity.this, R.string.load_failed, Toast.LENGTH_SHORT).show();
                                    });
                        }

                        @Override
                        public void onNext(CarModel carModel) {
                            // Every fetched model is saved before it is shown, which gives the
                            // offline branch and the error fallback something to load next time.
                            App.getDataManager().saveCar(carModel);
                            showModel(carModel);
                        }
                    });
        } else {
            // offline: fall back to the locally stored car
            App.getDataManager().getCarById(String.valueOf(mId))
                    .subscribe(this::showModel, throwable -> {
                        throwable.getLocalizedMessage();
                        Toast.makeText(ModelDetailsActivity.this, R.string.load_failed, Toast.LENGTH_SHORT).show();
                    });
        }
    }

    /**
     * Fills the whole screen from one car. mModel is set here, and the tab clicks read it, so they
     * depend on this having run first; share() does nothing before then.
     */
    final void showModel(CarModel carModel) {
        // Upper-cased using the device's default locale.
        mModelName.setText(carModel.getTitle().toUpperCase());
        mModel = carModel;
        modelDescr.setText(carModel.getIntro());
        // Reads the start date through mModel, which was set two lines above, so it is the same
        // object as carModel here.
        startYear.setText(String.valueOf(mModel.getStart_date()));

        // A non-empty next-generation list gets an adapter whose click opens this activity for
        // that model. An empty list hides its heading, the list itself and the shared divider.
        if(carModel.getNextgen().size() != 0) {
            nextModel.setAdapter(new GenerationModelAdapter(carModel.getNextgen(), this, id -> {
                Intent intent = new Intent(this, ModelDetailsActivity.class);
                // Stored as a Long so that getLongExtra in the new instance's onCreate finds it.
                // An extra of any other type would read back as 0.
                intent.putExtra("id", Long.valueOf(id));
                startActivity(intent);
            }));
        }
        else {
            findViewById(R.id.divider).setVisibility(View.GONE);
            findViewById(R.id.next).setVisibility(View.GONE);
            nextModel.setVisibility(View.GONE);
        }
        // Same handling for previous generations. Since an empty list on either side hides
        // R.id.divider, the divider stays visible only when both lists have entries.
        if(carModel.getPrevgen().size() != 0) {
            prevModel.setAdapter(new GenerationModelAdapter(carModel.getPrevgen(), this, id -> {
                Intent intent = new Intent(this, ModelDetailsActivity.class);
                intent.putExtra("id", Long.valueOf(id));
                startActivity(intent);
            }));
        }
        else {
            findViewById(R.id.divider).setVisibility(View.GONE);
            findViewById(R.id.prev).setVisibility(View.GONE);
            prevModel.setVisibility(View.GONE);
        }

        // An empty content list hides the recycler. The adapter below is attached whether or not
        // the list is empty.
        if(carModel.getContents().size() == 0) {
            mContentRecycler.setVisibility(View.GONE);
        }
            mContentRecycler.setAdapter(new ModelContentAdapter(this, videoId -> {
                // Keeps only the text after the last '/'. For example, a value ending in "/abc123"
                // plays "abc123". With no '/', lastIndexOf returns -1 and the whole string is
                // used.
                PlayerViewActivity.startActivity(this, videoId.substring(videoId.lastIndexOf("/") + 1));
            }, carModel.getContents()));
            mContentRecycler.setLayoutManager(new LinearLayoutManager(this));
            mContentRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // A horizontal strip that is not reversed. Auto-measure lets it size itself to its items
        // inside the scroll view.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        manager.setAutoMeasureEnabled(true);
        mImageStrip.setLayoutManager(manager);

        if (mModel.getMedia() != null) {
            // Tablets use ImageModelAdapter and phones use ImageAdapterSmall. Both open the tapped
            // image through ImageFragment with the full URL list and the tapped position.
            if (Utils.isTablet(this)) {
                mImageStrip.setAdapter(new ImageModelAdapter(this, mModel.getMedia().getImages(), new OnImageClick() {
                    @Override
                    public void onClick(ArrayList<String> urls, int pos, ArrayList<String> ids, ArrayList<String> type) {
                        ImageFragment.startActivity(ModelDetailsActivity.this, urls, pos, ids, type);

                    }
                }, "activity"));
            } else {
                mImageStrip.setAdapter(new ImageAdapterSmall(this, mModel.getMedia().getImages(), new OnImageClick() {
                    @Override
                    public void onClick(ArrayList<String> urls, int pos, ArrayList<String> ids, ArrayList<String> type) {
                        ImageFragment.startActivity(ModelDetailsActivity.this, urls, pos, ids, type);

                    }
                }, "activity"));
            }
        }
        // An end date of 9999 is shown as the "present" string. For example, 1998 and 9999 give
        // "1998-" followed by that string, while 1998 and 2005 give "1998-2005".
        modelYears.setText(String.valueOf(carModel.getStart_date()) + "-" + (carModel.getEnd_date() == 9999 ? getString(R.string.present) :
                String.valueOf(carModel.getEnd_date())));

        // A media tab is made visible here only when its list is non-empty. Audio, interview and
        // video tabs also need a network connection at load time; photo, 360 and document tabs do
        // not.
        if (carModel.getMedia() != null) {
            if(carModel.getMedia().getPhotos360s().size() !=0 ){
                findViewById(R.id.details_3601).setVisibility(View.VISIBLE);
                findViewById(R.id.details_360).setVisibility(View.VISIBLE);
            }
            if(carModel.getMedia().getVideo360().size() !=0 ){
                findViewById(R.id.details_video360).setVisibility(View.VISIBLE);
                findViewById(R.id.details_video3601).setVisibility(View.VISIBLE);
            }
            if (carModel.getMedia().getAudios().size() != 0 && Utils.isNetworkAvailable(this)) {
                findViewById(R.id.details_audio).setVisibility(View.VISIBLE);
                findViewById(R.id.details_audio1).setVisibility(View.VISIBLE);
            }
            if (carModel.getMedia().getInterviews() != null && carModel.getMedia().getInterviews().size() != 0
                    && Utils.isNetworkAvailable(this)) {
                findViewById(R.id.details_interview).setVisibility(View.VISIBLE);
                findViewById(R.id.details_interview1).setVisibility(View.VISIBLE);
            }
            // Order of the starting adapter: videos set it first, documents set it only if nothing
            // has been set yet, and photos always replace it. So the list opens on photos if there
            // are any, otherwise on videos when online, otherwise on documents. For example, an
            // online model with videos and documents but no photos opens on videos.
            if (carModel.getMedia().getVideos().size() != 0 && Utils.isNetworkAvailable(this)) {
                findViewById(R.id.details_video).setVisibility(View.VISIBLE);
                findViewById(R.id.details_video1).setVisibility(View.VISIBLE);
                VideoAdapter adapter = new VideoAdapter(mModel.getMedia().getVideos(), this, videoId -> {
                    PlayerViewActivity.startActivity(this, videoId.substring(videoId.lastIndexOf("/") + 1));
                }, false);
                mMediaContainer.setAdapter(adapter);
            }
            if (carModel.getMedia().getDocuments().size() != 0) {
                if(mMediaContainer.getAdapter() == null) {
                    DetailsPdfAdapter adapter = new DetailsPdfAdapter(this, mModel.getMedia().getDocuments(), new OnImageClick() {
                        @Override
                        public void onClick(ArrayList<String> urls, int pos, ArrayList<String> ids, ArrayList<String> type) {
                            PdfActivity.startActivity(ModelDetailsActivity.this, urls.get(pos));
                        }
                    }, "white");
                    mMediaContainer.setAdapter(adapter);
                }
                findViewById(R.id.details_pdf).setVisibility(View.VISIBLE);
                findViewById(R.id.details_pdf1).setVisibility(View.VISIBLE);
            }
            if (carModel.getMedia().getImages().size() != 0) {
                findViewById(R.id.details_photo).setVisibility(View.VISIBLE);
                findViewById(R.id.details_photo1).setVisibility(View.VISIBLE);
                ImageAdapter adapter = new ImageAdapter(this, mModel.getMedia().getImages(), new OnImageClick() {
                    @Override
                    public void onClick(ArrayList<String> urls, int pos, ArrayList<String> ids, ArrayList<String> type) {
                        isMediaClicked = true;
                        ImageFragment.startActivity(ModelDetailsActivity.this, urls, pos, ids, type);
                    }
                }, "activity");
                // The starting photo tab is marked current by disabling its lower block, and on
                // tablets also its icon and label.
                findViewById(R.id.details_photo1).setEnabled(false);
                if (Utils.isTablet(this)) {
                    findViewById(R.id.iv_photo1).setEnabled(false);
                    findViewById(R.id.tv_photo1).setEnabled(false);
                }
                mMediaContainer.setAdapter(adapter);
            }
        } else {
            // A model with no media hides the media list and its divider, and none of the tab
            // blocks is made visible.
            findViewById(R.id.model_divider).setVisibility(View.GONE);
            mMediaContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Handles a tap on any tab block in four steps. It sets the grid's column count, re-enables
     * every other tab view, picks the case for the tapped tab, and in that case swaps
     * mMediaContainer's adapter for the chosen media list and disables that tab's views.
     */
    @OnClick({R.id.details_photo, R.id.details_audio, R.id.details_video, R.id.details_pdf,
    R.id.details_photo1, R.id.details_audio1, R.id.details_video1, R.id.details_pdf1,
    R.id.details_360, R.id.details_3601, R.id.details_video3601, R.id.details_video360,
    R.id.details_interview, R.id.details_interview1})
    void onDetailsBlockClick(View v) {

        if(v.getId() == R.id.details_photo1 || v.getId() == R.id.details_video1 ||
                v.getId() == R.id.details_pdf1 && v.getId() == R.id.details_3601
                || v.getId() == R.id.details_audio1 || v.getId() == R.id.details_interview1) {
            v.setEnabled(false);
        }

        // Audio and document tabs get one column. Every other tab gets two columns on tablets and
        // leaves the span unchanged on phones, where it stays 1. For example, on a tablet, tapping
        // details_audio1 sets the span to 1, and a later tap on details_video sets it back to 2.
        if (v.getId() != R.id.details_audio && v.getId() != R.id.details_audio1
                && v.getId() != R.id.details_pdf && v.getId() != R.id.details_pdf1) {
            if (Utils.isTablet(this)) {
                mGridLayoutManager.setSpanCount(2);
            }
        } else {
            mGridLayoutManager.setSpanCount(1);
        }
        // Re-enables every tab except the tapped one, so the previous current tab becomes
        // clickable again. Skipping the tapped view keeps any disabled state set just above.
        for (int i : mIds) {
            if (i != v.getId()) {
                if (findViewById(i) instanceof FontTextView || findViewById(i) instanceof TextView
                        || findViewById(i) instanceof ImageView || findViewById(i) instanceof LinearLayout)
                    findViewById(i).setEnabled(true);
            }
        }
        // Does the same for the tablet icons and labels. The matching case below then disables the
        // ones that belong to the new tab.
        for (int i : mIdsTablet) {
            if (i != v.getId()) {
                if (findViewById(i) instanceof FontTextView || findViewById(i) instanceof TextView
                        || findViewById(i) instanceof ImageView)
                    findViewById(i).setEnabled(true);
            }
        }

        // the upper blocks scroll down and then fall through to their lower counterpart
        switch (v.getId()) {
            case R.id.details_photo:
                // smoothScrollBy moves by this offset from the current scroll position; it does
                // not scroll to an absolute position.
                mScrollView.smoothScrollBy(0, mLayout.getBottom());
            case R.id.details_photo1:
                ImageAdapter adapter = new ImageAdapter(this, mModel.getMedia().getImages(), new OnImageClick() {
                    @Override
                    public void onClick(ArrayList<String> urls, int pos, ArrayList<String> ids, ArrayList<String> type) {
                        isMediaClicked = true;
                        ImageFragment.startActivity(ModelDetailsActivity.this, urls, pos, ids, type);
                    }
                }, "activity");
                // The lower block of the pair is disabled no matter which of the two was tapped.
                findViewById(R.id.details_photo1).setEnabled(false);
                mMediaContainer.setAdapter(adapter);
                if(isTablet(this)) {
                    findViewById(R.id.iv_photo1).setEnabled(false);
                    findViewById(R.id.tv_photo1).setEnabled(false);
                }
                break;
            case R.id.details_video:
                mScrollView.smoothScrollBy(0, mLayout.getBottom());
            case R.id.details_video1:
                VideoAdapter videoAdapter = new VideoAdapter(mModel.getMedia().getVideos(), this, videoId -> {
                    PlayerViewActivity.startActivity(this, videoId.substring(videoId.lastIndexOf("/") + 1));
                }, false);
                mMediaContainer.setAdapter(videoAdapter);
                findViewById(R.id.details_video1).setEnabled(false);
                if(isTablet(this)) {
                    findViewById(R.id.iv_video1).setEnabled(false);
                    findViewById(R.id.tv_video1).setEnabled(false);
                }
                break;
            // 360 photos open their URL in the 360 player, while 360 videos below are handed to an
            // external viewer through sendOnWeb.
            case R.id.details_360:
                mScrollView.smoothScrollBy(0, mLayout.getBottom());
            case R.id.details_3601:
                // The click passes back only a position, so the URL is looked up again in mModel's
                // 360 photo list at that index.
                DetailsPhoto360Adapter photo360Adapter = new DetailsPhoto360Adapter(this, mModel.getMedia().getPhotos360s(), pos -> {
                    PlayerActivity.startActivity(this, mModel.getMedia().getPhotos360s().get(pos).getPhotoUrl());
                }, false);
                mMediaContainer.setAdapter(photo360Adapter);
                findViewById(R.id.details_3601).setEnabled(false);
                if(isTablet(this)) {
                    findViewById(R.id.iv_3601).setEnabled(false);
                    findViewById(R.id.tv_3601).setEnabled(false);
                }
                break;
            case R.id.details_video360:
                mScrollView.smoothScrollBy(0, mLayout.getBottom());
            case R.id.details_video3601:
                DetailsVideo360Adapter video360Adapter = new DetailsVideo360Adapter(this, mModel.getMedia().getVideo360(), pos -> {
                    sendOnWeb(mModel.getMedia().getVideo360().get(pos).getVideo360());
                }, false);
                mMediaContainer.setAdapter(video360Adapter);
                findViewById(R.id.details_video3601).setEnabled(false);
                if(isTablet(this)) {
                    findViewById(R.id.iv_video_360).setEnabled(false);
                    findViewById(R.id.tv_video3601).setEnabled(false);
                }
                break;
            case R.id.details_pdf:
                mScrollView.smoothScrollBy(0, mLayout.getBottom());
            case R.id.details_pdf1:
                DetailsPdfAdapter pdfAdapter = new DetailsPdfAdapter(this, mModel.getMedia().getDocuments(), new OnImageClick() {
                    @Override
                    public void onClick(ArrayList<String> urls, int pos, ArrayList<String> ids, ArrayList<String> type) {
                        PdfActivity.startActivity(ModelDetailsActivity.this, urls.get(pos));
                    }
                }, "white");
                mMediaContainer.setAdapter(pdfAdapter);
                findViewById(R.id.details_pdf1).setEnabled(false);
                if(isTablet(this)) {
                    findViewById(R.id.iv_pdf1).setEnabled(false);
                    findViewById(R.id.tv_pdf1).setEnabled(false);
                }
                break;
            case R.id.details_audio:
                mScrollView.smoothScrollBy(0, mLayout.getBottom());
            case R.id.details_audio1:
                // Audio rows get no click callback from this screen.
                MediaAudioRecyclerAdapter audioAdapter = new MediaAudioRecyclerAdapter(this,mModel.getMedia().getAudios(), "white");
                mMediaContainer.setAdapter(audioAdapter);
                findViewById(R.id.details_audio1).setEnabled(false);
                if(isTablet(this)) {
                    findViewById(R.id.iv_audio1).setEnabled(false);
                    findViewById(R.id.tv_audio1).setEnabled(false);
                }
                break;
            case R.id.details_interview:
                mScrollView.smoothScrollBy(0, mLayout.getBottom());
                case R.id.details_interview1:
                    // Interviews open InterviewActivity with the interview id as a String extra
                    // under "id", unlike the Long used for models.
                    InterviewAdapter interviewAdapter = new InterviewAdapter(mModel.getMedia().getInterviews(), this, false);
                    interviewAdapter.setOnImageClick(new InterviewAdapter.onImageClick() {
                        @Override
                        public void onClick(String id) {
                            Intent intent = new Intent(ModelDetailsActivity.this, InterviewActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        }
                    });
                findViewById(R.id.details_interview1).setEnabled(false);
                mMediaContainer.setAdapter(interviewAdapter);
                if(isTablet(this)) {
                    findViewById(R.id.iv_interview1).setEnabled(false);
                    findViewById(R.id.tv_interview1).setEnabled(false);
                }
                break;
        }
    }

    /**
     * Opens the URL with ACTION_VIEW in whichever app handles it. startActivity throws
     * ActivityNotFoundException when no app does, and nothing here catches it.
     */
    private void sendOnWeb(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(url));
        startActivity(intent);
    }
}
