/*
 * Shows a splash screen each time it starts, makes sure local data is loaded, and then opens the
 * phone or tablet main screen. onStart reads the data manager synchronously, and if the cache
 * looks incomplete it starts parallel requests through the API manager. These fetch an interview
 * list, seven articles and eight trademarks, and then the car list; each result is saved and every
 * image or video thumbnail it references goes to Glide for prefetching. Requests run on new
 * threads and results arrive on the main thread, where the saves happen. The end of the car image
 * stream or a car error calls openMain; when the cache is already complete, a five-second timer
 * calls it instead.
 */
package com.ixtatia.legends.of.trucking.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.ixtatia.legends.of.trucking.App;
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.model.Article;
import com.ixtatia.legends.of.trucking.model.CarModel;
import com.ixtatia.legends.of.trucking.model.Content;
import com.ixtatia.legends.of.trucking.model.Image;
import com.ixtatia.legends.of.trucking.model.Trademark;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onStart() {
        // This check runs on the main thread, because toBlocking().first() waits for each cached
        // list's first emission. The || short-circuits, so an empty car cache skips both list
        // reads. The thresholds 7 and 8 equal the id counts below: six cached articles, for
        // example, trigger a full refetch of everything. Because the loading lives in onStart,
        // leaving and returning before the splash finishes repeats the check and the requests.
        super.onStart();

        // An empty car cache, or an article or trademark of the lists below missing from the cache,
        // is taken to mean a first run that is not yet complete, so everything is fetched.
        // Otherwise the app uses the cached data after a fixed delay.
        if (App.getDataManager().getCarsSize() == 0 || App.getDataManager().getArticles().toBlocking().first().size() < 7
                || App.getDataManager().getTrademarks().toBlocking().first().size() < 8) {
            // The interview list is fetched alongside the rest and is only cached. Nothing waits
            // for it, so the main screen can open before it arrives, and a failure is only logged.
            App.getApiManager().getInterview()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List>() {
                        @Override
                        public void call(List interview) {
                            App.getDataManager().cacheInterview(interview);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });

            // Article
            Observable.just("10", "20", "30", "40", "50", "60", "70")
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String id) {
                            // Observable.just emits the seven ids synchronously on the calling
                            // thread, so all seven requests start at once, each on its own new
                            // thread. Their results come back on the main thread in whatever order
                            // the server answers.
                            App.getApiManager().getArticle(id)
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action1<Article>() {
                                        @Override
                                        public void call(final Article article) {
                                            // Each content entry is checked by its type string.
                                            // "Image" entries load their own value, "Video"
                                            // entries load a derived thumbnail URL, and any other
                                            // type is skipped. downloadOnly fills Glide's cache at
                                            // full size, and nothing here waits for the download
                                            // to finish.
                                            Observable.from(article.getContents())
                                                    .subscribe(new Action1<Content>() {
                                                        @Override
                                                        public void call(Content content) {
                                                            if (content.getContentType().equals("Image")) {
                                                                Glide.with(App.getContext())
                                                                        .load(content.getContent())
                                                                        .downloadOnly(SIZE_ORIGINAL, SIZE_ORIGINAL);
                                                            } else if (content.getContentType().equals("Video")) {
                                                                Glide.with(App.getContext())
                                                                        .load("http://img.youtube.com/vi" + content.getContent().substring(content.getContent().lastIndexOf("/"))
                                                                                        + "/0.jpg")
                                                                        .downloadOnly(SIZE_ORIGINAL, SIZE_ORIGINAL);
                                                            }
                                                        }
                                                    }, new Action1<Throwable>() {
                                                        @Override
                                                        public void call(Throwable throwable) {
                                                            throwable.printStackTrace();
                                                        }
                                                    });
                                            // The content loop above runs synchronously over the
                                            // list, so every entry has already been handed to
                                            // Glide when the article is saved. A content error is
                                            // caught by its own action and does not prevent the
                                            // save.
                                            App.getDataManager().saveArticle(article);
                                            // Gallery images from the article's media are
                                            // prefetched after the save, so a failure in this loop
                                            // leaves the cached article in place.
                                            Observable.from(article.getMedia().getImages())
                                                    .subscribe(new Action1<Image>() {
                                                        @Override
                                                        public void call(Image image) {
                                                            Glide.with(App.getContext())
                                                                    .load(image.getPhotoUrl())
                                                                    .downloadOnly(SIZE_ORIGINAL, SIZE_ORIGINAL);
                                                        }
                                                    }, new Action1<Throwable>() {
                                                        @Override
                                                        public void call(Throwable throwable) {
                                                            throwable.printStackTrace();
                                                        }
                                                    });
                                        }
                                    }, new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {
                                            // A failed article request is dropped without logging,
                                            // and the other ids carry on. The article stays missing
                                            // from the cache, so the next start fetches again.
                                            throwable.getLocalizedMessage();
                                        }
                                    });
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // This catches only exceptions raised while dispatching an id, since
                            // each request's errors have their own handler.
                            throwable.printStackTrace();
                        }
                    });

            // Trademark
            Observable.just("2", "6", "3", "1", "7", "4", "5", "8")
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String id) {
                            // Same pattern as the articles, with eight requests started at once.
                            // The order of the ids only sets the order in which requests start,
                            // not the order in which results arrive.
                            App.getApiManager().getTrademark(id)
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action1<Trademark>() {
                                        @Override
                                        public void call(Trademark trademark) {
                                            Observable.from(trademark
                                                    .getContents())
                                                    .subscribe(new Action1<Content>() {
                                                        @Override
                                                        public void call(Content content) {
                                                            if (content.getContentType().equals("Image")) {
                                                                Glide.with(App.getContext())
                                                                        .load(content.getContent())
                                                                        .downloadOnly(SIZE_ORIGINAL, SIZE_ORIGINAL);
                                                            } else if (content.getContentType().equals("Video")) {
                                                                // The thumbnail is derived from the last slash
                                                                // onward, exactly as in the article branch.
                                                                Glide.with(App.getContext())
                                                                        .load("http://img.youtube.com/vi"
                                                                                        + content.getContent().substring(content.getContent().lastIndexOf("/"))
                                                                                        + "/0.jpg")
                                                                        .downloadOnly(SIZE_ORIGINAL, SIZE_ORIGINAL);
                                                            }
                                                        }
                                                    }, new Action1<Throwable>() {
                                                        @Override
                                                        public void call(Throwable throwable) {
                                                            throwable.printStackTrace();
                                                        }
                                                    });
                                            // Only the trademark's content entries are prefetched,
                                            // and the save follows that synchronous loop.
                                            App.getDataManager().saveTrademark(trademark);
                                        }
                                    }, new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {
                                            // A failed trademark request is dropped without
                                            // logging, and the other ids carry on. The trademark
                                            // stays missing from the cache, so the next start
                                            // fetches again.
                                            throwable.getLocalizedMessage();
                                        }
                                    });
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // If dispatching fails, the completion action below is never called,
                            // so neither the car request nor navigation follows.
                            throwable.printStackTrace();
                        }
                    }, new Action0() {
                        // Runs as soon as Observable.just has emitted all eight trademark ids,
                        // which is right after their requests start, not after they finish. The
                        // car request therefore overlaps the article and trademark downloads.
                        // subscribeOn acts on the upstream wherever it sits in the chain, so the
                        // request still runs on a new thread and delivers on the main thread.
                        @Override
                        public void call() {
                            // Cars
                            App.getApiManager().getCarsWithMedia()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.newThread())
                                    .subscribe(new Observer<List<CarModel>>() {

                                        // Nothing happens on completion. The splash is left either
                                        // from the image stream inside onNext or from onError.
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // The trace is printed only when the error carries a
                                            // non-empty message, so an error without one is
                                            // dropped silently.
                                            if (e != null && e.getLocalizedMessage() != null && !e.getLocalizedMessage().isEmpty()) {
                                                e.printStackTrace();
                                            }
                                            // Without cars the splash still moves on; the car cache
                                            // stays empty, so the next start fetches again.
                                            openMain();
                                        }

                                        @Override
                                        public void onNext(List<CarModel> models) {
                                            // The whole list is saved first, and then the loop
                                            // below saves each model again one by one, in list
                                            // order.
                                            App.getDataManager().saveCars(models);

                                            Observable.from(models)
                                                    .subscribe(new Action1<CarModel>() {
                                                        @Override
                                                        public void call(CarModel model) {
                                                            App.getDataManager().saveCar(model);
                                                            // Each model's main image is prefetched right after
                                                            // its individual save.
                                                            Glide.with(App.getContext())
                                                                    .load(model.getImage())
                                                                    .downloadOnly(SIZE_ORIGINAL, SIZE_ORIGINAL);
                                                        }
                                                    }, new Action1<Throwable>() {
                                                        @Override
                                                        public void call(Throwable throwable) {
                                                            // A failing model ends this loop, so the later
                                                            // models get no individual save or image prefetch.
                                                            // The list save above has already happened.
                                                            throwable.printStackTrace();
                                                        }
                                                    });
                                            // flatMap joins every model's contents into one stream
                                            // under the same Image/Video rule as for articles. The
                                            // first exception ends the remaining contents of all
                                            // models, not just the current one.
                                            Observable.from(models)
                                                    .flatMap(new Func1<CarModel, Observable<Content>>() {
                                                        @Override
                                                        public Observable<Content> call(CarModel model) {
                                                            return Observable.from(model.getContents());
                                                        }
                                                    })
                                                    .subscribe(new Action1<Content>() {
                                                        @Override
                                                        public void call(Content content) {
                                                            if (content.getContentType().equals("Image")) {
                                                                Glide.with(App.getContext())
                                                                        .load(content.getContent())
                                                                        .downloadOnly(SIZE_ORIGINAL, SIZE_ORIGINAL);
                                                            } else if (content.getContentType().equals("Video")) {
                                                                Glide.with(App.getContext())
                                                                        .load("http://img.youtube.com/vi" + content.getContent().substring(content.getContent().lastIndexOf("/"))
                                                                                        + "/0.jpg")
                                                                        .downloadOnly(SIZE_ORIGINAL, SIZE_ORIGINAL);
                                                            }
                                                        }
                                                    }, new Action1<Throwable>() {
                                                        @Override
                                                        public void call(Throwable throwable) {
                                                            throwable.printStackTrace();
                                                        }
                                                    });
                                            // Navigation hangs off this stream's end, so it waits
                                            // until every model's images have been handed to Glide
                                            // or the stream has failed.
                                            Observable.from(models)
                                                    .flatMap(new Func1<CarModel, Observable<Image>>() {
                                                        @Override
                                                        public Observable<Image> call(CarModel model) {
                                                            // Media images from all models are joined in model
                                                            // order: two models with three and zero images give
                                                            // three emissions and then completion. An empty
                                                            // model list completes at once and still opens the
                                                            // main screen.
                                                            return Observable.from(model.getMedia().getImages());
                                                        }
                                                    })
                                                    .subscribe(new Action1<Image>() {
                                                        @Override
                                                        public void call(Image image) {
                                                            Glide.with(App.getContext())
                                                                    .load(image.getPhotoUrl())
                                                                    .downloadOnly(SIZE_ORIGINAL, SIZE_ORIGINAL);
                                                        }
                                                    }, new Action1<Throwable>() {
                                                        @Override
                                                        public void call(Throwable throwable) {
                                                            // A failure here ends the stream without
                                                            // onCompleted, so it navigates as the
                                                            // completion below would.
                                                            throwable.getLocalizedMessage();
                                                            openMain();
                                                        }
                                                    }, new Action0() {
                                                        @Override
                                                        public void call() {
                                                            // The route out of the splash when the cache was
                                                            // empty and the car image stream completes
                                                            // normally. Observable.from emits
                                                            // synchronously, so it still runs on the main thread
                                                            // inside onNext.
                                                            openMain();
                                                        }
                                                    });
                                        }
                                    });
                        }
                    });
        } else {
            // With no scheduler given, Observable.timer emits a single 0 after five seconds on
            // RxJava's computation scheduler, so openMain runs off the main thread here. The
            // subscription is not kept, so it fires even if the activity was left in the meantime.
            Observable.timer(5, TimeUnit.SECONDS).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    openMain();
                }
            });
        }
    }

    /**
     * Opens the tablet or the phone main screen and finishes the splash, which keeps it off the
     * back stack.
     */
    private void openMain() {
        if (isTablet(SplashActivity.this)) {
            startActivity(new Intent(SplashActivity.this, MainTabActivity.class));
        } else {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        }
        finish();
    }

    /**
     * Masks screenLayout with SCREENLAYOUT_SIZE_MASK to isolate the size bucket and compares that
     * with the extra-large bucket. A device in the large bucket therefore gets the phone main
     * screen.
     */
    public boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        // Only extra-large screens count as tablets
        return xlarge;
    }
}
