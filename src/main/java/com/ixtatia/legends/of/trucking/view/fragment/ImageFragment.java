/*
 * Shows a full-screen image gallery. startActivity packs parallel lists of image URLs, record ids
 * and source kinds into an Intent, and onCreate builds one pager page per URL. For the current
 * page it loads the title of the linked car model, trademark or article and the image's
 * description. Page changes repeat that lookup for the new position, and the go-to-model button
 * shows only on "model" pages. ClickEvent taps, received from the event bus only between onStart
 * and onStop, slide the description away and hide the toolbar and button, or bring them back.
 */
package com.ixtatia.legends.of.trucking.view.fragment;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.legends.of.trucking.App;
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.event.ClickEvent;
import com.ixtatia.legends.of.trucking.event.CloseEvent;
import com.ixtatia.legends.of.trucking.model.Article;
import com.ixtatia.legends.of.trucking.model.CarModel;
import com.ixtatia.legends.of.trucking.model.Trademark;
import com.ixtatia.legends.of.trucking.view.activity.BaseActivity;
import com.ixtatia.legends.of.trucking.view.activity.ModelDetailsActivity;
import com.ixtatia.legends.of.trucking.view.adapter.MapPagerAdapter;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;
import com.ixtatia.legends.of.trucking.view.widget.HackyViewPager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import rx.functions.Action1;

public class ImageFragment extends BaseActivity {
    public static final String PATH = "path";
    MapPagerAdapter adapter;
    @Bind(R.id.card) HackyViewPager pager;
    @Bind(R.id.description) FontTextView descr;
    @Bind(R.id.bt_share) Button mShare;
    @Bind(R.id.bt_go_to_model) Button goToModel;
    @Bind(R.id.rlToolbar) RelativeLayout rlToolbar;
    private int size;
    /**
     * Parallel to the "from" extra: index i of urls, ids and from all describe pager page i, so
     * the three lists need at least as many entries as there are pages.
     */
    ArrayList<String> urls;
    ArrayList<String> ids;
    /**
     * Index of the page last selected; onPageSelected updates it and the show animation reads it
     * to decide whether the go-to-model button returns.
     */
    int mPos;
    /**
     * True while the toolbar, description and button are on screen; it is flipped only inside the
     * animation callbacks of onEvent(ClickEvent).
     */
    private boolean mVisible = true;

    public void onEvent(CloseEvent event) {

    }

    /**
     * Opens the gallery at page pos; from holds one kind per page, "model", "trademark" or
     * "article", and any other value leaves the title, description and button as the layout
     * defines them.
     */
    public static void startActivity(Context context, ArrayList<String> urls, int pos, ArrayList<String> ids, ArrayList<String> from) {
        Intent intent = new Intent(context, ImageFragment.class);
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("pos", pos);
        intent.putStringArrayListExtra("from", from);
        intent.putStringArrayListExtra("ids", ids);
        context.startActivity(intent);
    }

    @Override
    public int getFragmentContainer() {
        return 0;
    }


