/*
 * Connects SpecialDetailsActivity to its inflated layout. bind looks up nine views by id and
 * stores each in an activity field. It then attaches one click listener to each of sixteen media
 * block views, and every listener forwards the tapped view to onDetailsBlockClick. unbind later
 * clears the nine fields. bind must run after the activity's layout is set, because every lookup
 * is a required one and fails when its id is not found in the source.
 */
package com.ixtatia.legends.of.trucking.view.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

/**
 * The binder writes straight into the target's fields, so those fields cannot be private.
 * Package-private members are only visible inside their package, which is why the binder sits in
 * the activity's package.
 */
public class SpecialDetailsActivity$$ViewBinder<T extends SpecialDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call takes a description string that the finder puts into its error
   * message when the id is missing. castView converts the found view to the type of the field it
   * is assigned to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.model_name, "field 'mModelName'");
    target.mModelName = finder.castView(view, R.id.model_name, "field 'mModelName'");
    view = finder.findRequiredView(source, R.id.model_images, "field 'mMediaContainer'");
    target.mMediaContainer = finder.castView(view, R.id.model_images, "field 'mMediaContainer'");
    view = finder.findRequiredView(source, R.id.the_end, "field 'mTheEnd'");
    target.mTheEnd = finder.castView(view, R.id.the_end, "field 'mTheEnd'");
    view = finder.findRequiredView(source, R.id.bt_share, "field 'mShare'");
    target.mShare = finder.castView(view, R.id.bt_share, "field 'mShare'");
    view = finder.findRequiredView(source, R.id.model_content, "field 'mContentRecycler'");
    target.mContentRecycler = finder.castView(view, R.id.model_content, "field 'mContentRecycler'");
    // The page's root scroll container is bound as an ordinary field; the activity scrolls it when
    // a header block is tapped.
    view = finder.findRequiredView(source, R.id.activity_model_details, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.activity_model_details, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.model_media_block2_scroll, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.model_media_block2_scroll, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.model_descr, "field 'modelDescr'");
    target.modelDescr = finder.castView(view, R.id.model_descr, "field 'modelDescr'");
    // Each of the sixteen blocks gets its own listener instance, yet all of them call the same
    // activity method, which tells them apart by the id of the view it receives.
    // DebouncingOnClickListener, from the binding library, drops a click that follows another too
    // quickly, so a double tap does not swap the media list twice.
    view = finder.findRequiredView(source, R.id.details_photo, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // target is captured as final, so this listener keeps calling the activity instance it was
        // bound to, even after unbind has run.
        target.onDetailsBlockClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_audio, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onDetailsBlockClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_video, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onDetailsBlockClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_pdf, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onDetailsBlockClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_photo1, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onDetailsBlockClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_audio1, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onDetailsBlockClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_video1, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onDetailsBlockClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_pdf1, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onDetailsBlockClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_360, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onDetailsBlockClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_3601, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onDetailsBlockClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_video360, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onDetailsBlockClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_video3601, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onDetailsBlockClick(p0);
      }
    });
    // The interview and technical pairs are bound tab variant first. The order does not matter,
    // since each listener is independent of the others.
    view = finder.findRequiredView(source, R.id.details_interview1, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onDetailsBlockClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_interview, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onDetailsBlockClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_technical1, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onDetailsBlockClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_technical, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onDetailsBlockClick(p0);
      }
    });
  }

  /**
   * Only the nine view fields are cleared; nothing here removes the click listeners set in bind,
   * so they stay on their views. A missing view would already have failed in bind, so every
   * cleared field was set.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mModelName = null;
    target.mMediaContainer = null;
    target.mTheEnd = null;
    target.mShare = null;
    target.mContentRecycler = null;
    target.mScrollView = null;
    target.mLayout = null;
    target.modelDescr = null;
  }
}
