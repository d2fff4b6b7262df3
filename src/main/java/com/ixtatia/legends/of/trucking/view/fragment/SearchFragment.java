/*
 * Search screen: the user types a query, and onSearch sends it through the app's API manager off
 * the main thread. It receives a Search result whose eleven category lists are copied into fields.
 * The result handler shows or hides one block per category, prints a found count and fills the
 * shared RecyclerView with a default list chosen by a fixed precedence. A later tap on a block
 * runs onDetailsBlockClick, which swaps in that category's adapter, marks the block as selected by
 * disabling it and sets the grid span for phone or tablet. The lists hold only the latest result
 * and are read by both handlers and by the adapters' click callbacks. The search subscription is
 * cancelled when a new search starts and when the fragment detaches.
 */
package com.ixtatia.legends.of.trucking.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.legends.of.trucking.App;
import com.ixtatia.legends.of.trucking.PlayerViewActivity;
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.event.CloseEvent;
import com.ixtatia.legends.of.trucking.interfaces.OnArticleClick;
import com.ixtatia.legends.of.trucking.interfaces.OnImageClick;
import com.ixtatia.legends.of.trucking.interfaces.OnModelClick;
import com.ixtatia.legends.of.trucking.model.Article;
import com.ixtatia.legends.of.trucking.model.Audio;
import com.ixtatia.legends.of.trucking.model.CarModel;
import com.ixtatia.legends.of.trucking.model.Document;
import com.ixtatia.legends.of.trucking.model.Image;
import com.ixtatia.legends.of.trucking.model.Interview;
import com.ixtatia.legends.of.trucking.model.Photos360;
import com.ixtatia.legends.of.trucking.model.Search;
import com.ixtatia.legends.of.trucking.model.TechData;
import com.ixtatia.legends.of.trucking.model.Trademark;
import com.ixtatia.legends.of.trucking.model.Video;
import com.ixtatia.legends.of.trucking.model.Video360;
import com.ixtatia.legends.of.trucking.util.Utils;
import com.ixtatia.legends.of.trucking.view.activity.InterviewActivity;
import com.ixtatia.legends.of.trucking.view.activity.ModelDetailsActivity;
import com.ixtatia.legends.of.trucking.view.activity.PdfActivity;
import com.ixtatia.legends.of.trucking.view.activity.SpecialDetailsActivity;
import com.ixtatia.legends.of.trucking.view.activity.TrademarkDetailsActivity;
import com.ixtatia.legends.of.trucking.view.activity.PlayerActivity;
import com.ixtatia.legends.of.trucking.view.adapter.BaseSectionAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.DetailsArticleAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.DetailsPdfAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.DetailsPhoto360Adapter;
import com.ixtatia.legends.of.trucking.view.adapter.DetailsVideo360Adapter;
import com.ixtatia.legends.of.trucking.view.adapter.DetailsVideo360AdapterSmall;
import com.ixtatia.legends.of.trucking.view.adapter.Image360AdapterSmall;
import com.ixtatia.legends.of.trucking.view.adapter.ImageAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.ImageAdapterSmall;
import com.ixtatia.legends.of.trucking.view.adapter.InterviewAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.MediaAudioRecyclerAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.TechDataAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.TrademarksAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.VideoAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.VideoAdapterSmall;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static android.content.Context.INPUT_METHOD_SERVICE;

public class SearchFragment extends BaseFragment {


    /**
     * Views injected by ButterKnife.bind in onCreateView; they are null before that call and after
     * the binder's unbind.
     */
    @Bind(R.id.media_model_chooser)
    EditText mEditText;
    @Bind(R.id.tvCount)
    FontTextView tvCount;
    @Bind(R.id.media_header)
    FontTextView tvTitle;
    @Bind(R.id.media_search)
    Button media_search;
    @Bind(R.id.tvNoData)
    FontTextView tvNoData;
    @Bind(R.id.model_images)
    RecyclerView mRecyclerView;
    @Bind(R.id.all_result)
    FontTextView tvAllResult;

