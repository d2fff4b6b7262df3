/*
 * Binds SearchFragment's views and clicks for ButterKnife. bind looks up each required view in the
 * source by resource id and casts it into the matching field of the target. It also attaches click
 * listeners that forward to the fragment's onSearch, onToolbar and onDetailsBlockClick methods.
 * unbind only nulls the seven view fields, so the listeners stay on the views. Each quoted string
 * describes one binding and appears in the error raised when a view is missing or has the wrong
 * type.
 */
package com.ixtatia.legends.of.trucking.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

/**
 * Typed on T extends SearchFragment so one binder serves the fragment and its subclasses. It
 * writes straight into the target's fields, so those fields must not be private.
 */
public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.media_model_chooser, "field 'mEditText'");
    // castView converts the found View to the field's declared type and fails if the layout holds
    // a view of a different class under that id.
    target.mEditText = finder.castView(view, R.id.media_model_chooser, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.media_header, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.media_header, "field 'tvTitle'");
    // One lookup serves both the field and the click method, so the listener is attached to the
    // same view instance stored in media_search.
    view = finder.findRequiredView(source, R.id.media_search, "field 'media_search' and method 'onSearch'");
    target.media_search = finder.castView(view, R.id.media_search, "field 'media_search'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts one search
    // rather than two back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.model_images, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.model_images, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.all_result, "field 'tvAllResult'");
    target.tvAllResult = finder.castView(view, R.id.all_result, "field 'tvAllResult'");
    // The toolbar is looked up only for its click; no field holds it.
    view = finder.findRequiredView(source, R.id.toolbar, "method 'onToolbar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToolbar();
      }
    });
    // All eleven category blocks route to onDetailsBlockClick and pass the clicked view, whose id
    // the handler switches on to choose the category.
    view = finder.findRequiredView(source, R.id.details_photo1, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetailsBlockClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.details_audio1, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetailsBlockClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.details_video1, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetailsBlockClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.details_pdf1, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetailsBlockClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.details_3601, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetailsBlockClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.details_car1, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetailsBlockClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.details_article1, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetailsBlockClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.details_video_3601, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetailsBlockClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.details_interview1, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetailsBlockClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.details_tech1, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetailsBlockClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.details_tm1, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetailsBlockClick(v);
      }
    });

  }

  /**
   * Clears only the fields set in bind, so the fragment stops holding views once its layout is
   * gone. The click listeners set above remain on those views.
   */
  @Override
  public void unbind(T target) {
    target.mEditText = null;
    target.tvCount = null;
    target.tvTitle = null;
    target.media_search = null;
    target.tvNoData = null;
    target.mRecyclerView = null;
    target.tvAllResult = null;
  }
}
