/*
 * Prefetches trademarks, articles and cars from the API into the local data store and Glide's disk
 * cache, and downloads every car document PDF, while an ongoing notification shows progress. Each
 * start command reads the "selfstop" extra and either cancels the running fetches or calls
 * cacheModels. Network work runs on new threads, and results come back on the main thread, where
 * they are saved and where image loads are queued. The progress, failed and total counters are
 * shared between the car pipeline and the PDF callbacks. Once every counted PDF has succeeded or
 * failed, the service stops itself.
 */
package com.ixtatia.legends.of.trucking;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.ixtatia.legends.of.trucking.event.DownloadEvent;
import com.ixtatia.legends.of.trucking.model.CarModel;
import com.ixtatia.legends.of.trucking.model.Content;
import com.ixtatia.legends.of.trucking.model.Document;
import com.ixtatia.legends.of.trucking.model.Image;
import com.ixtatia.legends.of.trucking.model.Photos360;

import de.greenrobot.event.EventBus;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * A started-only service that acts as the DownloadFile.Listener for every RemotePDFViewPager it
 * creates, so each PDF result lands in onSuccess or onFailure.
 */
public class DownloadService extends Service implements DownloadFile.Listener {

    private static final int KILOBYTE = 1024;
    private static final String DOCUMENT_VIEW_STATE_PREFERENCES = "DjvuDocumentViewState";
    /**
     * Set back to false in onDestroy; nothing in this class sets it to true.
     */
    public static boolean serviceState = false;
    /**
     * download reads the HTTP stream in chunks of this many bytes, 1024.
     */
    private static final int BUFFER_LEN = KILOBYTE;
    /**
     * 1024 * 150 = 153600 bytes; download's counter wraps back to zero each time it passes this.
     */
    private static final int NOTIFY_PERIOD = KILOBYTE * 150;
    private Looper mServiceLooper;
    private ServiceHandler mServiceHandler;
    private NotificationManager mNM;
    private float size;
    Subscription carSubscription;
    Subscription trademarkSubscription;
    Subscription articleSubscription;
    /**
     * The trademark and article fetches, each on its own thread, so that a stop cancels them too.
     */
    final CompositeSubscription fetches = new CompositeSubscription();
    String downloadUrl;
    /**
     * The same id is used for notify and cancel, so each update replaces the one notification
     * instead of stacking new ones.
     */
    Integer notificationID = 100;
    Notification notification;
    NotificationManager notificationManager;
    /**
     * progress counts finished PDFs, failed counts failed ones and total is the expected number.
     * With total 5, three successes and two failures reach 3 + 2 == 5 and end the run.
     */
    int progress = 0;
    int total = 0;
    int failed = 0;
    SharedPreferences preferences;
    Notification.Builder notificationBuilder;
    /**
     * Holds the "selfstop" value from the latest start command.
     */
    private boolean isStopped = false;

    @Override
    public void onSuccess(String url, String destinationPath) {
        // Only counts while App.isDownloading is set. Each finished PDF advances the bar by one, and
        // when every PDF has finished or failed the notification is removed and the run ends.
        if (App.isDownloading) {
            progress = progress + 1;
            // A determinate bar with total as its maximum. With total 4 and progress 1, the bar
            // shows a quarter.
            notificationBuilder.setProgress(total, progress, false);
            Log.d("pdf", "done " + progress);
            notification = notificationBuilder.build();
            notificationManager.notify(notificationID, notification);
            // Sends the same counts to EventBus subscribers, so screens can show progress without
            // binding to the service.
            EventBus.getDefault().post(new DownloadEvent(progress, total));

            if (progress + failed == total) {
                notificationManager.cancel(notificationID);
                stopSelf();
            }
        }
    }

    /**
     * Failed PDFs do not advance progress, so the bar does not reach its end, but they count
     * towards the end of the run.
     */
    @Override
    public void onFailure(Exception e) {
        // Unlike onSuccess, this counts whether or not App.isDownloading is set. It leaves
        // cancelling the notification to onDestroy.
        failed = failed + 1;
        if (progress + failed == total) {
            stopSelf();
        }
    }