    /**
     * Lists copied from the latest Search. They stay null until the first result arrives, and
     * onDetailsBlockClick reads them without checks, so block clicks rely on a search having
     * completed.
     */
    List<Audio> mAudios;
    List<Video> mVideos;
    List<CarModel> mCarModels;
    List<Document> mDocuments;
    List<Photos360> mPhotos360;
    List<Image> mImages;
    List<Video360> mVideo360;
    List<Article> mArticles;
    List<Interview> mInterviews;
    List<TechData> mTechData;
    List<Trademark> mTrademarks;
    /**
     * One layout manager is shared by every adapter placed in mRecyclerView; only its span count
     * changes between categories.
     */
    GridLayoutManager mGridLayoutManager;
    /**
     * Handle for the in-flight search, kept so a new search or onDetach can cancel it before its
     * callbacks touch the views.
     */
    Subscription searchSubscription;

    /**
     * Requires an attached fragment, since getActivity() is null once the fragment is detached.
     */
    void onBack() {
        getActivity().onBackPressed();
    }

    /**
     * The arguments bundle is empty; it is attached so getArguments() is non-null in onCreate.
     */
    public static SearchFragment newInstance() {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before any field is used below, because the @Bind fields are
        // filled only by that call.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);

        //Show keyboard
        if (mEditText.requestFocus()) {
            // requestFocus returns true only when the field actually took focus, so the keyboard
            // is forced open just in that case. ADJUST_PAN shifts the window rather than resizing
            // it.
            InputMethodManager imgr = (InputMethodManager) getActivity().getSystemService(
                    INPUT_METHOD_SERVICE);
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
        //Keyboard listener
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false so the
                // editor's default handling still runs.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearch();
                    handled = true;
                }
                return handled;
            }
        });

        // Phones show one column and tablets start with two; later category choices change this
        // count.
        mGridLayoutManager = new GridLayoutManager(getContext(), 1);
        if (!Utils.isTablet(getContext())) {
            mRecyclerView.setLayoutManager(mGridLayoutManager);
        } else {
            mRecyclerView.setLayoutManager(mGridLayoutManager);
            mGridLayoutManager.setSpanCount(2);
        }
        //Gotham Font
        Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "GothaProReg.otf");
        media_search.setTypeface(type);
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancelling here stops a pending result from calling getView() and getString() on a
        // fragment that is no longer attached.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
    }

    //Search
    @OnClick(R.id.media_search)
    void onSearch() {
        //We handle a case when input field have 1 or 2 symbols. Indexof-index of first space.
        if (mEditText.getText().toString().length() >= 3 && mEditText.getText().toString().indexOf(" ") != 0) {
            //Close keyboard
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Reached only when the text has at least 3 characters and does not start with a
            // space. For example, "abc" and "a b" (space at index 1) pass, while " ab" (space at
            // index 0) and "ab" go to the toast.
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
            // Title and button text change as soon as the request starts, before any result comes
            // back.
            tvTitle.setText(getString(R.string.start_search));
            media_search.setText(getString(R.string.start_new_search));
            //Build observable; an earlier search still running is dropped
            if (searchSubscription != null) {
                searchSubscription.unsubscribe();
            }
            // subscribeOn runs getSearch on a new thread, while observeOn delivers onNext and
            // onError on the main thread, where the views can be updated.
            searchSubscription = App.getApiManager().getSearch(mEditText.getText().toString())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Search>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request only shows a toast; the result lists and views keep
                            // whatever the previous search left.
                            Toast.makeText(getContext(), getString(R.string.wrong_request), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(Search search) {
                            // Every list is replaced in one step, so the block handlers never mix
                            // categories from two different searches.
                            mAudios = search.getAudios();
                            mVideos = search.getVideos();
                            mCarModels = search.getModels();
                            mDocuments = search.getDocuments();
                            mPhotos360 = search.getPhotos360s();
                            mImages = search.getImages();
                            mVideo360 = search.getVideo360();
                            mArticles = search.getArticles();
                            mInterviews = search.getInterviews();
                            mTechData = search.getTechData();
                            mTrademarks = search.getTrademarks();
                            // Each answer starts from an empty list and count, which the
                            // categories below fill.
                            mRecyclerView.setAdapter(null);
                            tvCount.setText("");
                            //If total count is 0
                            if (mPhotos360.size() == 0 && mVideo360.size() == 0 && mAudios.size() == 0 && mVideos.size() == 0 && mCarModels.size() == 0 && mDocuments.size() == 0
                                    && mImages.size() == 0 && mArticles.size() == 0 && mInterviews.size() == 0 && mTechData.size() == 0 && mTrademarks.size() == 0
                                    ) {
                                // Shown only when all eleven lists are empty; tvAllResult is
                                // hidden in both branches.
                                tvNoData.setVisibility(View.VISIBLE);
                                tvAllResult.setVisibility(View.GONE);
                            } else {
                                tvAllResult.setVisibility(View.GONE);
                                tvNoData.setVisibility(View.GONE);
                            }


                            //Show/Hide category blocks
                            if (mPhotos360.size() != 0) {
                                // Each block's visibility follows its own list: visible for one or
                                // more items, gone for none. A block from the previous search
                                // therefore disappears when its category comes back empty.
                                getView().findViewById(R.id.details_3601).setVisibility(View.VISIBLE);
                            } else {
                                getView().findViewById(R.id.details_3601).setVisibility(View.GONE);
                            }
                            if (mVideo360.size() != 0) {
                                getView().findViewById(R.id.details_video_3601).setVisibility(View.VISIBLE);
                            } else {
                                getView().findViewById(R.id.details_video_3601).setVisibility(View.GONE);
                            }
                            if (mAudios.size() != 0) {
                                getView().findViewById(R.id.details_audio1).setVisibility(View.VISIBLE);
                            } else {
                                getView().findViewById(R.id.details_audio1).setVisibility(View.GONE);
                            }


                            if (mTrademarks.size() != 0) {
                                getView().findViewById(R.id.details_tm1).setVisibility(View.VISIBLE);
                            } else {
                                getView().findViewById(R.id.details_tm1).setVisibility(View.GONE);
                            }
                            if (mArticles.size() != 0) {
                                getView().findViewById(R.id.details_article1).setVisibility(View.VISIBLE);
                            } else {
                                getView().findViewById(R.id.details_article1).setVisibility(View.GONE);
                            }
                            if (mTechData.size() != 0) {
                                getView().findViewById(R.id.details_tech1).setVisibility(View.VISIBLE);
                            } else {
                                getView().findViewById(R.id.details_tech1).setVisibility(View.GONE);
                            }

                            if (mImages.size() != 0) {
                                getView().findViewById(R.id.details_photo1).setVisibility(View.VISIBLE);

                                // Images are the first category to fill the list. With 3 images,
                                // the count shows found_count formatted with 3 and the
                                // ImageAdapter is set.
                                tvCount.setText(getString(R.string.found_count, mImages.size()));
                                ImageAdapter adapter = new ImageAdapter(getContext(), mImages, new OnImageClick() {
                                    @Override
                                    public void onClick(final ArrayList<String> urls, final int pos, ArrayList<String> ids,ArrayList<String> type ) {
                                        // The URLs, position, ids and types supplied by the
                                        // adapter are passed unchanged to
                                        // ImageFragment.startActivity.
                                        ImageFragment.startActivity(getContext(), urls, pos,
                                                ids, type
                                        );
                                    }
                                }, "fragment");

                                mRecyclerView.setAdapter(adapter);
                            } else {
                                getView().findViewById(R.id.details_photo1).setVisibility(View.GONE);
                            }

                            if (mVideos.size() != 0) {
                                getView().findViewById(R.id.details_video1).setVisibility(View.VISIBLE);
                            } else {
                                getView().findViewById(R.id.details_video1).setVisibility(View.GONE);
                            }
                            if (mInterviews.size() != 0) {
                                getView().findViewById(R.id.details_interview1).setVisibility(View.VISIBLE);
                            } else {
                                getView().findViewById(R.id.details_interview1).setVisibility(View.GONE);
                            }
                            if (mDocuments.size() != 0) {
                                // Documents fill the list only when no image adapter was set
                                // earlier in this handler. For example, 0 images and 2 documents
                                // shows the PDF list with a count of 2, while 3 images and 2
                                // documents keeps the images.
                                if (mRecyclerView.getAdapter() == null) {

                                    tvCount.setText(getString(R.string.found_count, mDocuments.size()));

                                    DetailsPdfAdapter adapter = new DetailsPdfAdapter(getContext(), mDocuments, new OnImageClick() {
                                        @Override
                                        public void onClick(ArrayList<String> urls, int pos, ArrayList<String> ids , ArrayList<String> type) {
                                            // Looks up the clicked document in mDocuments at click
                                            // time and opens its photo URL in PdfActivity.
                                            PdfActivity.startActivity(getContext(), mDocuments.get(pos).getPhotoUrl());
                                        }
                                    },"");

                                    mRecyclerView.setAdapter(adapter);
                                }
                                getView().findViewById(R.id.details_pdf1).setVisibility(View.VISIBLE);
                            } else {
                                getView().findViewById(R.id.details_pdf1).setVisibility(View.GONE);
                            }

                            if (mCarModels.size() != 0) {

                                // Car models come last and replace whatever images or documents
                                // set, including the count and a span of 1. Any non-empty model
                                // list therefore wins: 3 images and 5 models shows the 5 models
                                // with a count of 5.
                                tvCount.setText(getString(R.string.found_count, mCarModels.size()));
                                mGridLayoutManager.setSpanCount(1);

                                mRecyclerView.setAdapter(new BaseSectionAdapter(getContext(),
                                        mCarModels, new OnModelClick() {
                                    @Override
                                    public void onClick(int pos) {
                                        // Positions past the end of mCarModels are ignored instead
                                        // of throwing.
                                        if (pos <= (mCarModels.size() - 1)) {
                                            Intent intent = new Intent(getContext(), ModelDetailsActivity.class);
                                            // The model id goes to ModelDetailsActivity as the
                                            // "id" extra.
                                            intent.putExtra("id", mCarModels.get(pos).getId());
                                            getContext().startActivity(intent);
                                        }
                                    }
                                }, "dark"));

                                getView().findViewById(R.id.details_car1).setVisibility(View.VISIBLE);
                            } else {
                                getView().findViewById(R.id.details_car1).setVisibility(View.GONE);
                            }

                        }
                    });
        } else {
            // Input that fails the length or leading-space check only shows this toast; no request
            // is sent and any earlier subscription keeps running.
            Toast.makeText(getActivity(), getString(R.string.your_request_here_put), Toast.LENGTH_SHORT).show();
        }

    }



    public void onEvent(CloseEvent event) {

    }


    /**
     * The eleven category blocks, the same ids bound to onDetailsBlockClick; used to re-enable
     * every block except the clicked one.
     */
    private int[] mIds = new int[]{
            R.id.details_photo1,
            R.id.details_audio1,
            R.id.details_video1,
            R.id.details_pdf1,
            R.id.details_3601,
            R.id.details_video_3601,
            R.id.details_car1,
            R.id.details_article1,
            R.id.details_tech1,
            R.id.details_tm1,
            R.id.details_interview1
    };

    /**
     * Icon and label views, two for each of the eleven categories. A view absent from the current
     * layout comes back null and is skipped by the instanceof checks below.
     */
    private int[] mIdsTablet = new int[]{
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
            R.id.tv_video_3601,
            R.id.iv_video_3601,

            R.id.iv_article1,
            R.id.tv_article1,
            R.id.iv_cars1,
            R.id.tv_cars1,
            R.id.tv_interview1,
            R.id.iv_interview1,
            R.id.iv_tech1,
            R.id.tv_tech1,
            R.id.iv_tm1,
            R.id.tv_tm1
    };

    @OnClick(R.id.toolbar)
    void onToolbar() {
        // Guarded because a click can arrive after the fragment is detached, when getActivity() is
        // null.
        if (getActivity() != null) getActivity().onBackPressed();
    }

    @OnClick({R.id.details_photo1, R.id.details_audio1, R.id.details_video1, R.id.details_pdf1, R.id.details_3601,
            R.id.details_video_3601, R.id.details_car1, R.id.details_article1, R.id.details_tech1,
            R.id.details_tm1, R.id.details_interview1})
    void onDetailsBlockClick(View v) {

        // Audio, PDF and car lists use one column. On tablets every other block first resets to
        // two, which some cases below then change to 4 or 1.
        if (v.getId() == R.id.details_audio || v.getId() == R.id.details_audio1 || v.getId() == R.id.details_pdf || v.getId() == R.id.details_pdf1 || v.getId() == R.id.details_car1) {
            mGridLayoutManager.setSpanCount(1);
        } else {
            if (Utils.isTablet(getContext())) {
                mGridLayoutManager.setSpanCount(2);
            }
        }
        // The clicked block is disabled as the selected marker and every other block is enabled,
        // so one block is disabled after each click.
        v.setEnabled(false);
        for (int id : mIds) {
            if (id != v.getId()) {
                // Each of the eleven blocks must exist in the view, since the found view is used
                // without a null check.
                getView().findViewById(id).setEnabled(true);
            }
        }
        for (int id : mIdsTablet) {
            if (id != v.getId()) {
                // instanceof is false for null, so an id with no view in this layout is skipped
                // instead of throwing.
                if (getView().findViewById(id) instanceof FontTextView) {
                    getView().findViewById(id).setEnabled(true);
                } else if (getView().findViewById(id) instanceof ImageView) {
                    getView().findViewById(id).setEnabled(true);
                } else if (getView().findViewById(id) instanceof ImageView) {
                    getView().findViewById(id).setEnabled(true);
                }
            }
        }


        // Each case sets the count from its list and installs a fresh adapter over that list;
        // nothing is cached between clicks.
        switch (v.getId()) {
            case R.id.details_photo1:
                tvCount.setText(getString(R.string.found_count, mImages.size()));
                if (Utils.isTablet(getContext())) {
                    ImageAdapterSmall adapterSmall = new ImageAdapterSmall(getContext(), mImages, new OnImageClick() {
                        @Override
                        public void onClick(final ArrayList<String> urls, final int pos, ArrayList<String> ids,ArrayList<String> type ) {
                            ImageFragment.startActivity(getContext(), urls, pos, ids,type
                            );
                        }
                    }, "fragment");
                    // Tablets show photos in four columns with the small adapter and disable the
                    // photo block's icon and label to mark it selected.
                    mGridLayoutManager.setSpanCount(4);


                    getView().findViewById(R.id.iv_photo1).setEnabled(false);
                    getView().findViewById(R.id.tv_photo1).setEnabled(false);
                    mRecyclerView.setAdapter(adapterSmall);

                } else {
                    ImageAdapter adapter = new ImageAdapter(getContext(), mImages, new OnImageClick() {
                        @Override
                        public void onClick(final ArrayList<String> urls, final int pos, ArrayList<String> ids,ArrayList<String> type ) {
                            ImageFragment.startActivity(getContext(), urls, pos, ids,type);
                        }
                    }, "fragment");

                    mRecyclerView.setAdapter(adapter);
                }
                break;

            case R.id.details_video1:
                tvCount.setText(getString(R.string.found_count, mVideos.size()));
                if (Utils.isTablet(getContext())) {
                    VideoAdapterSmall adapterVideoSmall = new VideoAdapterSmall(mVideos, getContext(), (url) -> {
                        // The player receives only the part of the URL after its last slash:
                        // "media/clip7" gives "clip7". A URL with no slash is passed whole,
                        // because lastIndexOf returns -1 and the substring then starts at 0.
                        PlayerViewActivity.startActivity(getContext(), url.substring(url.lastIndexOf("/") + 1));
                    }, true);
                    mRecyclerView.setAdapter(adapterVideoSmall);
                    mGridLayoutManager.setSpanCount(4);


                    getView().findViewById(R.id.iv_video1).setEnabled(false);
                    getView().findViewById(R.id.tv_video1).setEnabled(false);
                } else {
                    VideoAdapter adapter = new VideoAdapter(mVideos, getContext(), (url) -> {
                        PlayerViewActivity.startActivity(getContext(), url.substring(url.lastIndexOf("/") + 1));
                    }, true);
                    mRecyclerView.setAdapter(adapter);
                }
                break;
            case R.id.details_3601:
                tvCount.setText(getString(R.string.found_count, mPhotos360.size()));
                if (Utils.isTablet(getContext())) {
                    mGridLayoutManager.setSpanCount(4);

                    getView().findViewById(R.id.iv_3601).setEnabled(false);
                    getView().findViewById(R.id.tv_3601).setEnabled(false);
                    Image360AdapterSmall adapter360Small = new Image360AdapterSmall(getContext(), mPhotos360,
                            (pos) -> PlayerActivity.startActivity(getActivity(), mPhotos360.get(pos).getPhotoUrl()), true);
                    mRecyclerView.setAdapter(adapter360Small);
                } else {
                    DetailsPhoto360Adapter adapter = new DetailsPhoto360Adapter(getContext(), mPhotos360, (pos) ->
                            PlayerActivity.startActivity(getActivity(), mPhotos360.get(pos).getPhotoUrl()), true
                    );
                    mRecyclerView.setAdapter(adapter);
                }
                break;

            case R.id.details_pdf1:
                tvCount.setText(getString(R.string.found_count, mDocuments.size()));
                DetailsPdfAdapter adapter = new DetailsPdfAdapter(getContext(), mDocuments, new OnImageClick() {
                    @Override
                    public void onClick(ArrayList<String> urls, int pos, ArrayList<String> ids, ArrayList<String> type) {
                        // This click opens the URL the adapter passes for the clicked position,
                        // rather than reading mDocuments as the result handler's PDF list does.
                        PdfActivity.startActivity(getContext(), urls.get(pos));
                    }
                },"");

                mRecyclerView.setAdapter(adapter);
                if (isTablet(getContext())) {
                    getView().findViewById(R.id.iv_pdf1).setEnabled(false);
                    getView().findViewById(R.id.tv_pdf1).setEnabled(false);
                }
                break;
            case R.id.details_audio1:
                tvCount.setText(getString(R.string.found_count, mAudios.size()));
                // Audio items get no click callback from this fragment.
                MediaAudioRecyclerAdapter audioAdapter = new MediaAudioRecyclerAdapter(getContext(), mAudios, "");
                mRecyclerView.setAdapter(audioAdapter);
                if (isTablet(getContext())) {
                    getView().findViewById(R.id.iv_audio1).setEnabled(false);
                    getView().findViewById(R.id.tv_audio1).setEnabled(false);
                }
                break;
            case R.id.details_interview1:
                tvCount.setText(getString(R.string.found_count, mInterviews.size()));

                InterviewAdapter interviewAdapter = new InterviewAdapter(mInterviews, getContext(), true);
                // The interview id goes to InterviewActivity as the "id" extra. The tech-data case
                // reuses that activity with an extra flag.
                interviewAdapter.setOnImageClick(id -> {
                    Intent intent = new Intent(getContext(), InterviewActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                });
                if (isTablet(getContext())) {
                    getView().findViewById(R.id.iv_interview1).setEnabled(false);
                    getView().findViewById(R.id.tv_interview1).setEnabled(false);
                }
                mRecyclerView.setAdapter(interviewAdapter);
                break;
            case R.id.details_video_3601:
                tvCount.setText(getString(R.string.found_count, mVideo360.size()));
                if (Utils.isTablet(getContext())) {
                    mGridLayoutManager.setSpanCount(4);

                    getView().findViewById(R.id.iv_video_3601).setEnabled(false);
                    getView().findViewById(R.id.tv_video_3601).setEnabled(false);
                    DetailsVideo360AdapterSmall adapter360VideoSmall = new DetailsVideo360AdapterSmall(getContext(),
                            mVideo360, (pos) -> sendOnWeb(mVideo360.get(pos).getVideo360()), true);
                    mRecyclerView.setAdapter(adapter360VideoSmall);
                } else {
                    DetailsVideo360Adapter video360Adapter = new DetailsVideo360Adapter(getContext(), mVideo360, (pos) ->
                            sendOnWeb(mVideo360.get(pos).getVideo360()), true
                    );
                    mRecyclerView.setAdapter(video360Adapter);
                }
                break;
            case R.id.details_car1:
                tvCount.setText(getString(R.string.found_count, mCarModels.size()));
                mGridLayoutManager.setSpanCount(1);
                // Uses the same adapter and click target as the result handler's car list, rebuilt
                // over the current mCarModels.
                mRecyclerView.setAdapter(new BaseSectionAdapter(getContext(),
                        mCarModels, new OnModelClick() {
                    @Override
                    public void onClick(int pos) {
                        Intent intent = new Intent(getContext(), ModelDetailsActivity.class);
                        intent.putExtra("id", mCarModels.get(pos).getId());
                        getContext().startActivity(intent);
                    }
                }, "dark"));
                if (isTablet(getContext())) {
                    getView().findViewById(R.id.iv_cars1).setEnabled(false);
                    getView().findViewById(R.id.tv_cars1).setEnabled(false);
                }
                break;
            case R.id.details_tm1:
                tvCount.setText(getString(R.string.found_count, mTrademarks.size()));
                mGridLayoutManager.setSpanCount(1);
                TrademarksAdapter trademarksAdapter = new TrademarksAdapter(mTrademarks, getContext(), true);
                // Trademark ids are handed to TrademarkDetailsActivity.startActivity.
                trademarksAdapter.setOnImageClick(id -> TrademarkDetailsActivity.startActivity(getContext(), id));
                if (isTablet(getContext())) {
                    getView().findViewById(R.id.iv_tm1).setEnabled(false);
                    getView().findViewById(R.id.tv_tm1).setEnabled(false);
                }
                mRecyclerView.setAdapter(trademarksAdapter);
                break;
            case R.id.details_article1:
                tvCount.setText(getString(R.string.found_count, mArticles.size()));
                mGridLayoutManager.setSpanCount(1);
                DetailsArticleAdapter articleAdapter = new DetailsArticleAdapter(getContext(), mArticles, new OnArticleClick() {
                    @Override
                    public void onClick(String id) {
                        Intent intent = new Intent(getContext(), SpecialDetailsActivity.class);
                        // The article id arrives as a string and is parsed into an int extra; a
                        // non-numeric id throws NumberFormatException at click time.
                        intent.putExtra("id", Integer.parseInt(id));
                        startActivity(intent);
                    }
                });
                if (isTablet(getContext())) {
                    getView().findViewById(R.id.iv_article1).setEnabled(false);
                    getView().findViewById(R.id.tv_article1).setEnabled(false);
                }
                mRecyclerView.setAdapter(articleAdapter);
                break;
            case R.id.details_tech1:
                tvCount.setText(getString(R.string.found_count, mTechData.size()));
                TechDataAdapter techDataAdapter = new TechDataAdapter(mTechData, getContext(), true);
                techDataAdapter.setOnImageClick(id -> {
                    Intent intent = new Intent(getContext(), InterviewActivity.class);
                    intent.putExtra("id", id);
                    // Same activity as interviews; the only difference in the intent is the added
                    // "isTech" extra set to true.
                    intent.putExtra("isTech", true);
                    startActivity(intent);
                });
                if (isTablet(getContext())) {
                    getView().findViewById(R.id.iv_tech1).setEnabled(false);
                    getView().findViewById(R.id.tv_tech1).setEnabled(false);
                }
                mRecyclerView.setAdapter(techDataAdapter);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Hides the keyboard while mEditText still belongs to a window, before super.onDestroyView
        // runs.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        super.onDestroyView();

    }

    @Nullable
    @Override
    public int getLayout() {
        // Layout resource holding every view id bound or looked up in this class.
        return R.layout.fragment_search;
    }

    private void sendOnWeb(String url) {
        // Opens the URL in whichever app handles ACTION_VIEW for it; if no app does, startActivity
        // throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
        startActivity(intent);
    }
}