    @OnClick(R.id.bt_share)
    void share() {
        // The shared image is the URL of the page currently showing, looked up by pager position,
        // alongside a fixed content link; AUTOMATIC mode lets the share dialog choose how to
        // present itself.
        ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse("http://site-test.example")).setImageUrl(Uri.parse(urls.get(pager.getCurrentItem()))).build();
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_fragment);
        // Binding has to happen here, before the switch below touches goToModel and descr, or
        // those fields would still be null.
        ButterKnife.bind(this);
        urls = getIntent().getStringArrayListExtra("urls");
        ids = getIntent().getStringArrayListExtra("ids");

        size = urls.size();
        mPos = getIntent().getIntExtra("pos", 0);

        adapter = new MapPagerAdapter(getSupportFragmentManager());

        // One page per URL in list order, so page index i shows urls.get(i).
        for (String string : urls) {
            adapter.addFragment(PagerImageFragment.newInstance(string));
        }
        // Only the starting page is looked up here; e.g. with from = [model, article, model] and
        // pos 1, the article with ids.get(1) supplies the title and the button is hidden.
        switch (getIntent().getStringArrayListExtra("from").get(mPos)) {
            case "model":
                goToModel.setVisibility(View.VISIBLE);
                // Once the lookup emits, the car's title goes into textView7 and the image's
                // description, keyed by the page URL, into descr; a failure is only printed,
                // leaving both views as they were.
                App.getDataManager().getCarById(ids.get(mPos))
                        .subscribe(new Action1<CarModel>() {
                            @Override
                            public void call(CarModel carModel) {
                                ((FontTextView) findViewById(R.id.textView7)).setText(carModel.getTitle());
                                descr.setText(App.getDataManager().getImageDescr(urls.get(mPos)));
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
                break;
            case "trademark":
                goToModel.setVisibility(View.GONE);
                App.getDataManager().getMarkById(ids.get(mPos))
                        .subscribe(new Action1<Trademark>() {
                            @Override
                            public void call(Trademark trademark) {
                                ((FontTextView) findViewById(R.id.textView7)).setText(trademark.getTitle());
                                descr.setText(App.getDataManager().getImageDescr(urls.get(mPos)));
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
                break;
            case "article":
                goToModel.setVisibility(View.GONE);
                App.getDataManager().getArticleById(ids.get(mPos))
                        .subscribe(new Action1<Article>() {
                            @Override
                            public void call(Article article) {
                                ((FontTextView) findViewById(R.id.textView7)).setText(article.getTitle());
                                descr.setText(App.getDataManager().getImageDescr(urls.get(mPos)));
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
                break;
        }

        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // mPos follows the selection so the show animation in onEvent(ClickEvent) checks
                // the kind of the page actually on screen.
                mPos = position;
                // The kind is read from the Intent's "from" list at the new position; with from =
                // [model, article, model], swiping from page 1 to page 2 shows the button again
                // and loads the car for ids.get(2).
                switch (getIntent().getStringArrayListExtra("from").get(position)) {
                    case "model":
                        goToModel.setVisibility(View.VISIBLE);
                        // Each page repeats the same lookup as onCreate. A failed lookup clears
                        // the previous page's title.
                        App.getDataManager().getCarById(ids.get(position))
                                .subscribe(new Action1<CarModel>() {
                                    @Override
                                    public void call(CarModel carModel) {
                                        ((FontTextView) findViewById(R.id.textView7)).setText(carModel.getTitle());
                                        descr.setText(App.getDataManager().getImageDescr(urls.get(position)));
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        throwable.printStackTrace();
                                        ((FontTextView) findViewById(R.id.textView7)).setText("");
                                        descr.setText(App.getDataManager().getImageDescr(urls.get(position)));
                                    }
                                });
                        break;
                    case "trademark":
                        goToModel.setVisibility(View.GONE);
                        App.getDataManager().getMarkById(ids.get(position))
                                .subscribe(new Action1<Trademark>() {
                                    @Override
                                    public void call(Trademark trademark) {
                                        ((FontTextView) findViewById(R.id.textView7)).setText(trademark.getTitle());
                                        descr.setText(App.getDataManager().getImageDescr(urls.get(position)));
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        throwable.printStackTrace();
                                        ((FontTextView) findViewById(R.id.textView7)).setText("");
                                        descr.setText(App.getDataManager().getImageDescr(urls.get(position)));
                                    }
                                });

                        break;
                    case "article":
                        goToModel.setVisibility(View.GONE);
                        App.getDataManager().getArticleById(ids.get(position))
                                .subscribe(new Action1<Article>() {
                                    @Override
                                    public void call(Article article) {
                                        ((FontTextView) findViewById(R.id.textView7)).setText(article.getTitle());
                                        descr.setText(App.getDataManager().getImageDescr(urls.get(position)));
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        throwable.printStackTrace();
                                        ((FontTextView) findViewById(R.id.textView7)).setText("");
                                        descr.setText(App.getDataManager().getImageDescr(urls.get(position)));
                                    }
                                });
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Jumping to pos after the listener is attached makes onPageSelected run for it too when
        // pos is not 0, repeating the lookup made above; for pos 0 the pager is already on that
        // page and only the earlier lookup applies.
        pager.setCurrentItem(getIntent().getIntExtra("pos", 0));

    }

    @OnClick(R.id.go_back)
    void onBackClick() {
        // Calls the inherited back handling directly, so the on-screen arrow acts like the system
        // back key.
        super.onBackPressed();
    }

    @OnClick(R.id.bt_go_to_model)
    void onGoToModel() {
        // Uses the pager's current item, not mPos, to pick the kind and id; only a "model" page
        // starts ModelDetailsActivity, the one kind for which the button is shown.
        switch (getIntent().getStringArrayListExtra("from").get(pager.getCurrentItem())) {
            case "model":
                Intent intent = new Intent(this, ModelDetailsActivity.class);
                // The id extra is a Long parsed from the string id, so a non-numeric id throws
                // NumberFormatException here.
                intent.putExtra("id", Long.valueOf(ids.get(pager.getCurrentItem())));
                startActivity(intent);
                break;
            case "trademark":

                break;
            case "article":

                break;
        }
    }

    /**
     * Toggles the overlay on each ClickEvent from the default EventBus: hiding slides descr 2000
     * pixels down and hides toolbar, button and description only at the end, while showing makes
     * them visible at the start and then slides descr back to 0.
     */
    public void onEvent(ClickEvent event) {
        // mVisible changes only when an animation callback runs, so a ClickEvent that arrives
        // mid-hide still finds it true and starts the hide again.
        if (mVisible) {
            descr.animate().translationY(2000)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // Hiding waits until the slide finishes so the description stays
                            // visible while it moves off screen.
                            rlToolbar.setVisibility(View.GONE);
                            goToModel.setVisibility(View.GONE);
                            descr.setVisibility(View.GONE);
                            mVisible = false;
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }
                    }).start();
        } else {
            descr.animate().translationY(0)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            rlToolbar.setVisibility(View.VISIBLE);
                            // The button returns only when the page in mPos is a "model" page, the
                            // same rule used in onCreate and onPageSelected.
                            if (getIntent().getStringArrayListExtra("from").get(mPos).equals("model")) {
                                goToModel.setVisibility(View.VISIBLE);
                            }
                            descr.setVisibility(View.VISIBLE);
                            mVisible = true;
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }
                    }).start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means ClickEvent and CloseEvent reach the
        // onEvent methods only while the screen is started; the bus finds those methods by their
        // onEvent name.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop ends event delivery before the activity's own stop
        // work runs.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
