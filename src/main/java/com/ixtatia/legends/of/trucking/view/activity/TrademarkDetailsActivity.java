/*
 * Shows one trademark's details, chosen by the "id" extra that startActivity puts in the intent.
 * onCreate binds views and sizes the media grid, then loads the trademark from the API when a
 * network is available (saving it through the data manager), or otherwise from the data manager;
 * both paths end in showMark. showMark stores the trademark in mTrademark, fills the text rows,
 * hides empty ones, reveals a pair of tab buttons for each non-empty media list and picks the list
 * first shown in mMediaContainer. Tapping a tab runs onDetailsBlockClick, which swaps that
 * container's adapter and span count and marks the chosen tab by disabling it.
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
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtatia.legends.of.trucking.App;
import com.ixtatia.legends.of.trucking.PlayerViewActivity;
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.interfaces.OnImageClick;
import com.ixtatia.legends.of.trucking.model.Trademark;
import com.ixtatia.legends.of.trucking.util.Utils;
import com.ixtatia.legends.of.trucking.view.adapter.DetailsPdfAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.DetailsPhoto360Adapter;
import com.ixtatia.legends.of.trucking.view.adapter.DetailsVideo360Adapter;
import com.ixtatia.legends.of.trucking.view.adapter.ImageAdapter;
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

public class TrademarkDetailsActivity extends BaseActivity {

    /**
     * Set only in showMark. onDetailsBlockClick dereferences it, so it relies on a trademark having
     * been shown first; share() does nothing until then.
     */
    private Trademark mTrademark;

    @Bind(R.id.trademark_tag)
    FontTextView tag;
    @Bind(R.id.trademark_intro)
    FontTextView intro;
    @Bind(R.id.detail_images_block)
    ImageView logo;
    @Bind(R.id.model_images)
    RecyclerView mMediaContainer;
    @Bind(R.id.trademark_name)
    FontTextView name;
    @Bind(R.id.founded)
    FontTextView founded;
    @Bind(R.id.founders)
    FontTextView founders;
    @Bind(R.id.products)
    FontTextView products;
    @Bind(R.id.headquarters)
    FontTextView headquarters;
    @Bind(R.id.activity_model_details)
    NestedScrollView mScrollView;
    @Bind(R.id.website)
    FontTextView website;
    @Bind(R.id.services)
    FontTextView services;
    @Bind(R.id.area_served)
    FontTextView areaServed;
    @Bind(R.id.owner)
    FontTextView owner;
    @Bind(R.id.model_media_block2_scroll)
    HorizontalScrollView mLayout;
    @Bind(R.id.the_end)
    TextView end;
    @Bind(R.id.rlFounder)
    RelativeLayout rlFounder;
    @Bind(R.id.rlFounders)
    RelativeLayout rlFounders;
    @Bind(R.id.rlArea_served)
    RelativeLayout rlArea_served;
    @Bind(R.id.rlHeadquarters)
    RelativeLayout rlHeadquarters;
    @Bind(R.id.rlOwner)
    RelativeLayout rlOwner;
    @Bind(R.id.rlServices)
    RelativeLayout rlServices;
    @Bind(R.id.rlWebsite)
    RelativeLayout rlWebsite;
    @Bind(R.id.rlProducts)
    RelativeLayout rlProducts;

    private boolean isMediaClicked;

    @Bind(R.id.model_content)
    RecyclerView mContentRecycler;

    /**
     * Shared by onCreate, which installs it on mMediaContainer, and onDetailsBlockClick, which
     * changes its span count in place: 1 column for audio and PDF lists, 2 for other media on
     * tablets.
     */
    GridLayoutManager mGridLayoutManager;

    /**
     * onCreate reads the id back with getStringExtra("id") for both the API and the local lookup,
     * so this key must match there.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, TrademarkDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Tab buttons of both rows. onDetailsBlockClick re-enables every one of them before disabling
     * the chosen tab, so a button left off this list would stay disabled once selected.
     */
    private int[] mIds = {
            R.id.details_photo,
            R.id.details_audio,
            R.id.details_video,
            R.id.details_pdf,
            R.id.details_photo1,
            R.id.details_audio1,
            R.id.details_video1,
            R.id.details_pdf1,
            R.id.details_360,
            R.id.details_3601,
            R.id.details_video360,
            R.id.details_video3601,
            R.id.details_interview1,
            R.id.details_interview
    };
    /**
     * Icon and label views that the tablet branches of onDetailsBlockClick disable; each selection
     * re-enables them. Views absent from the current layout come back null from findViewById, fail
     * the instanceof tests and are skipped.
     */
    private int[] mIdsTablet = {
            R.id.iv_photo1,
            R.id.iv_audio1,
            R.id.iv_video1,
            R.id.iv_pdf1,
            R.id.tv_photo1,
            R.id.tv_audio1,
            R.id.tv_video1,
            R.id.tv_pdf1,
            R.id.iv_3601,
            R.id.tv_3601,
            R.id.iv_video_360,
            R.id.iv_video_3601,
            R.id.tv_interview1,
            R.id.iv_interview1
    };

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @OnClick(R.id.bt_share)
    void share() {
        // Title and description come from mTrademark, so this needs showMark to have run; until then
        // a tap does nothing.
        if (mTrademark == null) {
            return;
        }
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(
                        Uri.parse("http://share.example"))
                .setContentTitle(mTrademark.getTitle())
                .setContentDescription(mTrademark.getIntro())
                .build();

        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }

    @Override
    public int getFragmentContainer() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trademark_details);
        ButterKnife.bind(this);
        // Both lists sit inside the NestedScrollView, so their own nested scrolling is turned off
        // and they move with the page.
        mMediaContainer.setNestedScrollingEnabled(false);
        mContentRecycler.setNestedScrollingEnabled(false);
        // Both branches below install this same manager; only tablets widen it to two columns.
        mGridLayoutManager = new GridLayoutManager(this, 1);
        if (!Utils.isTablet(this)) {
            mMediaContainer.setLayoutManager(mGridLayoutManager);
        } else {
            mMediaContainer.setLayoutManager(mGridLayoutManager);
            mGridLayoutManager.setSpanCount(2);
        }
        mMediaContainer.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Shares getTypeface's cache with the tagline in showMark, so the second use gets the
        // stored Typeface instead of reading the asset again.
        end.setTypeface(getTypeface("blacksword.ttf", this));
        // Online path: the API call runs on a new thread and results arrive on the main thread,
        // which onNext needs because showMark touches views. Each result is saved through the data
        // manager before it is shown. Errors are only printed, so the screen stays unfilled and
        // mTrademark stays null.
        if (Utils.isNetworkAvailable(this))
            App.getApiManager().getTrademark(getIntent().getStringExtra("id")).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Observer<Trademark>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    if (e != null) e.printStackTrace();
                }

                @Override
                public void onNext(Trademark trademark) {

                    App.getDataManager().saveTrademark(trademark);

                    showMark(trademark);
                }
            });
        else App.getDataManager().getMarkById(getIntent().getStringExtra("id")).subscribe(trademark -> showMark(trademark), throwable -> {
            throwable.getLocalizedMessage();
            // Offline path: a failed local lookup shows the load_failed toast. No schedulers are
            // set on this path.
            Toast.makeText(TrademarkDetailsActivity.this, R.string.load_failed, Toast.LENGTH_SHORT).show();
        });


        setSupportActionBar(mToolbar);
        // Blank title, so the toolbar shows only its own content and the white back arrow; the
        // arrow is handled in onOptionsItemSelected.
        getSupportActionBar().setTitle("");

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow_white);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Reached from both load paths and updates views, so it must run on the main thread. Rows are
     * only ever hidden here, never made visible again, so a later call with fuller data would not
     * bring a hidden row back.
     */
    final void showMark(Trademark trademark) {
        mTrademark = trademark;

        tag.setText(trademark.getTagline());
        tag.setTypeface(getTypeface("blacksword.ttf", this));
        // TextUtils.isEmpty treats null and "" alike, so a missing value and a blank one both hide
        // the row. The founded value controls rlFounder, while founders controls rlFounders.
        if(TextUtils.isEmpty(trademark.getOwner())) rlOwner.setVisibility(View.GONE);
        if(TextUtils.isEmpty(trademark.getProducts())) rlProducts.setVisibility(View.GONE);
        if(TextUtils.isEmpty(trademark.getArea_served())) rlArea_served.setVisibility(View.GONE);
        if(TextUtils.isEmpty(trademark.getServices())) rlServices.setVisibility(View.GONE);
        if(TextUtils.isEmpty(trademark.getHeadquarters())) rlHeadquarters.setVisibility(View.GONE);
        if(TextUtils.isEmpty(trademark.getFounded())) rlFounder.setVisibility(View.GONE);
        if(TextUtils.isEmpty(trademark.getFounders())) rlFounders.setVisibility(View.GONE);
        if(TextUtils.isEmpty(trademark.getWebsite())) rlWebsite.setVisibility(View.GONE);
        owner.setText(trademark.getOwner());
        areaServed.setText(trademark.getArea_served());
        services.setText(trademark.getServices());
        website.setText(trademark.getWebsite());
        headquarters.setText(trademark.getHeadquarters());
        founded.setText(trademark.getFounded());
        founders.setText(trademark.getFounders());
        intro.setText(trademark.getIntro());
        products.setText(trademark.getProducts());
        name.setText(trademark.getTitle());
        // Glide loads the logo asynchronously; DiskCacheStrategy.ALL keeps both the source and the
        // resized image on disk.
        Glide.with(this).load(trademark.getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL).into(logo);


        // Video links are cut to their last path segment before opening the player. For "a/b/xyz",
        // lastIndexOf gives 3 and substring(4) is "xyz". With no slash, lastIndexOf is -1 and
        // substring(0) keeps the whole string.
        mContentRecycler.setAdapter(new ModelContentAdapter(this, videoId -> PlayerViewActivity.startActivity(this, videoId.substring(videoId.lastIndexOf("/") + 1)), trademark.getContents()));
        mContentRecycler.setLayoutManager(new LinearLayoutManager(this));
        mContentRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // A null media object hides the divider and the media list. When media is present, every
        // list except interviews is read without a null check, so those lists must be non-null
        // (empty when there is nothing).
        if (trademark.getMedia() != null) {

            // Each non-empty list reveals its pair of tab buttons, one in each row. This is the
            // only place they are made visible.
            if (trademark.getMedia().getPhotos360s().size() != 0) {
                findViewById(R.id.details_3601).setVisibility(View.VISIBLE);
                findViewById(R.id.details_360).setVisibility(View.VISIBLE);
            }
            if (trademark.getMedia().getVideo360().size() != 0) {
                findViewById(R.id.details_video360).setVisibility(View.VISIBLE);
                findViewById(R.id.details_video3601).setVisibility(View.VISIBLE);
            }
            if (trademark.getMedia().getAudios().size() != 0) {
                findViewById(R.id.details_audio).setVisibility(View.VISIBLE);
                findViewById(R.id.details_audio1).setVisibility(View.VISIBLE);
            }
            if (trademark.getMedia().getInterviews()!=null && trademark.getMedia().getInterviews().size() != 0) {
                findViewById(R.id.details_interview).setVisibility(View.VISIBLE);
                findViewById(R.id.details_interview1).setVisibility(View.VISIBLE);
            }
            // Initial list, on a first call: videos are set first, documents only if no adapter is
            // set yet, and images always replace whatever is there. A trademark with videos and
            // images opens on images. One with documents and audio opens on documents. One with
            // only audio, 360 or interview media starts with no adapter.
            if (trademark.getMedia().getVideos().size() != 0) {
                findViewById(R.id.details_video).setVisibility(View.VISIBLE);
                findViewById(R.id.details_video1).setVisibility(View.VISIBLE);
                VideoAdapter adapter = new VideoAdapter(trademark.getMedia().getVideos(), this, videoId -> PlayerViewActivity.startActivity(this, videoId.substring(videoId.lastIndexOf("/") + 1)),
                        false);
                mMediaContainer.setAdapter(adapter);
            }

            if (trademark.getMedia().getDocuments().size() != 0) {
                if (mMediaContainer.getAdapter() == null) {
                    DetailsPdfAdapter adapter = new DetailsPdfAdapter(this, trademark.getMedia().getDocuments(), new OnImageClick() {
                        @Override
                        public void onClick(ArrayList<String> urls, int pos, ArrayList<String> ids, ArrayList<String> type) {
                            PdfActivity.startActivity(TrademarkDetailsActivity.this, urls.get(pos));
                        }
                    }, "white");
                    mMediaContainer.setAdapter(adapter);
                }
                findViewById(R.id.details_pdf).setVisibility(View.VISIBLE);
                findViewById(R.id.details_pdf1).setVisibility(View.VISIBLE);
            }

            if (trademark.getMedia().getImages().size() != 0) {
                findViewById(R.id.details_photo).setVisibility(View.VISIBLE);
                findViewById(R.id.details_photo1).setVisibility(View.VISIBLE);
                ImageAdapter adapter = new ImageAdapter(this, trademark.getMedia().getImages(), new OnImageClick() {
                    @Override
                    public void onClick(ArrayList<String> urls, int pos, ArrayList<String> ids, ArrayList<String> type) {
                        isMediaClicked = true;
                        ImageFragment.startActivity(TrademarkDetailsActivity.this, urls, pos, ids, type);
                    }
                }, "activity");
                // Images are the list shown, so the photo tab is marked selected by disabling its
                // lower button, and on tablets its icon and label too.
                if (Utils.isTablet(this)) {
                    findViewById(R.id.iv_photo1).setEnabled(false);
                    findViewById(R.id.tv_photo1).setEnabled(false);
                }
                findViewById(R.id.details_photo1).setEnabled(false);
                mMediaContainer.setAdapter(adapter);
            }
        } else {
            findViewById(R.id.model_divider).setVisibility(View.GONE);
            mMediaContainer.setVisibility(View.GONE);
        }
        mContentRecycler.setAdapter(new ModelContentAdapter(this, videoId -> PlayerViewActivity.startActivity(this, videoId.substring(videoId.lastIndexOf("/") + 1)), trademark.getContents()));
        mContentRecycler.setLayoutManager(new LinearLayoutManager(this));
        mContentRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like the back key. The item is still passed to super afterwards, and
        // its result is returned.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private HashMap<String, Typeface> fontCache = new HashMap<String, Typeface>();

    /**
     * Loads the font from assets only on a cache miss. A failed load returns null and is not
     * cached, so the next call for that name tries the asset again.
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
     * Runs in three steps: it sets the grid's column count, re-enables every tab button and tablet
     * icon or label, then lets the switch install the matching adapter and disable the chosen
     * tab's lower button to mark it selected. The media lists are read without null checks.
     */
    @OnClick({R.id.details_photo,
            R.id.details_audio,
            R.id.details_video,
            R.id.details_pdf,
            R.id.details_photo1,
            R.id.details_audio1,
            R.id.details_video1,
            R.id.details_pdf1,
            R.id.details_360,
            R.id.details_3601,
            R.id.details_video360,
            R.id.details_video3601,
            R.id.details_interview,
            R.id.details_interview1
    })
    void onDetailsBlockClick(View v) {

        if (v.getId() == R.id.details_photo1 ||
                v.getId() == R.id.details_video1 ||
                v.getId() == R.id.details_pdf1 ||
                v.getId() == R.id.details_3601 ||
                v.getId() == R.id.details_audio1 ||
                v.getId() == R.id.iv_interview1) {
            v.setEnabled(false);
        }

        // Audio and PDF lists use one full-width column, and other media use two on tablets.
        // Phones stay at the single column from onCreate, since only the tablet branch sets 2. On
        // a tablet, tapping photos after PDFs goes from 1 column back to 2.
        if (v.getId() == R.id.details_audio || v.getId() == R.id.details_audio1 || v.getId() == R.id.details_pdf || v.getId() == R.id.details_pdf1) {
            mGridLayoutManager.setSpanCount(1);
        } else if (Utils.isTablet(this)) {
            mGridLayoutManager.setSpanCount(2);
        }

        // The instanceof tests also filter nulls: an id missing from the current layout gives
        // null, which fails all four tests.
        for (int i : mIds) {
            if (findViewById(i) instanceof LinearLayout
                    || findViewById(i) instanceof FontTextView
                    || findViewById(i) instanceof TextView
                    || findViewById(i) instanceof ImageView)
                findViewById(i).setEnabled(true);
        }

        // Clears the previous selection's tablet icon and label, with the same null filtering.
        for (int i : mIdsTablet) {
            if (i != v.getId() && (findViewById(i) instanceof FontTextView || findViewById(i) instanceof ImageView || findViewById(i) instanceof ImageView))
                findViewById(i).setEnabled(true);
        }


        // The buttons of the upper block scroll down to the media list, then share the handling of the lower ones.
        switch (v.getId()) {

            case R.id.details_360:
                // smoothScrollBy is relative, so mLayout's bottom coordinate within its parent is
                // added to the current scroll position.
                mScrollView.smoothScrollBy(0, mLayout.getBottom());
            case R.id.details_3601:
                // Tapping a 360 photo opens the 360 player with that item's photo URL.
                DetailsPhoto360Adapter adapter = new DetailsPhoto360Adapter(this, mTrademark.getMedia().getPhotos360s(), pos -> PlayerActivity.startActivity(this, mTrademark.getMedia().getPhotos360s().get(pos).getPhotoUrl()), false);
                mMediaContainer.setAdapter(adapter);
                findViewById(R.id.details_3601).setEnabled(false);
                if (isTablet(this)) {
                    findViewById(R.id.iv_3601).setEnabled(false);
                    findViewById(R.id.tv_3601).setEnabled(false);
                }
                break;

            case R.id.details_video360:
                mScrollView.smoothScrollBy(0, mLayout.getBottom());
            case R.id.details_video3601:
                // 360 videos are not played in the app; the tapped item's URL goes to sendOnWeb.
                DetailsVideo360Adapter video360Adapter = new DetailsVideo360Adapter(this, mTrademark.getMedia().getVideo360(), pos -> sendOnWeb(mTrademark.getMedia().getVideo360().get(pos).getVideo360()), false);
                mMediaContainer.setAdapter(video360Adapter);
                findViewById(R.id.details_video3601).setEnabled(false);
                if (isTablet(this)) {
                    findViewById(R.id.iv_video_360).setEnabled(false);
                    findViewById(R.id.tv_video_360).setEnabled(false);
                }
                break;

            case R.id.details_audio:
                mScrollView.smoothScrollBy(0, mLayout.getBottom());
            case R.id.details_audio1:
                MediaAudioRecyclerAdapter audioAdapter = new MediaAudioRecyclerAdapter(this, mTrademark.getMedia().getAudios(), "white");
                mMediaContainer.setAdapter(audioAdapter);
                findViewById(R.id.details_audio1).setEnabled(false);
                if (isTablet(this)) {
                    findViewById(R.id.iv_audio1).setEnabled(false);
                    findViewById(R.id.tv_audio1).setEnabled(false);
                }
                break;

            case R.id.details_video:
                mScrollView.smoothScrollBy(0, mLayout.getBottom());
            case R.id.details_video1:
                VideoAdapter adapterVideo = new VideoAdapter(mTrademark.getMedia().getVideos(), this, videoId -> PlayerViewActivity.startActivity(this, videoId.substring(videoId.lastIndexOf("/") + 1)),
                        false);
                mMediaContainer.setAdapter(adapterVideo);
                findViewById(R.id.details_video1).setEnabled(false);
                if (isTablet(this)) {
                    findViewById(R.id.iv_video1).setEnabled(false);
                    findViewById(R.id.tv_video1).setEnabled(false);
                }

                break;

            case R.id.details_pdf:
                mScrollView.smoothScrollBy(0, mLayout.getBottom());
            case R.id.details_pdf1:
                // Each document opens in PdfActivity with the URL at the tapped position.
                DetailsPdfAdapter pdfAdapter = new DetailsPdfAdapter(this, mTrademark.getMedia().getDocuments(), new OnImageClick() {
                    @Override
                    public void onClick(ArrayList<String> urls, int pos, ArrayList<String> ids, ArrayList<String> type) {
                        PdfActivity.startActivity(TrademarkDetailsActivity.this, urls.get(pos));
                    }
                }, "white");
                mMediaContainer.setAdapter(pdfAdapter);
                findViewById(R.id.details_pdf1).setEnabled(false);
                if (isTablet(this)) {
                    findViewById(R.id.iv_pdf1).setEnabled(false);
                    findViewById(R.id.tv_pdf1).setEnabled(false);
                }
                break;

            case R.id.details_photo:
                mScrollView.smoothScrollBy(0, mLayout.getBottom());
            case R.id.details_photo1:

                ImageAdapter imageAdapter = new ImageAdapter(this, mTrademark.getMedia().getImages(), new OnImageClick() {
                    @Override
                    public void onClick(ArrayList<String> urls, int pos, ArrayList<String> ids, ArrayList<String> type) {
                        isMediaClicked = true;
                        ImageFragment.startActivity(TrademarkDetailsActivity.this, urls, pos, ids, type);

                    }
                }, "activity");
                mMediaContainer.setAdapter(imageAdapter);
                findViewById(R.id.details_photo1).setEnabled(false);
                if (isTablet(this)) {
                    findViewById(R.id.iv_photo1).setEnabled(false);
                    findViewById(R.id.tv_photo1).setEnabled(false);
                }
                break;
            case R.id.details_interview:
                mScrollView.smoothScrollBy(0, mLayout.getBottom());
            case R.id.details_interview1:

                // Interview taps open InterviewActivity with the id under the same "id" extra key
                // this screen uses.
                InterviewAdapter interviewAdapter = new InterviewAdapter(mTrademark.getMedia().getInterviews(), this, false);
                interviewAdapter.setOnImageClick(new InterviewAdapter.onImageClick() {
                    @Override
                    public void onClick(String id) {
                        Intent intent = new Intent(TrademarkDetailsActivity.this, InterviewActivity.class);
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
        }


    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it.
     */
    private void sendOnWeb(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
        startActivity(intent);
    }
}