    /**
     * Progress within a single PDF is ignored, so the bar moves only once per finished file.
     */
    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    public void onCreate() {
        // The manager and builder must exist before showNotification and before any PDF callback,
        // because both use them.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationBuilder = new Notification.Builder(getApplicationContext());
        // The bar starts on a scale of 100 at 0. The first onSuccess replaces that scale with
        // total.
        showNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.d("SERVICE-ONCOMMAND", "onStartCommand");
        // Each run counts its files from zero.
        progress = total = failed = 0;


        // The intent must carry extras, because getExtras() is used without a check. A true
        // "selfstop" cancels a run; anything else starts caching.
        isStopped = intent.getExtras().getBoolean("selfstop");

        if (isStopped) {
            // The three subscriptions are assigned only in cacheModels; before any run there is
            // nothing to cancel. The run ends here.
            if (carSubscription != null) {
                // All three subscriptions are assigned together in cacheModels, so checking
                // carSubscription is enough to cover the other two.
                trademarkSubscription.unsubscribe();
                articleSubscription.unsubscribe();
                carSubscription.unsubscribe();
            }
            // clear unsubscribes every per-id fetch and empties the composite. Unlike unsubscribe,
            // it leaves the composite usable, so fetches from a later run can still be added.
            fetches.clear();
            stopSelf();
        } else {
            cacheModels();
        }

        // If the process is killed, the system does not restart the service with a null intent.
        // That matters because getExtras is read without a check.
        return START_NOT_STICKY;


    }


    @Override
    public void onDestroy() {
        Log.d("SERVICE-DESTROY", "DESTORY");
        // Covers the stop paths that do not cancel the notification themselves: a failure ending
        // the run, a "selfstop", a run with no documents and a car fetch error.
        notificationManager.cancel(notificationID);
        serviceState = false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through start intents.
        return null;
    }

    /**
     * The notification is ongoing, so the user cannot swipe it away while the service runs.
     */
    void showNotification() {
        //Notification

        notificationBuilder
                .setOngoing(true)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(getString(R.string.download))
                .setContentText(getString(R.string.downloading))
                .setProgress(100, 0, false);
        notification = notificationBuilder.build();
        notificationManager.notify(notificationID, notification);

    }


