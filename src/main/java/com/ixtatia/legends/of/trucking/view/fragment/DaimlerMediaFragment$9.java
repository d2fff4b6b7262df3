package com.ixtatia.legends.of.trucking.view.fragment;

import android.util.Log;

import com.ixtatia.legends.of.trucking.model.CarModel;
import com.ixtatia.legends.of.trucking.model.Media;
import com.ixtatia.legends.of.trucking.util.Utils;
import com.ixtatia.legends.of.trucking.view.adapter.ImageAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.ImageAdapterSmall;

import io.realm.RealmList;

import java.util.ArrayList;

import rx.Observable;
import rx.Observer;

/**
 * Collects media from a stream of CarModel items into the three shared lists, then shows them in
 * the fragment once the count check ends the stream.
 */
class DaimlerMediaFragment$9 implements Observer<CarModel> {
    final DaimlerMediaFragment this$0;
    final RealmList val$documents;
    final RealmList val$images;
    final RealmList val$photos360s;

    /**
     * Argument order is images, photos360s, documents; val$documents takes the third list, not the
     * first.
     */
    DaimlerMediaFragment$9(DaimlerMediaFragment this$0, RealmList realmList, RealmList realmList2, RealmList realmList3) {
        this.this$0 = this$0;
        this.val$images = realmList;
        this.val$photos360s = realmList2;
        this.val$documents = realmList3;
    }

    @Override
    public void onCompleted() {
        // Each just emits a single list, so zip yields exactly one combined value, in the order
        // images, photos360s, documents.
        Observable.zip(Observable.just(this.val$images), Observable.just(this.val$photos360s), Observable.just(this.val$documents), DaimlerMediaFragment$9$$Lambda$1.lambdaFactory$()).subscribe(DaimlerMediaFragment$9$$Lambda$2.lambdaFactory$(this), DaimlerMediaFragment$9$$Lambda$3.lambdaFactory$());
    }

    /**
     * Parameter order matches the zip order, which differs from the setter order below.
     */
    static Media buildMedia(RealmList images, RealmList photos360s, RealmList documents) {
        Media media = new Media();
        media.setImages(images);
        media.setDocuments(documents);
        media.setPhotos360s(photos360s);
        return media;
    }

    final void showMedia(Media media) {
        this.this$0.mImages = media.getImages();
        this.this$0.mPhotos360 = media.getPhotos360s();
        // Audio and video lists start empty here, so the audio and video views always end up
        // hidden below.
        this.this$0.mAudios = new ArrayList();
        this.this$0.mDocuments = media.getDocuments();
        this.this$0.mVideos = new ArrayList();
        if (Utils.isTablet(this.this$0.getContext())) {
            this.this$0.mGridLayoutManager.setSpanCount(4);
        }
        if (this.this$0.mImages.size() != 0) {
            this.this$0.photo.setVisibility(0);
        } else {
            this.this$0.photo.setVisibility(8);
        }
        if (this.this$0.mPhotos360.size() != 0) {
            this.this$0.details360.setVisibility(0);
        } else {
            this.this$0.details360.setVisibility(8);
        }
        // mVideo360 is not assigned in this method; its current value on the fragment decides this
        // view.
        if (this.this$0.mVideo360.size() != 0) {
            this.this$0.video360.setVisibility(0);
        } else {
            this.this$0.video360.setVisibility(8);
        }
        // An empty list hides the view before the network check runs.
        if (this.this$0.mAudios.size() == 0 || !Utils.isNetworkAvailable(this.this$0.getContext())) {
            this.this$0.audio.setVisibility(8);
        } else {
            this.this$0.audio.setVisibility(0);
        }
        if (this.this$0.mVideos.size() == 0 || !Utils.isNetworkAvailable(this.this$0.getContext())) {
            this.this$0.video.setVisibility(8);
        } else {
            this.this$0.video.setVisibility(0);
        }
        if (this.this$0.mDocuments.size() != 0) {
            this.this$0.pdf.setVisibility(0);
        } else {
            this.this$0.pdf.setVisibility(8);
        }
        if (Utils.isTablet(this.this$0.getContext())) {
            this.this$0.mRecyclerView.setAdapter(new ImageAdapterSmall(this.this$0.getContext(), this.this$0.mImages, new DaimlerMediaFragment$9$1(this), "fragment"));
        } else {
            this.this$0.mRecyclerView.setAdapter(new ImageAdapter(this.this$0.getContext(), this.this$0.mImages, new DaimlerMediaFragment$9$2(this), "fragment"));
        }
        if (Utils.isTablet(this.this$0.getContext())) {
            this.this$0.mGridLayoutManager.setSpanCount(4);
        }
        // Progress bar and dialog are closed only after the adapter is set.
        this.this$0.bar.setVisibility(8);
        this.this$0.mDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(CarModel carModel) {
        // count is raised before the check: with mSize 3, the calls reaching 1 and 2 copy media,
        // and the call reaching 3 runs onCompleted instead.
        this.this$0.count++;
        if (this.this$0.count <= this.this$0.mSize - 1) {
            Log.d("COUNTER", String.valueOf(this.this$0.count));
            if (carModel.isExistMedia()) {
                if (carModel.getMedia().getImages().size() != 0) {
                    Observable from = Observable.from(carModel.getMedia().getImages());
                    RealmList realmList = this.val$images;
                    // getClass() forces a NullPointerException here if the list is null, before
                    // the subscriber is built around it.
                    realmList.getClass();
                    from.subscribe(DaimlerMediaFragment$9$$Lambda$4.lambdaFactory$(realmList));
                }
                if (carModel.getMedia().getDocuments().size() != 0) {
                    Observable from = Observable.from(carModel.getMedia().getDocuments());
                    RealmList realmList = this.val$documents;
                    realmList.getClass();
                    from.subscribe(DaimlerMediaFragment$9$$Lambda$5.lambdaFactory$(realmList));
                }
                if (carModel.getMedia().getPhotos360s().size() != 0) {
                    Observable from = Observable.from(carModel.getMedia().getPhotos360s());
                    RealmList realmList = this.val$photos360s;
                    realmList.getClass();
                    from.subscribe(DaimlerMediaFragment$9$$Lambda$6.lambdaFactory$(realmList));
                    // Every path through the media branch returns, so onCompleted is reached only
                    // through the count check.
                    return;
                }
                return;
            }
            return;
        }
        onCompleted();
    }
}
