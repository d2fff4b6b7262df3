/*
 * Shows one article's detail screen: its title, intro, a list of contents, and a media area whose
 * kind of items the user picks by tapping blocks. onCreate reads the article for the id in the
 * launching intent from the local store and shows its text at once. When the network is up, it
 * then fetches a fresh copy on a background thread, saves and shows that copy if it differs, and
 * fills the media blocks from whichever copy is current. setArticleMedia reveals a block for each
 * non-empty kind of media and picks the first list to show. onDetailsBlockClick later swaps the
 * list's adapter and marks the chosen block disabled, while the shared mGridLayoutManager sets the
 * list's column count.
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.legends.of.trucking.App;
import com.ixtatia.legends.of.trucking.PlayerViewActivity;
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.interfaces.OnImageClick;
import com.ixtatia.legends.of.trucking.model.Article;
import com.ixtatia.legends.of.trucking.util.Utils;
import com.ixtatia.legends.of.trucking.view.adapter.DetailsPdfAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.DetailsPhoto360Adapter;
import com.ixtatia.legends.of.trucking.view.adapter.DetailsVideo360Adapter;
import com.ixtatia.legends.of.trucking.view.adapter.ImageAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.InterviewAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.MediaAudioRecyclerAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.ModelContentAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.TechDataAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.VideoAdapter;
import com.ixtatia.legends.of.trucking.view.fragment.ImageFragment;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpecialDetailsActivity extends BaseActivity {

    /**
     * These fields are package-private because the generated binder assigns them directly; they
     * stay null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.model_name)
    FontTextView mModelName;
    @Bind(R.id.model_images)
    RecyclerView mMediaContainer;
    @Bind(R.id.the_end)
    TextView mTheEnd;
    @Bind(R.id.bt_share)
    Button mShare;
    @Bind(R.id.model_content)
    RecyclerView mContentRecycler;
    @Bind(R.id.activity_model_details)
    NestedScrollView mScrollView;
    @Bind(R.id.model_media_block2_scroll)
    HorizontalScrollView mLayout;
    @Bind(R.id.model_descr)
    TextView modelDescr;

    /**
     * Copy read from the local store. onNext compares the network copy against it, and onError
     * fills the media from it.
     */
    private Article localArticle;
    private boolean isMediaClicked;
    /**
     * Shared by onCreate and onDetailsBlockClick, which change its span count to switch the media
     * list between one and two columns.
     */
    GridLayoutManager mGridLayoutManager;
    /**
     * Article that the media adapters read from. showArticle sets it and setArticleMedia sets it
     * again, so it holds the latest copy shown; a block tapped before either has run would find it
     * null.
     */
    Article mArticle;

    /**
     * Every clickable block id, header and tab variants alike, matching those the binder attaches
     * listeners to. onDetailsBlockClick re-enables all of them before disabling the chosen one.
     */
    private int[] mIds = new int[]{R.id.details_photo, R.id.details_audio, R.id.details_video, R.id.details_pdf,
            R.id.details_photo1, R.id.details_audio1, R.id.details_video1, R.id.details_pdf1, R.id.details_360,
            R.id.details_3601, R.id.details_video360, R.id.details_video3601, R.id.details_interview,
            R.id.details_interview1, R.id.details_technical, R.id.details_technical1};

    /**
     * Tablet icon and label views beside the tab blocks. Each block click re-enables them, and
     * then the pair for the chosen kind is disabled.
     */
    private int[] mIdsTablet = new int[]{R.id.iv_photo1, R.id.iv_audio1, R.id.iv_video1, R.id.iv_pdf1, R.id.tv_photo1,
            R.id.tv_audio1, R.id.tv_video1, R.id.tv_pdf1, R.id.iv_3601, R.id.tv_3601, R.id.tv_video360, R.id.tv_video3601,
            R.id.tv_interview1, R.id.iv_interview1, R.id.iv_technical1, R.id.tv_technical1, R.id.iv_video_360};

    /**
     * Per-activity cache of loaded fonts keyed by asset file name, so repeated requests for one
     * font reuse the same Typeface.
     */
    private HashMap<String, Typeface> fontCache = new HashMap<>();

    @Override
    public int getFragmentContainer() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which finds every bound view in it and
        // fails on a missing id.
        setContentView(R.layout.activity_spectial_details);

        // An absent extra gives 0, which is still looked up, as the string "0".
        int id = getIntent().getIntExtra("id", 0);

        ButterKnife.bind(this);

        mToolbar.requestFocus();
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("");

        mTheEnd.setTypeface(getTypeface("blacksword.ttf", this));
        mShare.setTypeface(getTypeface("GothaProReg.otf", this));

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow_white);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both lists sit inside the outer NestedScrollView; turning off their nested scrolling
        // lets the outer view scroll the whole page as one piece.
        mMediaContainer.setNestedScrollingEnabled(false);
        mContentRecycler.setNestedScrollingEnabled(false);
        mGridLayoutManager = new GridLayoutManager(SpecialDetailsActivity.this,
                1);

        // Both branches install the same manager. Phones keep the single column it was created
        // with and tablets get two, so six photos lay out as three rows of two.
        if (!Utils.isTablet(this)) {
            mMediaContainer.setLayoutManager(mGridLayoutManager);
        } else {
            mMediaContainer.setLayoutManager(mGridLayoutManager);
            mGridLayoutManager.setSpanCount(2);
        }

        mMediaContainer.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mContentRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mContentRecycler.setFocusable(false);
        mMediaContainer.setFocusable(false);

        // The local copy is shown first so the screen fills without waiting for the network. If
        // the local lookup fails, nothing is shown and no network request is made, since the
        // request is issued only from this success handler.
        App.getDataManager().getArticleById(String.valueOf(id)).subscribe(article -> {

                    localArticle = article;
                    showArticle(article);

                    if (Utils.isNetworkAvailable(this)) {

                        // The request runs on a new thread and its results are delivered on the
                        // main thread, because onNext and onError both touch views.
                        App.getApiManager().getArticle(String.valueOf(id)).observeOn(AndroidSchedulers.mainThread()).
                                subscribeOn(Schedulers.newThread()).subscribe(new Observer<Article>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (e != null)
                                    e.printStackTrace();
                                // The media blocks are filled from the local copy instead.
                                setArticleMedia(localArticle);
                            }

                            @Override
                            public void onNext(Article article) {

                                // The text is redrawn and the store updated only when a local copy
                                // exists and differs from the network copy by equals. The media
                                // are filled from the network copy in every case.
                                if (localArticle != null && !localArticle.equals(article)) {
                                    showArticle(article);
                                    App.getDataManager().saveArticle(article);
                                }

                                setArticleMedia(article);

                            }
                        });

                    } else {
                        // Offline, the local store is read a second time and that copy fills the
                        // media blocks; a failure there leaves the blocks unchanged.
                        App.getDataManager().getArticleById(String.valueOf(id)).subscribe(cachedArticle -> setArticleMedia(cachedArticle),
                                throwable -> throwable.getLocalizedMessage());
                    }
                }
                , throwable -> throwable.getLocalizedMessage());
    }

    /**
     * Fills the text parts of the screen from the article, installs a fresh contents adapter, and
     * records the article in mArticle for later media clicks.
     */
    private void showArticle(Article article) {
        mModelName.setText(article.getTitle());
        mArticle = article;
        modelDescr.setText(article.getIntro());
        // With no contents, the list and both dividers are hidden but keep their space (INVISIBLE,
        // not GONE); with contents they are shown, also after a copy without contents.
        if (article.getContents().size() == 0) {
            mContentRecycler.setVisibility(View.INVISIBLE);
            findViewById(R.id.divider1).setVisibility(View.INVISIBLE);
            findViewById(R.id.divider).setVisibility(View.INVISIBLE);
        } else {
            mContentRecycler.setVisibility(View.VISIBLE);
            findViewById(R.id.divider1).setVisibility(View.VISIBLE);
            findViewById(R.id.divider).setVisibility(View.VISIBLE);
        }

        // A tapped content video is played by the last path segment of its id. For "a/b/xyz",
        // lastIndexOf gives 3 and the player gets "xyz"; an id with no slash gives -1 + 1 = 0 and
        // is passed whole.
        mContentRecycler.setAdapter(new ModelContentAdapter(this, videoId ->
                {
                    PlayerViewActivity.startActivity(this, videoId.substring(videoId.lastIndexOf("/") + 1));
                }
                , article.getContents()));

        mContentRecycler.setLayoutManager(new LinearLayoutManager(this));
        mContentRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        manager.setAutoMeasureEnabled(true);
    }

    /**
     * Block visibility is only ever raised here. Each header and tab pair is made visible when its
     * media list is non-empty and is otherwise left as it was, so a block shown earlier stays
     * shown. With no media object at all, the whole media list is hidden.
     */
    final void setArticleMedia(Article article) {

        if (article.getMedia() != null) {
            mArticle = article;

            // The 360 photo, technical, 360 video and audio blocks are only revealed; their lists
            // appear once the user taps one of them.
            if (article.getMedia().getPhotos360s().size() != 0) {
                findViewById(R.id.details_3601).setVisibility(View.VISIBLE);
                findViewById(R.id.details_360).setVisibility(View.VISIBLE);
            }

            if (article.getMedia().getTechnicalData().size() != 0) {
                findViewById(R.id.details_technical).setVisibility(View.VISIBLE);
                findViewById(R.id.details_technical1).setVisibility(View.VISIBLE);
            }

            if (article.getMedia().getVideo360().size() != 0) {
                findViewById(R.id.details_video360).setVisibility(View.VISIBLE);
                findViewById(R.id.details_video3601).setVisibility(View.VISIBLE);
            }

            if (article.getMedia().getAudios().size() != 0) {
                findViewById(R.id.details_audio).setVisibility(View.VISIBLE);
                findViewById(R.id.details_audio1).setVisibility(View.VISIBLE);
            }
            if (article.getMedia().getInterviews() != null && article.getMedia().getInterviews().size() != 0) {
                findViewById(R.id.details_interview1).setVisibility(View.VISIBLE);
                findViewById(R.id.details_interview).setVisibility(View.VISIBLE);
            }

            // The initial adapter follows a priority: videos are set first, documents are used
            // only when no adapter exists yet, and photos replace whatever was set. So an article
            // with videos and documents opens on videos, and one with photos opens on photos. One
            // with only audio, interviews, 360 media or technical data opens with an empty list.
            if (article.getMedia().getVideos().size() != 0) {
                findViewById(R.id.details_video).setVisibility(View.VISIBLE);
                findViewById(R.id.details_video1).setVisibility(View.VISIBLE);

                VideoAdapter adapter = new VideoAdapter(mArticle.getMedia().getVideos(), this, videoId ->
                {
                    PlayerViewActivity.startActivity(this, videoId.substring(videoId.lastIndexOf("/") + 1));

                }, false);
                mMediaContainer.setAdapter(adapter);
            }

            if (article.getMedia().getDocuments().size() != 0) {
                findViewById(R.id.details_pdf).setVisibility(View.VISIBLE);
                findViewById(R.id.details_pdf1).setVisibility(View.VISIBLE);

                if (mMediaContainer.getAdapter() == null) {
                    DetailsPdfAdapter pdfAdapter = new DetailsPdfAdapter(this, mArticle.getMedia().getDocuments(), new OnImageClick() {
                        @Override
                        public void onClick(ArrayList<String> urls, int pos, ArrayList<String> ids, ArrayList<String> type) {
                            PdfActivity.startActivity(SpecialDetailsActivity.this, urls.get(pos));
                        }
                    }, "white");
                    mMediaContainer.setAdapter(pdfAdapter);
                }
            }

            if (article.getMedia().getImages().size() != 0) {

                findViewById(R.id.details_photo).setVisibility(View.VISIBLE);
                findViewById(R.id.details_photo1).setVisibility(View.VISIBLE);
                ImageAdapter adapter = new ImageAdapter(this, mArticle.getMedia().getImages(), new OnImageClick() {
                    @Override
                    public void onClick(ArrayList<String> urls, int pos, ArrayList<String> ids, ArrayList<String> type) {
                        isMediaClicked = true;
                        ImageFragment.startActivity(SpecialDetailsActivity.this, urls, pos, ids, type);
                    }
                }, "activity");

                // The photo tab is disabled to mark it as the kind shown, the same way
                // onDetailsBlockClick marks a picked kind; on tablets its icon and label follow.
                findViewById(R.id.details_photo1).setEnabled(false);
                if (Utils.isTablet(this)) {
                    findViewById(R.id.iv_photo1).setEnabled(false);
                    findViewById(R.id.tv_photo1).setEnabled(false);
                }

                mMediaContainer.setAdapter(adapter);
            }
        } else
            mMediaContainer.setVisibility(View.GONE);
    }

    /**
     * Returns the cached Typeface or loads it from the app's assets. A font that fails to load
     * yields null and is not cached, so every later request for it reads the asset again.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as Back; the item is still passed to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles all sixteen blocks. It first sets the column count for the chosen kind, then
     * re-enables every block and tablet icon and label. It then builds a fresh adapter for the
     * kind, shows it, and disables that kind's tab so it reads as selected. Every branch reads
     * mArticle.getMedia(), so mArticle must be set before any click.
     */
    @OnClick({R.id.details_photo, R.id.details_video, R.id.details_audio, R.id.details_pdf, R.id.details_photo1, R.id.details_video1, R.id.details_pdf1, R.id.details_360, R.id.details_3601, R.id.details_video360,
            R.id.details_video3601, R.id.details_interview, R.id.details_interview1, R.id.details_audio1, R.id.details_technical, R.id.details_technical1})
    void onDetailsBlockClick(View view) {


        // Audio and documents show as a single-column list, and other kinds use two columns on
        // tablets. Phones start at one column and are only ever set to one here, so they keep one.
        if (view.getId() == R.id.details_audio
                || view.getId() == R.id.details_audio1
                || view.getId() == R.id.details_pdf
                || view.getId() == R.id.details_pdf1) {
            mGridLayoutManager.setSpanCount(1);
        } else if (Utils.isTablet(this)) {
            mGridLayoutManager.setSpanCount(2);
        }

        if (view.getId() == R.id.details_photo1 || view.getId() == R.id.details_video1
                || view.getId() == R.id.details_pdf1 && view.getId() == R.id.details_3601
                || view.getId() == R.id.details_audio1 || view.getId() == R.id.details_interview1 || view.getId() == R.id.details_technical1
                || view.getId() == R.id.details_video3601) {
            view.setEnabled(false);
        }

        // findViewById returns null for an id absent from the current layout, and instanceof is
        // false for null, so such ids are skipped instead of failing.
        for (int id : mIds) {
            if (findViewById(id) instanceof LinearLayout
                    || findViewById(id) instanceof FontTextView
                    || findViewById(id) instanceof TextView
                    || findViewById(id) instanceof ImageView) {
                findViewById(id).setEnabled(true);
            }
        }

        // The same re-enabling for tablet icons and labels, except any view whose id equals the
        // tapped view's id.
        for (int id : mIdsTablet) {
            if (id != view.getId()) {
                if (findViewById(id) instanceof FontTextView
                        || findViewById(id) instanceof ImageView
                        || findViewById(id) instanceof ImageView) {
                    findViewById(id).setEnabled(true);
                }
            }
        }

        // the header blocks scroll down to the media list, then fall through to their tab counterparts
        switch (view.getId()) {
            case R.id.details_photo:
                // smoothScrollBy moves by an offset from the current position, not to a point. If
                // the horizontal strip's bottom is at 600 px, the page scrolls down 600 px more,
                // wherever it was before.
                mScrollView.smoothScrollBy(0, mLayout.getBottom());
            case R.id.details_photo1:

                // Each pick builds a new adapter from mArticle's current media lists, so a copy
                // that arrived later from the network is reflected when a block is tapped again.
                ImageAdapter adapter = new ImageAdapter(this, mArticle.getMedia().getImages(), new OnImageClick() {
                    @Override
                    public void onClick(ArrayList<String> urls, int pos, ArrayList<String> ids, ArrayList<String> type) {
                        isMediaClicked = true;
                        ImageFragment.startActivity(SpecialDetailsActivity.this, urls, pos, ids, type);
                    }
                }, "activity");
                findViewById(R.id.details_photo1).setEnabled(false);
                mMediaContainer.setAdapter(adapter);

                if (isTablet(this)) {
                    findViewById(R.id.iv_photo1).setEnabled(false);
                    findViewById(R.id.tv_photo1).setEnabled(false);
                }
                break;

            case R.id.details_video:
                mScrollView.smoothScrollBy(0, mLayout.getBottom());
            case R.id.details_video1:

                VideoAdapter videoAdapter = new VideoAdapter(mArticle.getMedia().getVideos(), this, videoId ->
                {
                    PlayerViewActivity.startActivity(this, videoId.substring(videoId.lastIndexOf("/") + 1));
                }, false);

                mMediaContainer.setAdapter(videoAdapter);
                findViewById(R.id.details_video1).setEnabled(false);

                if (isTablet(this)) {
                    findViewById(R.id.iv_video1).setEnabled(false);
                    findViewById(R.id.tv_video1).setEnabled(false);
                }

                break;
            case R.id.details_360:
                mScrollView.smoothScrollBy(0, mLayout.getBottom());
            case R.id.details_3601:

                // The callback receives only a position, so the photo's URL is looked up again in
                // mArticle's list at that index.
                DetailsPhoto360Adapter photo360Adapter = new DetailsPhoto360Adapter(this, mArticle.getMedia().getPhotos360s(), position -> {

                    // 360 photos open in the in-app 360 player. 360 videos, below, are handed to
                    // an external viewer through sendOnWeb.
                    PlayerActivity.startActivity(this, mArticle.getMedia().getPhotos360s().get(position).getPhotoUrl());
                }, false);

                mMediaContainer.setAdapter(photo360Adapter);
                findViewById(R.id.details_3601).setEnabled(false);

                if (isTablet(this)) {
                    findViewById(R.id.iv_3601).setEnabled(false);
                    findViewById(R.id.tv_3601).setEnabled(false);
                }

                break;

            case R.id.details_video360:
                mScrollView.smoothScrollBy(0, mLayout.getBottom());
            case R.id.details_video3601:

                // A tapped 360 video's URL is taken from mArticle's list at the tapped position
                // and handed to sendOnWeb.
                DetailsVideo360Adapter video360Adapter = new DetailsVideo360Adapter(this, mArticle.getMedia().getVideo360(), position ->
                {
                    sendOnWeb(mArticle.getMedia().getVideo360().get(position).getVideo360());
                }, false);

                mMediaContainer.setAdapter(video360Adapter);
                findViewById(R.id.details_video3601).setEnabled(false);
                if (isTablet(this)) {
                    findViewById(R.id.iv_video_360).setEnabled(false);
                    findViewById(R.id.tv_video360).setEnabled(false);
                }
                break;

            case R.id.details_pdf:
                mScrollView.smoothScrollBy(0, mLayout.getBottom());
            case R.id.details_pdf1:

                DetailsPdfAdapter pdfAdapter = new DetailsPdfAdapter(this, mArticle.getMedia().getDocuments(), new OnImageClick() {
                    @Override
                    public void onClick(ArrayList<String> urls, int pos, ArrayList<String> ids, ArrayList<String> type) {
                        PdfActivity.startActivity(SpecialDetailsActivity.this, urls.get(pos));
                    }
                }, "white");

                mMediaContainer.setAdapter(pdfAdapter);
                findViewById(R.id.details_pdf1).setEnabled(false);
                if (isTablet(this)) {
                    findViewById(R.id.iv_pdf1).setEnabled(false);
                    findViewById(R.id.tv_pdf1).setEnabled(false);
                }
                break;
            case R.id.details_audio:
                mScrollView.smoothScrollBy(0, mLayout.getBottom());
            case R.id.details_audio1:

                // Audio items get no click callback here; the adapter receives only the context,
                // the list and a string.
                MediaAudioRecyclerAdapter audioAdapter = new MediaAudioRecyclerAdapter(this, mArticle.getMedia().getAudios(), "white");

                mMediaContainer.setAdapter(audioAdapter);
                findViewById(R.id.details_audio1).setEnabled(false);
                if (isTablet(this)) {
                    findViewById(R.id.iv_audio1).setEnabled(false);
                    findViewById(R.id.tv_audio1).setEnabled(false);
                }
                break;
            case R.id.details_interview:
                mScrollView.smoothScrollBy(0, mLayout.getBottom());
            case R.id.details_interview1:

                // An interview tap opens InterviewActivity with the interview's id. The technical
                // block below opens the same screen and also puts isTech set to true.
                InterviewAdapter interviewAdapter = new InterviewAdapter(mArticle.getMedia().getInterviews(), this, false);
                interviewAdapter.setOnImageClick(new InterviewAdapter.onImageClick() {
                    @Override
                    public void onClick(String id) {
                        Intent intent = new Intent(SpecialDetailsActivity.this, InterviewActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    }
                });

                findViewById(R.id.details_interview1).setEnabled(false);
                mMediaContainer.setAdapter(interviewAdapter);
                if (isTablet(this)) {
                    findViewById(R.id.iv_interview1).setEnabled(false);
                    findViewById(R.id.tv_interview1).setEnabled(false);
                }
                break;
            case R.id.details_technical:
                mScrollView.smoothScrollBy(0, mLayout.getBottom());
            case R.id.details_technical1:

                TechDataAdapter techDataAdapter = new TechDataAdapter(mArticle.getMedia().getTechnicalData(), this, false);
                techDataAdapter.setOnImageClick(new TechDataAdapter.onImageClick() {
                    @Override
                    public void onClick(String id) {
                        Intent intent = new Intent(SpecialDetailsActivity.this, InterviewActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("isTech", true);
                        startActivity(intent);
                    }
                });
                findViewById(R.id.details_technical1).setEnabled(false);
                mMediaContainer.setAdapter(techDataAdapter);

                if (isTablet(this)) {
                    findViewById(R.id.iv_technical1).setEnabled(false);
                    findViewById(R.id.tv_technical1).setEnabled(false);
                }

                break;
        }
    }

    /**
     * Hands the URL to any app that can view it through an ACTION_VIEW intent; if no installed app
     * can, startActivity throws ActivityNotFoundException.
     */
    private void sendOnWeb(String url) {
        Intent myIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
        startActivity(myIntent);
    }
}
