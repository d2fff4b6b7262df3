/*
 * Connects ModelDetailsActivity's fields and click handlers to the views in its inflated layout.
 * bind finds each view by resource id through the Finder, casts it to the field's type and stores
 * it on the target. It then attaches click listeners that send taps to share or
 * onDetailsBlockClick. unbind clears the same fields and leaves the listeners on the views. bind
 * needs the layout to be inflated first, because every lookup goes through findRequiredView and
 * fails if the id is missing.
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
 * Generic over T so that subclasses of ModelDetailsActivity bind through the same code. It writes
 * the target's package-private fields directly, so it has to sit in the activity's package.
 */
public class ModelDetailsActivity$$ViewBinder<T extends ModelDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds a view and casts it. The quoted description names the field or
   * method, so a missing view or a view of the wrong type fails with an error naming it. The
   * lookups run in a fixed order, but none of them depends on another.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener below goes on whatever view this
    // variable holds at that moment, which is the view found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.model_name, "field 'mModelName'");
    target.mModelName = (FontTextView) finder.castView(view, R.id.model_name, "field 'mModelName'");
    view = finder.findRequiredView(source, R.id.model_images, "field 'mMediaContainer'");
    target.mMediaContainer = (RecyclerView) finder.castView(view, R.id.model_images, "field 'mMediaContainer'");
    view = finder.findRequiredView(source, R.id.detail_images_block, "field 'mImageStrip'");
    target.mImageStrip = (RecyclerView) finder.castView(view, R.id.detail_images_block, "field 'mImageStrip'");
    view = finder.findRequiredView(source, R.id.the_end, "field 'mTheEnd'");
    target.mTheEnd = (TextView) finder.castView(view, R.id.the_end, "field 'mTheEnd'");
    // The share button is both a bound field and a click target, so its description names both.
    // The listener is set on the same view that was just cast into mShare.
    view = finder.findRequiredView(source, R.id.bt_share, "field 'mShare' and method 'share'");
    target.mShare = (Button) finder.castView(view, R.id.bt_share, "field 'mShare'");
    // A debouncing listener drops further taps until the main thread has handled the current one,
    // so a quick double tap calls share once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.share();
      }
    });
    view = finder.findRequiredView(source, R.id.model_content, "field 'mContentRecycler'");
    target.mContentRecycler = (RecyclerView) finder.castView(view, R.id.model_content, "field 'mContentRecycler'");
    // The scroll view is looked up under the layout root's own id. onDetailsBlockClick scrolls it
    // when an upper tab block is tapped.
    view = finder.findRequiredView(source, R.id.activity_model_details, "field 'mScrollView'");
    target.mScrollView = (NestedScrollView) finder.castView(view, R.id.activity_model_details, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.model_media_block2_scroll, "field 'mLayout'");
    target.mLayout = (HorizontalScrollView) finder.castView(view, R.id.model_media_block2_scroll, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.model_descr, "field 'modelDescr'");
    target.modelDescr = (TextView) finder.castView(view, R.id.model_descr, "field 'modelDescr'");
    view = finder.findRequiredView(source, R.id.model_years, "field 'modelYears'");
    target.modelYears = (TextView) finder.castView(view, R.id.model_years, "field 'modelYears'");
    view = finder.findRequiredView(source, R.id.prev_model, "field 'prevModel'");
    target.prevModel = (RecyclerView) finder.castView(view, R.id.prev_model, "field 'prevModel'");
    view = finder.findRequiredView(source, R.id.next_model, "field 'nextModel'");
    target.nextModel = (RecyclerView) finder.castView(view, R.id.next_model, "field 'nextModel'");
    view = finder.findRequiredView(source, R.id.model_start_year, "field 'startYear'");
    target.startYear = (TextView) finder.castView(view, R.id.model_start_year, "field 'startYear'");
    // The fourteen media tab blocks get no fields. Each one only gets a listener that passes the
    // tapped view on, so onDetailsBlockClick tells them apart by getId().
    view = finder.findRequiredView(source, R.id.details_photo, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDetailsBlockClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.details_audio, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDetailsBlockClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.details_video, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDetailsBlockClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.details_pdf, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDetailsBlockClick(view);
      }
    });
    // The ids ending in 1 are a second set of the same tabs and go to the same handler. In
    // onDetailsBlockClick, only the first set also scrolls the page.
    view = finder.findRequiredView(source, R.id.details_photo1, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDetailsBlockClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.details_audio1, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDetailsBlockClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.details_video1, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDetailsBlockClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.details_pdf1, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDetailsBlockClick(view);
      }
    });
    // The 360 blocks are required lookups too, so they must exist in the layout even when
    // showModel never makes them visible.
    view = finder.findRequiredView(source, R.id.details_360, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDetailsBlockClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.details_3601, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDetailsBlockClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.details_video360, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDetailsBlockClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.details_video3601, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDetailsBlockClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.details_interview, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDetailsBlockClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.details_interview1, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDetailsBlockClick(view);
      }
    });
  }

  /**
   * Nulls exactly the fourteen fields that bind set, so the activity no longer holds those views.
   * The tab blocks have no fields, so nothing is cleared for them, and their listeners stay
   * attached.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mModelName = null;
    target.mMediaContainer = null;
    target.mImageStrip = null;
    target.mTheEnd = null;
    target.mShare = null;
    target.mContentRecycler = null;
    target.mScrollView = null;
    target.mLayout = null;
    target.modelDescr = null;
    target.modelYears = null;
    target.prevModel = null;
    target.nextModel = null;
    target.startYear = null;
  }
}
