/*
 * Shows one zoomable image from the URL given to newInstance. onCreateView binds the image view,
 * starts a Glide load that puts the drawable into it, and wraps the view in a PhotoViewAttacher
 * for zoom and pan. Each tap on the image posts a new ClickEvent on the default EventBus.
 */
package com.ixtatia.legends.of.trucking.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.event.ClickEvent;

import de.greenrobot.event.EventBus;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PagerImageFragment extends BaseFragment {
    @Bind(R.id.image) ImageView mImageView;
    private PhotoViewAttacher mAttacher;

    /**
     * The URL is stored under "url" and read back in onCreateView, so the image can still be
     * loaded after the fragment is recreated from its arguments.
     */
    public static PagerImageFragment newInstance(String url) {
        PagerImageFragment fragment = new PagerImageFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    public void onEvent(ClickEvent event) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pager_image, container, false);
        ButterKnife.bind(this, v);

        // The load starts before mAttacher is created: a cached image arrives at once, before it
        // exists, and the attacher reads it when created. The null checks in onResourceReady
        // cover that, or a result after the views are unbound.
        Glide.with(getContext())
                .load(getArguments().getString("url"))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (mImageView != null) {
                            mImageView.setImageDrawable(resource);
                            // update makes the attacher recompute its zoom matrix for the size of
                            // the new drawable.
                            if (mAttacher != null) mAttacher.update();
                        }
                    }
                });
        mAttacher = new PhotoViewAttacher(mImageView);

        mAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                EventBus.getDefault().post(new ClickEvent());
            }
        });
        return v;
    }

    @Override
    public
    @Nullable
    int getLayout() {
        // This class inflates the same layout itself in onCreateView rather than using the base
        // class's view.
        return R.layout.fragment_pager_image;
    }
}