    // Prefetches trademarks, articles and cars together with their media into the cache
    public void cacheModels() {
        // The ids are emitted one after another on the calling thread. Each id starts its own
        // fetch on a new thread, and each result comes back on the main thread. A failed fetch is
        // dropped, because its error handler only reads the message.
        trademarkSubscription = Observable.just("2", "6", "3", "1", "7", "4", "5", "8").
                subscribe(s -> {
                    fetches.add(App.getApiManager().getTrademark(s).
                            subscribeOn(Schedulers.newThread()).
                            observeOn(AndroidSchedulers.mainThread()).
                            subscribe(trademark -> {
                                Observable.from(trademark.getContents()).subscribe(content -> {
                                    // Only the "Image" and "Video" content types queue a load; any
                                    // other type is skipped.
                                    if (content.getContentType().equals("Image")) {
                                        Glide.with(App.getContext())
                                                .load(content.getContent())
                                                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                                    } else if (content.getContentType().equals("Video")) {
                                        Glide.with(App.getContext())
                                                .load("http://img.youtube.com/vi" + content.getContent().substring(content.getContent().lastIndexOf("/")) + "/0.jpg")
                                                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                                    }
                                });
                                // Glide loads run asynchronously, so the trademark may be saved
                                // before its media have finished caching.
                                App.getDataManager().saveTrademark(trademark);
                                // Both image sizes are cached, so either one can be shown later
                                // from the cache.
                                Observable.from(trademark.getMedia().getImages()).subscribe(image -> {
                                    Glide.with(App.getContext())
                                            .load(image.getPhotoGood())
                                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                                    Glide.with(App.getContext())
                                            .load(image.getPhotoUrl())
                                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                                });
                                Log.d("Trademark", "loading...");
                                Observable.from(trademark.getMedia().getPhotos360s()).subscribe(photos360 -> {
                                    // A 360 photo is fetched twice: once as a raw file in the
                                    // cache directory, named from its URL, and once into Glide's
                                    // cache. Photos whose URLs give the same file name overwrite
                                    // each other's file.
                                    download(photos360.getPhotoUrl(), new File(getCacheDir(), FileUtil.extractFileNameFromURL(photos360.getPhotoUrl())).getAbsolutePath());
                                    Glide.with(App.getContext())
                                            .load(photos360.getPhotoUrl())
                                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                                });
                            }, throwable -> throwable.getLocalizedMessage()));
                });
        // This mirrors the trademark pipeline for the fixed article ids, with the same error
        // handling and the same caching of each media kind.
        articleSubscription = Observable.just("10", "20", "30", "40", "50", "60", "70")
                .subscribe(s -> {
                    fetches.add(App.getApiManager().getArticle(s).subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(article -> {
                                Observable.from(article.getContents()).subscribe(content -> {
                                    if (content.getContentType().equals("Image")) {
                                        Glide.with(App.getContext())
                                                .load(content.getContent())
                                                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                                    } else if (content.getContentType().equals("Video")) {
                                        Glide.with(App.getContext())
                                                .load("http://img.youtube.com/vi" + content.getContent().substring(content.getContent().lastIndexOf("/")) + "/0.jpg")
                                                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                                    }
                                });
                                App.getDataManager().saveArticle(article);
                                Observable.from(article.getMedia().getImages()).subscribe(image -> {
                                    Glide.with(App.getContext())
                                            .load(image.getPhotoUrl())
                                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                                    Glide.with(App.getContext())
                                            .load(image.getPhotoGood())
                                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                                });
                                Log.d("Article", "loading...");
                                Observable.from(article.getMedia().getPhotos360s()).subscribe(photos360 -> {

                                    download(photos360.getPhotoUrl(), new File(getCacheDir(), FileUtil.extractFileNameFromURL(photos360.getPhotoUrl())).getAbsolutePath());
                                    Glide.with(App.getContext())
                                            .load(photos360.getPhotoUrl())
                                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                                });
                            }, throwable -> throwable.getLocalizedMessage()));
                });
        // The car list is fetched on a new thread and handled on the main thread. Only this
        // pipeline decides when the run ends, through the document count.
        carSubscription = App.getApiManager().getCarsWithMedia()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(carModels -> {
                    // The document counts are summed into total in onNext before onCompleted
                    // starts any PDF download, so onSuccess always compares against the full
                    // count. total is added to here and set back at each start command.
                    Observable.from(carModels)
                            .map(carModel -> carModel.getMedia().getDocuments().size())
                            .subscribe(new Observer<Integer>() {
                                @Override
                                public void onCompleted() {
                                    // With no documents no PDF reports back, so the run ends here.
                                    if (total == 0) {
                                        stopSelf();
                                    }
                                    // stopSelf does not return from this method, so the cars are
                                    // still saved and their images queued even when there are no
                                    // documents.
                                    Observable.from(carModels)
                                            .subscribe(carModel -> {
                                                App.getDataManager().saveCar(carModel);
                                                Glide.with(App.getContext()).load(carModel.getImage()).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                                            });
                                    // Flattens every car's contents into one stream, so all
                                    // contents share the same image and video handling.
                                    Observable.from(carModels).flatMap(new Func1<CarModel, Observable<Content>>() {
                                        @Override
                                        public Observable<Content> call(CarModel carModel) {
                                            return Observable.from(carModel.getContents());
                                        }
                                    }).subscribe(content -> {
                                        if (content.getContentType().equals("Image")) {
                                            Glide.with(App.getContext())
                                                    .load(content.getContent())
                                                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                                        } else if (content.getContentType().equals("Video")) {

                                            Glide.with(App.getContext())
                                                    .load("http://img.youtube.com/vi" + content.getContent().substring(content.getContent().lastIndexOf("/")) + "/0.jpg")
                                                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                                        }
                                    });
                                    // Each stage starts from the previous stage's completion
                                    // callback: images first, then 360 thumbnails, then documents.
                                    // The PDFs therefore start only after all other car media have
                                    // been queued.
                                    Observable.from(carModels).flatMap(new Func1<CarModel, Observable<Image>>() {
                                        @Override
                                        public Observable<Image> call(CarModel carModel) {
                                            return Observable.from(carModel.getMedia().getImages());
                                        }
                                    }).subscribe(image -> {
                                        Glide.with(App.getContext())
                                                .load(image.getPhotoUrl())
                                                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                                        Glide.with(App.getContext())
                                                .load(image.getPhotoGood())
                                                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                                        Log.d("Photo", "loading...");
                                    }, throwable -> throwable.getLocalizedMessage(), () -> {
                                        Observable.from(carModels).flatMap(new Func1<CarModel, Observable<Photos360>>() {
                                            @Override
                                            public Observable<Photos360> call(CarModel carModel) {
                                                return Observable.from(carModel.getMedia().getPhotos360s());
                                            }
                                        }).subscribe(photos360 -> {
                                            // For cars only the 360 thumbnail is cached, and no
                                            // raw file is written.
                                            Glide.with(App.getContext())
                                                    .load(photos360.getImage_thumbnail())
                                                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                                            Log.d("360", "Loading...");
                                        }, throwable -> throwable.printStackTrace(), () -> {
                                            Observable.from(carModels).flatMap(new Func1<CarModel, Observable<Document>>() {
                                                @Override
                                                public Observable<Document> call(CarModel carModel) {
                                                    return Observable.from(carModel.getMedia().getDocuments());
                                                }
                                            }).subscribe(document -> {
                                                Log.d("pdf", "Loading...");
                                                // The pager downloads the PDF and reports back through onSuccess
                                                new RemotePDFViewPager(DownloadService.this, document.getPhotoUrl(), DownloadService.this);
                                            }, throwable -> throwable.printStackTrace());
                                        });
                                    });
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Integer integer) {
                                    // For three cars with 2, 0 and 3 documents, total becomes 5.
                                    total = total + integer;
                                }
                            });
                }, throwable -> stopSelf());
    }

