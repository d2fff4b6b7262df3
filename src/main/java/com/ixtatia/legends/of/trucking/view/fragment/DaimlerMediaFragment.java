/*
 * Shows a catalogue's media on one screen: a row of category blocks (photos, 360 photos, 360
 * videos, audio, video, documents) above a single RecyclerView whose adapter is swapped for the
 * chosen block. On creation it collects the titles of cars, articles and trademarks that have
 * media for a chooser dialog, then loads all media from the API when the network is available, or
 * from stored car models when it is not. handleMedia stores the six lists in fields and shows the
 * first page of images. Picking a title reloads those fields from one entry through setCar,
 * setArticle or setTrademark. Images grow page by page through the endless scroll listener, which
 * reads mImages from mSkipCount; a local broadcast receiver, registered in onResume and removed in
 * onPause, passes playback progress to the audio adapter.
 */
package com.ixtatia.legends.of.trucking.view.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixtatia.legends.of.trucking.App;
import com.ixtatia.legends.of.trucking.PlayerService;
import com.ixtatia.legends.of.trucking.PlayerViewActivity;
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.event.CloseEvent;
import com.ixtatia.legends.of.trucking.interfaces.OnImageClick;
import com.ixtatia.legends.of.trucking.model.Article;
import com.ixtatia.legends.of.trucking.model.Audio;
import com.ixtatia.legends.of.trucking.model.CarModel;
import com.ixtatia.legends.of.trucking.model.Document;
import com.ixtatia.legends.of.trucking.model.Image;
import com.ixtatia.legends.of.trucking.model.MediaResponse;
import com.ixtatia.legends.of.trucking.model.Photos360;
import com.ixtatia.legends.of.trucking.model.Trademark;
import com.ixtatia.legends.of.trucking.model.Video;
import com.ixtatia.legends.of.trucking.model.Video360;
import com.ixtatia.legends.of.trucking.util.Utils;
import com.ixtatia.legends.of.trucking.view.activity.PdfActivity;
import com.ixtatia.legends.of.trucking.view.activity.PlayerActivity;
import com.ixtatia.legends.of.trucking.view.adapter.DetailsPdfAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.DetailsVideo360Adapter;
import com.ixtatia.legends.of.trucking.view.adapter.DetailsVideo360AdapterSmall;
import com.ixtatia.legends.of.trucking.view.adapter.DialogModelAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.Image360Adapter;
import com.ixtatia.legends.of.trucking.view.adapter.Image360AdapterSmall;
import com.ixtatia.legends.of.trucking.view.adapter.ImageAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.ImageAdapterSmall;
import com.ixtatia.legends.of.trucking.view.adapter.MediaAudioRecyclerAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.MediaPagerAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.VideoAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.VideoAdapterSmall;
import com.ixtatia.legends.of.trucking.view.widget.EndlessScrollListener;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DaimlerMediaFragment extends BaseFragment {

    /**
     * Page size for endless scrolling, and the size of the first page that handleMedia and the
     * photo block show.
     */
    private static final int TAKE_AMOUNT = 15;
    /**
     * Static, so it is shared by all instances. It maps an asset file name to the Typeface built
     * from it, and since the code never removes entries, each font that loads successfully is read
     * from assets only once.
     */
    private static HashMap<String, Typeface> fontCache = new HashMap<>();

    @Bind(R.id.details_video_3601) View video360;
    @Bind(R.id.details_audio1) View audio;
    @Bind(R.id.details_video1) View video;
    @Bind(R.id.details_photo1) View photo;
    @Bind(R.id.details_3601) View details360;
    @Bind(R.id.details_pdf1) View pdf;
    @Bind(R.id.the_end) TextView theEnd;
    /**
     * Hidden by handleMedia once the media has been shown.
     */
    @Bind(R.id.progress) ProgressBar bar;
    /**
     * Shows the title last picked in the chooser; a tap on it opens the chooser through
     * onSearchClick.
     */
    @Bind(R.id.media_model_chooser) FontTextView mModelChooser;
    /**
     * The only list on screen; each category installs its own adapter here, replacing the previous
     * one.
     */
    @Bind(R.id.model_images) RecyclerView mRecyclerView;

    /**
     * Built again on each onSearchClick; the model-click handler and the search field's touch
     * handler both dismiss it, and they can fire only after it has been assigned and shown.
     */
    MaterialDialog dialog = null;
    /**
     * Attached to mGridLayoutManager; onDetailsBlockClick resets its state when the photo block is
     * picked again.
     */
    private EndlessScrollListener mScrollListener;
    /**
     * Kept so mPlayerReceiver can forward playback progress to it; null until the audio block has
     * been opened once.
     */
    private MediaAudioRecyclerAdapter audioAdapter;
    /**
     * The last adapter created for each category. On phones onLoadMore appends to imageAdapter,
     * and on tablets to adapterSmall.
     */
    ImageAdapter imageAdapter;
    ImageAdapterSmall adapterSmall;
    DetailsPdfAdapter adapterPdf;
    VideoAdapterSmall adapterVideoSmall;
    VideoAdapter adapterVideo;
    DetailsVideo360AdapterSmall adapter360VideoSmall;
    DetailsVideo360Adapter adapter360Video;
    Image360Adapter adapter360;
    Image360AdapterSmall adapter360Small;

    /**
     * Shared by every adapter. Its span count changes with device and category: 1 column at start
     * on phones, 2 on tablets, 4 for tablet image, video and 360 grids, and 1 for the audio,
     * document and 360-video lists.
     */
    GridLayoutManager mGridLayoutManager;

    /**
     * Index 0 is always the "All" entry added in onCreateView; getAll appends entry titles after
     * it, and the chooser shows this list.
     */
    List<String> mTitles = new ArrayList<>();
    /**
     * The six lists currently on screen. handleMedia sets them for all media, and setCar,
     * setArticle or setTrademark set them for one entry; block handlers and the open* callbacks
     * read them by position.
     */
    List<Image> mImages;
    List<Video360> mVideo360;
    List<Audio> mAudios;
    List<Video> mVideos;
    List<Document> mDocuments;
    List<Photos360> mPhotos360;
    /**
     * Number of stored car models found by the last offline load in getAll.
     */
    int mSize;
    MediaPagerAdapter mAdapter;

    /**
     * Non-cancelable spinner shown while media loads and while a block switches. handleMedia
     * dismisses it; onDetailsBlockClick hides it.
     */
    ProgressDialog mDialog;
    /**
     * Set only by setCar; the document click handler that setCar installs reads its documents by
     * position.
     */
    CarModel mModel;

    /**
     * Position in mTitles of the chosen title. It starts at 0, the "All" entry, and the block
     * handlers read mTitles at this index to tell a single entry from "All".
     */
    private int mTitlePos;

    /**
     * Set at the start of onDetailsBlockClick's body and cleared at its end; a call that arrives
     * while it is set does nothing.
     */
    private boolean isPush;
    /**
     * Count of images already in the current image adapter, which is also the start index of the
     * next page that onLoadMore takes from mImages.
     */
    private int mSkipCount = TAKE_AMOUNT;
    /**
     * The category block ids. The picked block is disabled to mark it as selected and the others
     * are enabled.
     */
    private int[] mIds = new int[]{R.id.details_photo1, R.id.details_audio1, R.id.details_video1, R.id.details_pdf1, R.id.details_3601, R.id.details_video_3601};

    /**
     * Icon and label ids inside the blocks of the tablet layout. On a layout without them
     * findViewById returns null, and because instanceof is false for null, the loops that walk
     * this array skip them.
     */
    private int[] mIdsTablet = {R.id.iv_photo1,R.id.iv_audio1,R.id.iv_video1,R.id.iv_pdf1,R.id.tv_photo1,R.id.tv_audio1,R.id.tv_video1,R.id.tv_pdf1,R.id.iv_3601,R.id.tv_3601,R.id.tv_video_3601,R.id.iv_video_3601};

    /**
     * Creates the fragment with an empty arguments bundle; no argument is read.
     */
    public static DaimlerMediaFragment newInstance() {
        DaimlerMediaFragment fragment = new DaimlerMediaFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) { }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_daimler_media, container, false);
        ButterKnife.bind(this, v);

        // Photos are the category shown first, so the photo block starts disabled, which marks it
        // as selected.
        photo.setEnabled(false);

        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();

        theEnd.setTypeface(getTypeface("blacksword.ttf", getContext()));
        // Built here but shown only at the end of this method, after loading has started; because
        // it cannot be canceled, it stays up until handleMedia dismisses it.
        mDialog = new ProgressDialog( getContext() );
        mDialog.setCancelable( false );
        mDialog.setIndeterminate( true );
        mDialog.setProgressStyle( ProgressDialog.STYLE_SPINNER );
        mDialog.setTitle( getString( R.string.loading ) );


        // One column to start; the tablet branch below raises it to 2, and handleMedia raises it
        // to 4 on tablets once media arrives.
        mGridLayoutManager = new GridLayoutManager( getContext(),1);
        // Built on the same layout manager that mRecyclerView uses, so it follows that list's
        // scroll position and asks for a new page near the end.
        mScrollListener = new EndlessScrollListener(mGridLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {

                // Loads the next page of up to TAKE_AMOUNT images from mImages, starting at
                // mSkipCount, and appends it to the list already in the adapter. With 40 images:
                // 15 are shown first, then skip 15 gives 30, then skip 30 gives 10 more for 40,
                // and after that skip 40 yields an empty page and nothing changes. With no
                // scheduler given, this runs synchronously on the thread that calls onLoadMore.
                Observable.from(mImages).skip( mSkipCount ).take(TAKE_AMOUNT).toList()
                        .subscribe(array -> {
                            // Uses the same isTablet test as showImages and showBlockImages, so it
                            // extends the adapter that is actually installed. The new page is
                            // added to the list that getList returns, and that list is handed back
                            // through setList.
                            List<Image> list = Utils.isTablet( getContext() ) ? adapterSmall.getList() : imageAdapter.getList();
                            list.addAll( array );
                            if (!Utils.isTablet( getContext() )) {
                                imageAdapter.setList( list );
                            } else {
                                adapterSmall.setList( list );
                            }
                            // The next page starts after everything now shown; for example, after
                            // 15 plus 15 images the next skip is 30.
                            mSkipCount = list.size();
                        },err -> {});

            }
        };


        // Both branches set the same layout manager; only tablets change the column count, to 2.
        if (!Utils.isTablet( getContext() )) {
            mRecyclerView.setLayoutManager( mGridLayoutManager );
        } else {
            mRecyclerView.setLayoutManager( mGridLayoutManager );
            mGridLayoutManager.setSpanCount( 2 );
        }


        // Added before getAll appends any titles, so "All" always stays at index 0.
        mTitles.add(getActivity().getString(R.string.all));
        // Loads titles and media, which may finish later on another thread; handleMedia then fills
        // mImages, which onLoadMore reads.
        getAll();
        mRecyclerView.addOnScrollListener(mScrollListener);


        // Stays up until handleMedia dismisses it.
        mDialog.show();
        return v;
    }

    @Nullable
    @Override
    public int getLayout() {
        return R.layout.fragment_daimler_media;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up button acts as back.
        if(item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Both the chooser text and the search icon open the chooser. The dialog and its
     * DialogModelAdapter are built fresh over mTitles on each call, so titles appended since the
     * last call are included.
     */
    @OnClick({R.id.media_model_chooser,R.id.media_bar_search})
    void onSearchClick()
    {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.view_list, null);
        RecyclerView list = (RecyclerView) dialogView.findViewById(R.id.list);
        DialogModelAdapter adapter = new DialogModelAdapter(getActivity(), mTitles);
        adapter.setOnModelClick(new DialogModelAdapter.onModelClick() {
            @Override
            public void onClick(String model) {
                // indexOf returns the first match, so with a repeated title the first position is
                // used.
                mTitlePos = mTitles.indexOf(model);
                mModelChooser.setText(model);

                // For one entry, getMediaIdByTitle returns an array that the init methods read as
                // [0] the key and [1] the kind. The API is queried when the network is available,
                // and the local store when it is not.
                if (!model.equals(getActivity().getString(R.string.all))) {
                    if (Utils.isNetworkAvailable(getContext())) {
                        initRecycler(App.getDataManager().getMediaIdByTitle(model));
                    } else {
                        initRecyclerDB(App.getDataManager().getMediaIdByTitle(model));
                    }
                } else {
                    // Removes every title after "All" before getAll appends them again, so they do
                    // not pile up; for example, ["All", "A", "B"] becomes ["All"] and then ["All",
                    // "A", "B"] once more.
                    mTitles.subList(1, mTitles.size()).clear();
                    getAll();
                }

                // A new load resets the selection, so every category block is enabled first and
                // the photo block is disabled afterwards.
                for (int j:mIds) {
                    // Each id is looked up again for each test; the type checks also drop ids with
                    // no view in the current layout, because instanceof is false for null.
                    if (getView().findViewById(j) instanceof FontTextView || getView().findViewById(j) instanceof TextView
                            || getView().findViewById(j) instanceof ImageView || getView().findViewById(j) instanceof LinearLayout) {
                        getView().findViewById(j).setEnabled(true);
                    }
                }

                // The same re-enabling for the tablet-only icons and labels, which are absent from
                // the phone layout.
                for (int j:mIdsTablet) {
                    if (getView().findViewById(j) instanceof FontTextView || getView().findViewById(j) instanceof ImageView
                            || getView().findViewById(j) instanceof ImageView) {
                        getView().findViewById(j).setEnabled(true);
                    }
                }
                // A new load shows images first, so the photo block is marked as selected.
                photo.setEnabled(false);
                dialog.dismiss();
            }
        });


        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        list.setOverScrollMode(View.OVER_SCROLL_NEVER);

        EditText etSearch = (EditText) dialogView.findViewById(R.id.etSearch);
        // Only afterTextChanged does any work: it filters the titles with the full current text on
        // each edit.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                adapter.searchCategory(s.toString());
            }
        });
        // A tap on the right-hand drawable closes the dialog
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables is the right-hand drawable. A touch counts
                    // when its raw x is at least the right edge minus the drawable's width minus
                    // 20 pixels; for example, a right edge of 1000 and a 48-pixel icon give a
                    // threshold of 932.
                    if(event.getRawX() >= (etSearch.getRight() - etSearch.getCompoundDrawables()[2].getBounds().width() - 20)) {
                        dialog.dismiss();
                        handled = true;
                    }
                }
                // Returns true only when the tap closed the dialog, so all other touches still
                // reach the EditText for typing.
                return handled;
            }
        });


        // The content is not wrapped in a scroll view, because the RecyclerView inside scrolls
        // itself.
        builder.customView(dialogView, false);
        dialog = builder.build();
        dialog.show();
    }

    /**
     * Returns the cached Typeface for an asset font name, loading and caching it on first use. A
     * failed load returns null and caches nothing, so the next call tries again.
     */
    private Typeface getTypeface(String fontname, Context context) {
        Typeface typeface = fontCache.get(fontname);

        if(typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), fontname);
            } catch(Exception e) {
                return null;
            }
            fontCache.put(fontname, typeface);
        }
        return typeface;
    }

    /**
     * A tap on the toolbar acts as back.
     */
    @OnClick(R.id.toolbar)
    void onToolbarClick()
    {
        getActivity().onBackPressed();
    }

    /**
     * Appends the titles of cars, articles and trademarks that have media, then loads media for
     * everything. Online, media comes from the API on a new thread and is delivered on the main
     * thread; a failed request shows no media. Offline, it is merged from all stored car models.
     */
    private void getAll() {
            // Each title list is appended to mTitles in the order that its observable emits.
            App.getDataManager().getCars().subscribe(this::addCarTitles);
            App.getDataManager().getArticles().subscribe(this::addArticleTitles);
            App.getDataManager().getTrademarks().subscribe(this::addTrademarkTitles);

            if (Utils.isNetworkAvailable( getContext() )) {
                    // onErrorReturn turns a failed request into an empty MediaResponse, so
                    // handleMedia still runs, hides every block and dismisses the spinner. The
                    // request runs on a new thread and its result is handled on the main thread,
                    // where the views can be changed.
                    App.getApiManager().getMedia()
                            .onErrorReturn( err -> new MediaResponse() )
                            .subscribeOn( Schedulers.newThread() )
                            .observeOn( AndroidSchedulers.mainThread() )
                            .subscribe( this::handleMedia,err -> {}
                            );
            } else {
                // Accumulators filled by onNext and read by onCompleted. Only images, 360 photos
                // and documents are collected offline, so the audio, video and 360-video lists
                // built later stay empty.
                RealmList<Image> images = new RealmList<>();
                RealmList<Photos360> photos360 = new RealmList<>();

                RealmList<Document> documents = new RealmList<>();

                // Offline: collect the media of all stored car models
                App.getDataManager().getAllMedia()
                        .flatMap(o -> {
                            // Records how many stored car models there are, then emits them one by
                            // one so that onNext sees each model.
                            mSize = o.size();
                            return Observable.from(o);
                        })
                            .subscribe(new Subscriber<CarModel>() {
                                @Override
                                public void onCompleted() {

                                    MediaResponse mediaResponce;
                                    // The accumulated lists are copied into new RealmLists, and
                                    // each copy is then passed through removeDuplicateFromList,
                                    // whose result replaces it.
                                    RealmList<Image> imgs = new RealmList<Image>();
                                    imgs.addAll(images);

                                    RealmList<Photos360> photo360 = new RealmList<Photos360>();
                                    photo360.addAll(photos360);


                                    photo360 = removeDuplicateFromList(photo360);
                                    imgs = removeDuplicateFromList(imgs);

                                    RealmList<Document> documents2 = new RealmList<Document>();
                                    documents2.addAll(documents);
                                    documents2 = removeDuplicateFromList(documents2);
                                    // Empty lists, so handleMedia hides the audio, video and
                                    // 360-video blocks offline.
                                    RealmList<Audio> audios = new RealmList<Audio>();
                                    RealmList<Video360> video360s = new RealmList<Video360>();
                                    RealmList<Video> videos = new RealmList<Video>();

                                    mediaResponce = new MediaResponse();
                                    mediaResponce.getMedia().getImages().addAll(imgs);
                                    mediaResponce.getMedia().getPhotos360s().addAll(photo360);
                                    mediaResponce.getMedia().getDocuments().addAll(documents2);
                                    mediaResponce.getMedia().getAudios().addAll(audios);
                                    mediaResponce.getMedia().getVideos().addAll(videos);
                                    mediaResponce.getMedia().getVideo360().addAll(video360s);

                                    // Runs only after every car model has been emitted, so the
                                    // screen is filled once with the merged media.
                                    handleMedia(mediaResponce);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(CarModel o) {
                                    // Adds each model's images, 360 photos and documents to the
                                    // accumulators, keeping their order.
                                    images.addAll( o.getMedia().getImages() );
                                    photos360.addAll( o.getMedia().getPhotos360s() );
                                    documents.addAll( o.getMedia().getDocuments() );
                                }
                            });
        }
    }

    /**
     * Appends the title of each car whose media is non-null and has at least one non-empty list
     * among the six kinds. For example, a car with only two documents is kept, and one with all
     * six lists empty is dropped.
     */
    final void addCarTitles(RealmResults<CarModel> cars) {
        Observable.from( cars )
                .filter(model ->  {
                    if ((model.getMedia() != null) && ((model.getMedia().getImages().size() != 0) || (model.getMedia().getPhotos360s().size() != 0) || (model.getMedia().getVideo360().size() != 0) || (model.getMedia().getVideos().size() != 0) || (model.getMedia().getDocuments().size() != 0) || (model.getMedia().getAudios().size() != 0))) {
                        return true;
                    } else return false;
                })
                .map(o -> o.getTitle()).doOnNext(mTitles::add).subscribe();
    }

    /**
     * Same filter as addCarTitles, applied to articles.
     */
    final void addArticleTitles(RealmResults<Article> articles) {

        Observable.from( articles )
                .filter(model ->  {
                    if ((model.getMedia() != null) && ((model.getMedia().getImages().size() != 0) || (model.getMedia().getPhotos360s().size() != 0) || (model.getMedia().getVideo360().size() != 0) || (model.getMedia().getVideos().size() != 0) || (model.getMedia().getDocuments().size() != 0) || (model.getMedia().getAudios().size() != 0))) {
                        return true;
                    } else return false;
                })
                .map(o -> o.getTitle()).doOnNext(mTitles::add).subscribe();
    }

    /**
     * Same filter as addCarTitles, applied to trademarks.
     */
    final void addTrademarkTitles(RealmResults<Trademark> trademarks) {

        Observable.from( trademarks )
                .filter(model ->  {
                    if ((model.getMedia() != null) && ((model.getMedia().getImages().size() != 0) || (model.getMedia().getPhotos360s().size() != 0) || (model.getMedia().getVideo360().size() != 0) || (model.getMedia().getVideos().size() != 0) || (model.getMedia().getDocuments().size() != 0) || (model.getMedia().getAudios().size() != 0))) {
                        return true;
                    } else return false;
                })
                .map(o -> o.getTitle()).doOnNext(mTitles::add).subscribe();
    }

    /**
     * Takes the lists from a MediaResponse, shows the first page of images, and shows or hides
     * each block by whether its list is empty. Audio and video also need the network. It ends by
     * removing both loading indicators.
     */
    final void handleMedia(MediaResponse mediaResponce) {
        mImages = mediaResponce.getMedia().getImages();
        mPhotos360 = mediaResponce.getMedia().getPhotos360s();
        mAudios = mediaResponce.getMedia().getAudios();
        mDocuments = mediaResponce.getMedia().getDocuments();
        mVideos = mediaResponce.getMedia().getVideos();
        mVideo360 = mediaResponce.getMedia().getVideo360();

        // Takes the first page of up to TAKE_AMOUNT images; with 8 images all 8 are shown, and
        // with 40 images the first 15 are shown.
        Observable.from(mImages).take(TAKE_AMOUNT).toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn( AndroidSchedulers.mainThread())
                .subscribe(this::showImages,err -> {});


        // Tablets show image grids in four columns.
        if (Utils.isTablet( getContext() )) {
            mGridLayoutManager.setSpanCount( 4 );
        }

        // With images present the photo block is shown and disabled, which marks photos as
        // selected; on tablets its icon and label are disabled too.
        if (mImages.size() != 0) {
            photo.setVisibility( View.VISIBLE );
            photo.setEnabled(false);
            if (Utils.isTablet( getContext() )) {
                getView().findViewById( R.id.iv_photo1 ).setEnabled( false );
                getView().findViewById( R.id.tv_photo1 ).setEnabled( false );
            }
        } else {
            photo.setVisibility( View.GONE );
        }

        if (mPhotos360.size() != 0) {
            details360.setVisibility( View.VISIBLE );
        } else {
            details360.setVisibility( View.GONE );
        }

        if (mVideo360.size() != 0) {
            video360.setVisibility( View.VISIBLE );
        } else {
            video360.setVisibility( View.GONE );
        }

        // Audio and video blocks need both items and a live network, so they are hidden offline
        // even when the lists have items.
        if (mAudios.size() != 0 && Utils.isNetworkAvailable( getContext() )) {
            audio.setVisibility( View.VISIBLE );
        } else {
            audio.setVisibility( View.GONE );
        }

        if (mVideos.size() != 0 && Utils.isNetworkAvailable( getContext() )) {
            video.setVisibility( View.VISIBLE );
        } else {
            video.setVisibility( View.GONE );
        }

        if (mDocuments.size() != 0) {
            pdf.setVisibility( View.VISIBLE );
        } else {
            pdf.setVisibility( View.GONE );
        }

        // Removes the spinner shown in onCreateView and the inline progress bar.
        mDialog.dismiss();
        bar.setVisibility( View.GONE );

    }


    /**
     * Installs the first page of images: the small adapter on tablets, the full one on phones. It
     * resets mSkipCount to match the 15 images given.
     */
    final void showImages(List images) {
        // The same isTablet test chooses the adapter that onLoadMore extends later.
        if (Utils.isTablet( getContext() )) {
            adapterSmall = new ImageAdapterSmall( getContext(), images, new OnImageClick() {
                @Override
                public void onClick(ArrayList<String> links, int position, ArrayList<String> id, ArrayList<String> articleId) {
                    ImageFragment.startActivity( getContext(), links, position, id, articleId );
                }
            }, "fragment" );
            mRecyclerView.setAdapter( adapterSmall );
        } else {
            imageAdapter = new ImageAdapter( getContext(), images, new OnImageClick() {
                @Override
                public void onClick(ArrayList<String> links, int position, ArrayList<String> id, ArrayList<String> articleId) {
                    ImageFragment.startActivity( getContext(), links, position, id, articleId );
                }
            }, "fragment" );
            mRecyclerView.setAdapter( imageAdapter );
        }
        mSkipCount = TAKE_AMOUNT;
    }
    /**
     * Loads one entry from the local store by key, with id[0] as the key and id[1] as its kind:
     * "trademark", "model" or "article". Any other kind does nothing. The query runs on a new
     * thread, the result reaches the matching set* method on the main thread, and errors are
     * ignored.
     */
    private void initRecyclerDB(String[] id)
    {
        switch (id[1])
        {
            default:
                break;
            case "trademark":
                    App.getDataManager().getMarkById(id[0]).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(this::setTrademark,err -> {
                    });
                break;

            case "model":
                    App.getDataManager().getCarById(id[0]).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(this::setCar,err -> {
                    });
                break;

            case "article":
                    App.getDataManager().getArticleById(id[0]).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(this::setArticle,err -> {
                    });
                break;
        }
    }

    /**
     * The API counterpart of initRecyclerDB, with the same id layout and kind strings, the same
     * threads, the same set* targets and the same ignored errors.
     */
    private void initRecycler(String[] id)
    {

        switch (id[1])
        {  default:
            break;
            case "trademark":

                    App.getApiManager().getTrademark(id[0]).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(this::setTrademark,err -> {
                    });
                break;

            case "model":
                    App.getApiManager().getCarById(id[0]).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(this::setCar,err -> {
                    });
                break;

            case "article":

                    App.getApiManager().getArticle(id[0]).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(this::setArticle,err -> {
                    });
                break;

        }
    }

    public void onEvent(CloseEvent event) {

    }

    /**
     * Switches the list to the category of the tapped block. The spinner is shown, the tapped
     * block is disabled and the others are enabled, the column count is set for the category, and
     * the matching adapter is installed. At the end the spinner is hidden and the guard is
     * cleared.
     */
    @OnClick({R.id.details_video_3601,R.id.details_audio1,R.id.details_video1,R.id.details_pdf1,R.id.details_3601,R.id.details_photo1})
    void onDetailsBlockClick(View v)
    {
        if (!isPush) {

            isPush = true;
            mDialog.show();
            // Disabling the tapped block marks it as the selected category.
            v.setEnabled( false );

            // Re-enables every other block; the type checks also skip ids with no view in this
            // layout.
            for (int i: mIds) {
                if ((i != v.getId()) && (getView().findViewById(i) instanceof FontTextView || getView().findViewById(i) instanceof TextView
                       || getView().findViewById(i) instanceof ImageView || getView().findViewById(i) instanceof LinearLayout)) {
                    getView().findViewById(i).setEnabled( true );
                }
            }

            for (int i:mIdsTablet) {
                if ((i != v.getId()) && (getView().findViewById(i) instanceof FontTextView || getView().findViewById(i) instanceof ImageView
                        || getView().findViewById(i) instanceof ImageView)) {
                    getView().findViewById(i).setEnabled( true );
                }
            }

            // Audio, document and 360-video lists use one column on every device. Other categories
            // use two on tablets and keep their count on phones; several cases below then raise
            // tablets to four.
            if (v.getId() != R.id.details_audio && v.getId() != R.id.details_audio1 && v.getId() != R.id.details_pdf && v.getId() != R.id.details_pdf1 && v.getId() != R.id.details_video_3601) {
                if (Utils.isTablet( getContext() )) {
                    mGridLayoutManager.setSpanCount( 2 );
                }
            } else {
                mGridLayoutManager.setSpanCount( 1 );
            }

            switch (v.getId()) {

                case R.id.details_photo1:
                    // Picking photos again restarts paging: the scroll listener's state is reset
                    // and the first page is rebuilt, and showBlockImages then sets mSkipCount back
                    // to 15.
                    mScrollListener.resetState();
                    mRecyclerView.invalidate();
                    // No scheduler is given, so the first page is built and shown synchronously
                    // inside this click.
                    Observable.from( mImages ).take( TAKE_AMOUNT ).toList().subscribe(array -> {
                        showBlockImages( array );
                    },err -> {});
                    break;
                case R.id.details_video1:

                    // The tablet path installs VideoAdapterSmall with four columns and breaks out
                    // of the switch, so the VideoAdapter code below runs only on phones.
                    if (Utils.isTablet( getContext() )) {

                        // Tells a single chosen entry apart from "All" or the literal "Choose a
                        // model All". The two branches differ only in the callback, openVideo1 or
                        // openVideo2, and those have identical bodies.
                        if (!mTitles.get( mTitlePos ).equals( getString( R.string.all ) ) && !mTitles.get( mTitlePos ).equals( "Choose a model All" )) {
                            adapterVideoSmall = new VideoAdapterSmall( mVideos, getContext(), this::openVideo1, true );
                            mRecyclerView.setAdapter( adapterVideoSmall );
                        } else {
                            adapterVideoSmall = new VideoAdapterSmall( mVideos, getContext(), this::openVideo2, true );
                            mRecyclerView.setAdapter( adapterVideoSmall );
                        }
                        if (Utils.isTablet( getContext() )) {
                            mGridLayoutManager.setSpanCount( 4 );
                            getView().findViewById( R.id.iv_video1 ).setEnabled( false );
                            getView().findViewById( R.id.tv_video1 ).setEnabled( false );
                        }

                        break;
                    }

                    if (!mTitles.get( mTitlePos ).equals( getString( R.string.all ) )&& !mTitles.get( mTitlePos ).equals( "Choose a model All" )) {
                        adapterVideo = new VideoAdapter( mVideos, getContext(), this::openVideo3, true );
                        mRecyclerView.setAdapter( adapterVideo );
                    } else {
                        adapterVideo = new VideoAdapter( mVideos, getContext(), this::openVideo4, true );
                        mRecyclerView.setAdapter( adapterVideo );
                    }



                    break;
                // On tablets, 360 photos use Image360AdapterSmall in four columns with the block's
                // icon and label disabled, and the case ends early. On phones, Image360Adapter is
                // used.
                case R.id.details_3601:
                    if (Utils.isTablet(getContext())) {

                        mGridLayoutManager.setSpanCount(4);
                        getView().findViewById(R.id.iv_3601).setEnabled(false);
                        getView().findViewById(R.id.tv_3601).setEnabled(false);


                        if (!mTitles.get(mTitlePos).equals(getString(R.string.all)) && !mTitles.get(mTitlePos).equals("Choose a model All")) {
                            adapter360Small = new Image360AdapterSmall(getContext(),mPhotos360,this::openPhoto360Small,true);
                        } else {

                            adapter360Small = new Image360AdapterSmall(getContext(),mPhotos360,this::openPhoto360,true);
                        }

                        mRecyclerView.setAdapter(adapter360Small);
                        break;
                    }

                    if (!mTitles.get(mTitlePos).equals(getString(R.string.all)) && !mTitles.get(mTitlePos).equals("Choose a model All")) {
                        adapter360 =  new Image360Adapter(getContext(),mPhotos360,new OnImageClick() {
                            @Override
                            public void onClick(ArrayList<String> links, int position, ArrayList<String> id, ArrayList<String> articleId) {
                                // Opens PlayerActivity with the photo URL of the tapped item,
                                // looked up by position in mPhotos360.
                                PlayerActivity.startActivity(getActivity(), mPhotos360.get(position).getPhotoUrl());
                            }
                        },"fragment");
                    } else {
                        adapter360 =  new Image360Adapter(getContext(),mPhotos360,new OnImageClick() {
                            @Override
                            public void onClick(ArrayList<String> links, int position, ArrayList<String> id, ArrayList<String> articleId) {
                                PlayerActivity.startActivity(getActivity(), mPhotos360.get(position).getPhotoUrl());
                            }
                        },"fragment");
                    }

                    mRecyclerView.setAdapter(adapter360);
                    break;

                // Documents use DetailsPdfAdapter; a tap opens PdfActivity with the link at the
                // tapped position from the adapter's link list. Both branches build the same
                // adapter.
                case R.id.details_pdf1:

                    if (!mTitles.get(mTitlePos).equals(getString(R.string.all)) && !mTitles.get(mTitlePos).equals("Choose a model All")) {
                        adapterPdf = new DetailsPdfAdapter(getContext(),mDocuments, new OnImageClick() {
                            @Override
                            public void onClick(ArrayList<String> links, int position, ArrayList<String> id, ArrayList<String> articleId) {
                                PdfActivity.startActivity(getContext(), links.get(position));
                            }
                        },"");
                        mRecyclerView.setAdapter(adapterPdf);
                    } else {
                        adapterPdf = new DetailsPdfAdapter(getContext(),mDocuments, new OnImageClick() {
                            @Override
                            public void onClick(ArrayList<String> links, int position, ArrayList<String> id, ArrayList<String> articleId) {
                                PdfActivity.startActivity(getContext(), links.get(position));
                            }
                        },"");
                        mRecyclerView.setAdapter(adapterPdf);
                    }
                    if (isTablet(getContext())) {
                        getView().findViewById(R.id.iv_pdf1).setEnabled(false);
                        getView().findViewById(R.id.tv_pdf1).setEnabled(false);
                    }

                    break;
                // The audio adapter is kept in audioAdapter so that mPlayerReceiver can update its
                // progress; both branches build it the same way.
                case R.id.details_audio1:


                    if (!mTitles.get(mTitlePos).equals(getString(R.string.all)) && !mTitles.get(mTitlePos).equals("Choose a model All")) {
                        audioAdapter = new MediaAudioRecyclerAdapter(getContext(), mAudios,"");
                    } else {
                        audioAdapter = new MediaAudioRecyclerAdapter(getContext(), mAudios,"");
                    }


                    mRecyclerView.setAdapter(audioAdapter);

                    if (isTablet(getContext())) {
                        getView().findViewById(R.id.iv_audio1).setEnabled(false);
                        getView().findViewById(R.id.tv_audio1).setEnabled(false);
                    }

                    break;

                // 360 videos open in the browser through sendOnWeb. Tablets use the small adapter
                // in four columns and break early; phones use DetailsVideo360Adapter.
                case R.id.details_video_3601:
                    if (Utils.isTablet(getContext())) {

                        mGridLayoutManager.setSpanCount(4);
                        getView().findViewById(R.id.iv_video_3601).setEnabled(false);
                        getView().findViewById(R.id.tv_video_3601).setEnabled(false);


                        if (!mTitles.get(mTitlePos).equals(getString(R.string.all)) && !mTitles.get(mTitlePos).equals("Choose a model All")) {
                            adapter360VideoSmall = new DetailsVideo360AdapterSmall(getContext(),mVideo360,this::openVideo360Page1,true);

                        } else {

                            adapter360VideoSmall = new DetailsVideo360AdapterSmall(getContext(),mVideo360,this::openVideo360Page2,true);
                        }

                        mRecyclerView.setAdapter(adapter360VideoSmall);
                        break;
                    }

                    if (!mTitles.get(mTitlePos).equals(getString(R.string.all)) && !mTitles.get(mTitlePos).equals("Choose a model All")) {
                        adapter360Video = new DetailsVideo360Adapter(getContext(),mVideo360,this::openVideo360Page3,true);
                    } else {
                        adapter360Video = new DetailsVideo360Adapter(getContext(),mVideo360,this::openVideo360Page4,true);
                    }


                    mRecyclerView.setAdapter(adapter360Video);


                    break;

            }
            // hide rather than dismiss, so the same dialog can be shown again on the next click.
            mDialog.hide();
            isPush = false;
        }
    }

    /**
     * Installs an image adapter holding the given first page. On tablets it uses four columns and
     * disables the photo icon and label to mark the category. mSkipCount goes back to 15 so the
     * next scroll page follows this first one.
     */
    final void showBlockImages(List images) {
        // The tablet and phone paths each build the same adapter in both title branches. Tablets
        // also set four columns and disable the photo icon and label.
        if (Utils.isTablet(getContext())) {
            if (!mTitles.get(mTitlePos).equals(getString(R.string.all)) && !mTitles.get(mTitlePos).equals("Choose a model All")) {
                adapterSmall = new ImageAdapterSmall(getContext(), images, new OnImageClick() {
                    @Override
                    public void onClick(ArrayList<String> links, int position, ArrayList<String> id, ArrayList<String> articleId) {
                        ImageFragment.startActivity(getContext(), links, position, id, articleId);
                    }
                },"fragment");
            } else {
                adapterSmall = new ImageAdapterSmall(getContext(), images, new OnImageClick() {
                    @Override
                    public void onClick(ArrayList<String> links, int position, ArrayList<String> id, ArrayList<String> articleId) {
                        ImageFragment.startActivity(getContext(), links, position, id, articleId);
                    }
                },"fragment");
            }

            mGridLayoutManager.setSpanCount(4);
            getView().findViewById(R.id.iv_photo1).setEnabled(false);
            getView().findViewById(R.id.tv_photo1).setEnabled(false);



            mRecyclerView.setAdapter(adapterSmall);
        } else {
            if (!mTitles.get(mTitlePos).equals(getString(R.string.all)) && !mTitles.get(mTitlePos).equals("Choose a model All")) {
                imageAdapter = new ImageAdapter(getContext(), images, new OnImageClick() {
                    @Override
                    public void onClick(ArrayList<String> links, int position, ArrayList<String> id, ArrayList<String> articleId) {
                        ImageFragment.startActivity(getContext(), links, position, id, articleId);
                    }
                },"fragment");
            } else {
                imageAdapter = new ImageAdapter(getContext(), images, new OnImageClick() {
                    @Override
                    public void onClick(ArrayList<String> links, int position, ArrayList<String> id, ArrayList<String> articleId) {
                        ImageFragment.startActivity(getContext(), links, position, id, articleId);
                    }
                },"fragment");
            }

            mRecyclerView.setAdapter(imageAdapter);

        }
        mSkipCount = TAKE_AMOUNT;
    }


    /**
     * Passes the text after the last '/' to PlayerViewActivity; for example, "a/b/xyz" gives
     * "xyz". With no '/', lastIndexOf is -1, so the whole string is passed.
     */
    final void openVideo1(String videoId) {

        PlayerViewActivity.startActivity(getContext(), videoId.substring(videoId.lastIndexOf( "/" ) + 1));
    }
    /**
     * Same body as openVideo1; it is installed when "All" is selected on tablets.
     */
    final void openVideo2(String videoId) {

        PlayerViewActivity.startActivity(getContext(), videoId.substring(videoId.lastIndexOf( "/" ) + 1));
    }

    /**
     * Same body as openVideo1; it is installed for a single entry on phones.
     */
    final void openVideo3(String videoId) {

        PlayerViewActivity.startActivity(getContext(), videoId.substring(videoId.lastIndexOf( "/" ) + 1));
    }

    /**
     * Same body as openVideo1; it is installed for "All" on phones.
     */
    final void openVideo4(String videoId) {

        PlayerViewActivity.startActivity(getContext(), videoId.substring(videoId.lastIndexOf( "/" ) + 1));
    }

    /**
     * Opens PlayerActivity with the URL of the 360 photo at the tapped position in mPhotos360.
     */
    final void openPhoto360(int pos) {
        PlayerActivity.startActivity(getActivity(), mPhotos360.get(pos).getPhotoUrl());
    }

    /**
     * Same body as openPhoto360; it is used by the tablet adapter for a single entry.
     */
    final void openPhoto360Small(int pos) {
        PlayerActivity.startActivity(getActivity(), mPhotos360.get(pos).getPhotoUrl());
    }

    /**
     * Opens the tapped 360 video's address in the browser through sendOnWeb; openVideo360Page2 to
     * openVideo360Page4 have the same body.
     */
    final void openVideo360Page1(int pos) {
        sendOnWeb(mVideo360.get(pos).getVideo360());
    }

    final void openVideo360Page2(int pos) {
        sendOnWeb(mVideo360.get(pos).getVideo360());
    }

    final void openVideo360Page3(int pos) {
        sendOnWeb(mVideo360.get(pos).getVideo360());
    }

    final void openVideo360Page4(int pos) {
        sendOnWeb(mVideo360.get(pos).getVideo360());
    }

    /**
     * Registers mPlayerReceiver for "PlayerReceiver" broadcasts. If PlayerService is not in the
     * STOP state, it also starts the service with Command 6.
     */
    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver( mPlayerReceiver, new IntentFilter("PlayerReceiver"));

        if(PlayerService.getState() != PlayerService.PlayState.STOP) {
            Intent refresh = new Intent(getActivity(), PlayerService.class);
            refresh.putExtra("Command",6);
            getActivity().startService(refresh);
        }
    }
    /**
     * Reads "Duration" as a percentage and "id" as a track id, each 0 when absent, and passes both
     * to the audio adapter. Nothing happens until the audio block has been opened once.
     */
    protected BroadcastReceiver mPlayerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int currentPercent = intent.getIntExtra("Duration", 0);
            long trackId = intent.getLongExtra("id", 0);
            if (audioAdapter != null) {
                audioAdapter.setProgress(trackId, currentPercent);
            }
        }
    };

    /**
     * Starts an ACTION_VIEW intent for the parsed address, which the system routes to a handler
     * for that address.
     */
    private void sendOnWeb (String url) {
        Intent browserintent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
        startActivity(browserintent);
    }

    /**
     * Unregisters the receiver registered in onResume, so progress updates arrive only while the
     * fragment is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver( mPlayerReceiver );
    }

    /**
     * Replaces all six lists with one car's media and rebuilds the screen. When the car has no
     * media of the checked kinds, an empty list is installed and the blocks are hidden; otherwise
     * each block is shown or hidden, and images, or documents when there are no images, are loaded
     * into the list. The car is kept in mModel.
     */
    final void setCar(CarModel carModel) {
        mModel = carModel;
        mVideos = carModel.getMedia().getVideos();
        mAudios = carModel.getMedia().getAudios();
        mPhotos360 = carModel.getMedia().getPhotos360s();
        mImages = carModel.getMedia().getImages();
        mDocuments = carModel.getMedia().getDocuments();
        mVideo360 = carModel.getMedia().getVideo360();

        // Only five lists are checked; 360 videos are not. A car whose only media is 360 videos
        // therefore takes this branch, which hides five blocks and leaves the 360-video block as
        // it was.
        if (carModel.getMedia().getImages().size() == 0 && carModel.getMedia().getAudios().size() == 0 && carModel.getMedia().getVideos().size() == 0 && carModel.getMedia().getDocuments().size() == 0&& carModel.getMedia().getPhotos360s().size() == 0 ) {
            if (Utils.isTablet( getContext() )) {
                // An adapter over an empty list with a click handler that does nothing, which
                // empties the list on screen.
                mRecyclerView.setAdapter( new ImageAdapterSmall( getContext(), new ArrayList(), new OnImageClick() {
                    @Override
                    public void onClick(ArrayList<String> links, int position, ArrayList<String> id, ArrayList<String> articleId) {


                    }
                }, "fragment" ) );
            } else {
                mRecyclerView.setAdapter( new ImageAdapter( getContext(), new ArrayList(), new OnImageClick() {
                    @Override
                    public void onClick(ArrayList<String> links, int position, ArrayList<String> id, ArrayList<String> articleId) {

                    }
                }, "fragment" ) );
            }

            if (Utils.isTablet( getContext() )) {
                mGridLayoutManager.setSpanCount( 4 );
            }
            mRecyclerView.getAdapter().notifyDataSetChanged();

            // Guarded because getView is null when the fragment has no view, for example when a
            // result arrives after the view is destroyed.
            if (getView() != null) {
                getView().findViewById( R.id.details_3601 ).setVisibility( View.GONE );
                getView().findViewById( R.id.details_audio1 ).setVisibility( View.GONE );
                getView().findViewById( R.id.details_photo1 ).setVisibility( View.GONE );
                getView().findViewById( R.id.details_video1 ).setVisibility( View.GONE );
                getView().findViewById( R.id.details_pdf1 ).setVisibility( View.GONE );
            }
        } else {

            if (carModel.getMedia().getPhotos360s().size() != 0) {
                details360.setVisibility( View.VISIBLE );
            } else {
                details360.setVisibility( View.GONE );
            }

            if (carModel.getMedia().getVideo360().size() != 0) {
                video360.setVisibility( View.VISIBLE );
            } else {
                video360.setVisibility( View.GONE );
            }
            // As in handleMedia, audio is shown only with both items and a network.
            if (carModel.getMedia().getAudios().size() != 0 && Utils.isNetworkAvailable( getContext() )) {
                audio.setVisibility( View.VISIBLE );
            } else {
                audio.setVisibility( View.GONE );
            }
            if (carModel.getMedia().getImages().size() != 0) {
                photo.setVisibility( View.VISIBLE );

                if (Utils.isTablet( getContext() )) {
                    adapterSmall = new ImageAdapterSmall( getContext(), carModel.getMedia().getImages(), new OnImageClick() {
                        @Override
                        public void onClick(ArrayList<String> links, int position, ArrayList<String> id, ArrayList<String> articleId) {
                            ImageFragment.startActivity( getContext(), links, position, id, articleId );
                        }
                    }, "fragment" );

                    mGridLayoutManager.setSpanCount( 4 );
                    // On tablets the photo block, its icon and its label are disabled to mark
                    // photos as selected.
                    getView().findViewById( R.id.details_photo1 ).setEnabled( false );
                    getView().findViewById( R.id.iv_photo1 ).setEnabled( false );
                    getView().findViewById( R.id.tv_photo1 ).setEnabled( false );

                    mRecyclerView.setAdapter( adapterSmall );
                } else {
                    imageAdapter = new ImageAdapter( getContext(), carModel.getMedia().getImages(), new OnImageClick() {
                        @Override
                        public void onClick(ArrayList<String> links, int position, ArrayList<String> id, ArrayList<String> articleId) {
                            ImageFragment.startActivity( getContext(), links, position, id, articleId );
                        }
                    }, "fragment" );
                    mRecyclerView.setAdapter( imageAdapter );
                }
                // The adapter holds all of the entry's images: no further page follows.
                mSkipCount = mImages.size();
            } else {
                photo.setVisibility( View.GONE );
            }
            if (carModel.getMedia().getVideos().size() != 0 && Utils.isNetworkAvailable( getContext() )) {
                video.setVisibility( View.VISIBLE );
            } else {
                video.setVisibility( View.GONE );
            }
            if (carModel.getMedia().getDocuments().size() != 0) {
                // Documents get their own adapter when the entry has no images, so an image
                // adapter set just above takes precedence.
                if (carModel.getMedia().getImages().size() == 0) {
                    adapterPdf = new DetailsPdfAdapter( getContext(), carModel.getMedia().getDocuments(), new OnImageClick() {
                        @Override
                        public void onClick(ArrayList<String> links, int position, ArrayList<String> id, ArrayList<String> articleId) {
                            // Unlike setArticle and setTrademark, this handler looks up the
                            // document in mModel by position and opens its getPhotoUrl value, not
                            // the adapter's link list.
                            PdfActivity.startActivity( getContext(), mModel.getMedia().getDocuments().get( position ).getPhotoUrl() );
                        }
                    }, "" );
                    mRecyclerView.setAdapter( adapterPdf );
                }
                pdf.setVisibility( View.VISIBLE );
            } else {
                pdf.setVisibility( View.GONE );
            }
        }
    }

    /**
     * Same flow as setCar for an article, including the five-list empty test. It does not set
     * mModel, and its document clicks open the link at the tapped position from the adapter's
     * list.
     */
    final void setArticle(Article carModel) {

        mVideos = carModel.getMedia().getVideos();
        mAudios = carModel.getMedia().getAudios();
        mPhotos360 = carModel.getMedia().getPhotos360s();
        mImages = carModel.getMedia().getImages();
        mDocuments = carModel.getMedia().getDocuments();
        mVideo360 = carModel.getMedia().getVideo360();

        if (carModel.getMedia().getImages().size() == 0 && carModel.getMedia().getAudios().size() == 0 && carModel.getMedia().getVideos().size() == 0 && carModel.getMedia().getDocuments().size() == 0 && carModel.getMedia().getPhotos360s().size() == 0) {
            if (Utils.isTablet( getContext() )) {
                mRecyclerView.setAdapter( new ImageAdapterSmall( getContext(), new ArrayList(), new OnImageClick() {
                    @Override
                    public void onClick(ArrayList<String> links, int position, ArrayList<String> id, ArrayList<String> articleId) {

                    }
                }, "fragment" ) );
            } else {
                mRecyclerView.setAdapter( new ImageAdapter( getContext(), new ArrayList(), new OnImageClick() {
                    @Override
                    public void onClick(ArrayList<String> links, int position, ArrayList<String> id, ArrayList<String> articleId) {

                    }
                }, "fragment" ) );
            }

            if (Utils.isTablet( getContext() )) {
                mGridLayoutManager.setSpanCount( 4 );
            }
            mRecyclerView.getAdapter().notifyDataSetChanged();

            if (getView() != null) {
                getView().findViewById( R.id.details_3601 ).setVisibility( View.GONE );
                getView().findViewById( R.id.details_audio1 ).setVisibility( View.GONE );
                getView().findViewById( R.id.details_photo1 ).setVisibility( View.GONE );
                getView().findViewById( R.id.details_video1 ).setVisibility( View.GONE );
                getView().findViewById( R.id.details_pdf1 ).setVisibility( View.GONE );
            }
        } else {

            if (carModel.getMedia().getPhotos360s().size() != 0) {
                details360.setVisibility( View.VISIBLE );
            } else {
                details360.setVisibility( View.GONE );
            }

            if (carModel.getMedia().getVideo360().size() != 0) {
                video360.setVisibility( View.VISIBLE );
            } else {
                video360.setVisibility( View.GONE );
            }
            if (carModel.getMedia().getAudios().size() != 0 && Utils.isNetworkAvailable( getContext() )) {
                audio.setVisibility( View.VISIBLE );
            } else {
                audio.setVisibility( View.GONE );
            }
            if (carModel.getMedia().getImages().size() != 0) {
                photo.setVisibility( View.VISIBLE );

                if (Utils.isTablet( getContext() )) {
                    adapterSmall = new ImageAdapterSmall( getContext(), carModel.getMedia().getImages(), new OnImageClick() {
                        @Override
                        public void onClick(ArrayList<String> links, int position, ArrayList<String> id, ArrayList<String> articleId) {
                            ImageFragment.startActivity( getContext(), links, position, id, articleId );
                        }
                    }, "fragment" );

                    mGridLayoutManager.setSpanCount( 4 );
                    getView().findViewById( R.id.details_photo1 ).setEnabled( false );
                    getView().findViewById( R.id.iv_photo1 ).setEnabled( false );
                    getView().findViewById( R.id.tv_photo1 ).setEnabled( false );

                    mRecyclerView.setAdapter( adapterSmall );
                } else {
                    imageAdapter = new ImageAdapter( getContext(), carModel.getMedia().getImages(), new OnImageClick() {
                        @Override
                        public void onClick(ArrayList<String> links, int position, ArrayList<String> id, ArrayList<String> articleId) {
                            ImageFragment.startActivity( getContext(), links, position, id, articleId );
                        }
                    }, "fragment" );
                    mRecyclerView.setAdapter( imageAdapter );
                }
                // The adapter holds all of the entry's images: no further page follows.
                mSkipCount = mImages.size();
            } else {
                photo.setVisibility( View.GONE );
            }
            if (carModel.getMedia().getVideos().size() != 0 && Utils.isNetworkAvailable( getContext() )) {
                video.setVisibility( View.VISIBLE );
            } else {
                video.setVisibility( View.GONE );
            }
            if (carModel.getMedia().getDocuments().size() != 0) {
                if (carModel.getMedia().getImages().size() == 0) {
                    adapterPdf = new DetailsPdfAdapter( getContext(), carModel.getMedia().getDocuments(), new OnImageClick() {
                        @Override
                        public void onClick(ArrayList<String> links, int position, ArrayList<String> id, ArrayList<String> articleId) {
                            PdfActivity.startActivity( getContext(), links.get( position ) );
                        }
                    }, "" );
                    mRecyclerView.setAdapter( adapterPdf );
                }
                pdf.setVisibility( View.VISIBLE );
            } else {
                pdf.setVisibility( View.GONE );
            }
        }
    }

    /**
     * Same flow as setArticle for a trademark: the same five-list empty test, the same block
     * visibility rules, and document clicks that open the adapter's link at the tapped position.
     */
    final void setTrademark(Trademark carModel) {

        mVideos = carModel.getMedia().getVideos();
        mAudios = carModel.getMedia().getAudios();
        mPhotos360 = carModel.getMedia().getPhotos360s();
        mImages = carModel.getMedia().getImages();
        mDocuments = carModel.getMedia().getDocuments();
        mVideo360 = carModel.getMedia().getVideo360();

        if (carModel.getMedia().getImages().size() == 0 && carModel.getMedia().getAudios().size() == 0 && carModel.getMedia().getVideos().size() == 0 && carModel.getMedia().getDocuments().size() == 0 && carModel.getMedia().getPhotos360s().size() == 0) {
            if (Utils.isTablet( getContext() )) {
                mRecyclerView.setAdapter( new ImageAdapterSmall( getContext(), new ArrayList(), new OnImageClick() {
                    @Override
                    public void onClick(ArrayList<String> links, int position, ArrayList<String> id, ArrayList<String> articleId) {

                    }
                }, "fragment" ) );
            } else {
                mRecyclerView.setAdapter( new ImageAdapter( getContext(), new ArrayList(), new OnImageClick() {
                    @Override
                    public void onClick(ArrayList<String> links, int position, ArrayList<String> id, ArrayList<String> articleId) {

                    }
                }, "fragment" ) );
            }

            if (Utils.isTablet( getContext() )) {
                mGridLayoutManager.setSpanCount( 4 );
            }
            mRecyclerView.getAdapter().notifyDataSetChanged();

            if (getView() != null) {
                getView().findViewById( R.id.details_3601 ).setVisibility( View.GONE );
                getView().findViewById( R.id.details_audio1 ).setVisibility( View.GONE );
                getView().findViewById( R.id.details_photo1 ).setVisibility( View.GONE );
                getView().findViewById( R.id.details_video1 ).setVisibility( View.GONE );
                getView().findViewById( R.id.details_pdf1 ).setVisibility( View.GONE );
            }
        } else {

            if (carModel.getMedia().getPhotos360s().size() != 0) {
                details360.setVisibility( View.VISIBLE );
            } else {
                details360.setVisibility( View.GONE );
            }

            if (carModel.getMedia().getVideo360().size() != 0) {
                video360.setVisibility( View.VISIBLE );
            } else {
                video360.setVisibility( View.GONE );
            }
            if (carModel.getMedia().getAudios().size() != 0 && Utils.isNetworkAvailable( getContext() )) {
                audio.setVisibility( View.VISIBLE );
            } else {
                audio.setVisibility( View.GONE );
            }
            if (carModel.getMedia().getImages().size() != 0) {
                photo.setVisibility( View.VISIBLE );

                if (Utils.isTablet( getContext() )) {
                    adapterSmall = new ImageAdapterSmall( getContext(), carModel.getMedia().getImages(), new OnImageClick() {
                        @Override
                        public void onClick(ArrayList<String> links, int position, ArrayList<String> id, ArrayList<String> articleId) {
                            ImageFragment.startActivity( getContext(), links, position, id, articleId );
                        }
                    }, "fragment" );

                    mGridLayoutManager.setSpanCount( 4 );
                    getView().findViewById( R.id.details_photo1 ).setEnabled( false );
                    getView().findViewById( R.id.iv_photo1 ).setEnabled( false );
                    getView().findViewById( R.id.tv_photo1 ).setEnabled( false );

                    mRecyclerView.setAdapter( adapterSmall );
                } else {
                    imageAdapter = new ImageAdapter( getContext(), carModel.getMedia().getImages(), new OnImageClick() {
                        @Override
                        public void onClick(ArrayList<String> links, int position, ArrayList<String> id, ArrayList<String> articleId) {
                            ImageFragment.startActivity( getContext(), links, position, id, articleId );
                        }
                    }, "fragment" );
                    mRecyclerView.setAdapter( imageAdapter );
                }
                // The adapter holds all of the entry's images: no further page follows.
                mSkipCount = mImages.size();
            } else {
                photo.setVisibility( View.GONE );
            }
            if (carModel.getMedia().getVideos().size() != 0 && Utils.isNetworkAvailable( getContext() )) {
                video.setVisibility( View.VISIBLE );
            } else {
                video.setVisibility( View.GONE );
            }
            if (carModel.getMedia().getDocuments().size() != 0) {
                if (carModel.getMedia().getImages().size() == 0) {
                    adapterPdf = new DetailsPdfAdapter( getContext(), carModel.getMedia().getDocuments(), new OnImageClick() {
                        @Override
                        public void onClick(ArrayList<String> links, int position, ArrayList<String> id, ArrayList<String> articleId) {
                            PdfActivity.startActivity( getContext(), links.get( position ) );
                        }
                    }, "" );
                    mRecyclerView.setAdapter( adapterPdf );
                }
                pdf.setVisibility( View.VISIBLE );
            } else {
                pdf.setVisibility( View.GONE );
            }
        }
    }
}