    /**
     * Starts one thread per call and returns straight away. The caller gets no result, and any
     * failure ends the thread without a report, possibly leaving a partial file behind.
     */
    public void download(String url, String destinationPath) {
        new Thread(new Runnable() {
            public void run() {
                File file = new File(destinationPath);
                HttpURLConnection urlConnection = null;
                // Opening the stream creates or truncates the file before the connection is made.
                // The try-with-resources block closes the file on every path.
                try (FileOutputStream fileOutput = new FileOutputStream(file)) {
                    urlConnection = (HttpURLConnection) new URL(url).openConnection();
                    urlConnection.getContentLength();
                    int downloadedSize = 0;
                    int counter = 0;
                    int bufferLength = 0;
                    byte[] buffer = new byte[BUFFER_LEN];
                    InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());

                    // read returns -1 at the end of the stream. Because the buffer is never empty,
                    // a result of 0 cannot happen, so testing for greater than 0 ends the loop
                    // exactly at the end of the stream.
                    while ((bufferLength = inputStream.read(buffer)) > 0) {
                        fileOutput.write(buffer, 0, bufferLength);
                        downloadedSize += bufferLength;
                        counter += bufferLength;
                        if (counter > NOTIFY_PERIOD) {
                            counter = 0;
                        }
                    }
                } catch (MalformedURLException e) {

                } catch (IOException e) {

                } finally {
                    // The connection is released whether the copy finished or threw.
                    if (urlConnection != null)
                        urlConnection.disconnect();
                }
            }
        }).start();
    }


    /**
     * Handles each message by calling stopSelf with arg1 as a start id. The service stops only if
     * that id belongs to the most recent start command.
     */
    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            stopSelf(msg.arg1);
        }
    }

}
