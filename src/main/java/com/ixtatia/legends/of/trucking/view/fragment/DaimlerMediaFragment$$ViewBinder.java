/*
 * Binds a DaimlerMediaFragment to views found under a source object. bind looks up each required
 * view by id and stores it in one of the fragment's fields, casting it where needed. It also
 * attaches debounced click listeners that forward to the fragment's handlers. bind must run before
 * those fields are read, and unbind sets them back to null. The model chooser and the search
 * button both call onSearchClick, and the six detail blocks share onDetailsBlockClick.
 */
package com.ixtatia.legends.of.trucking.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixtatia.legends.of.trucking.R;

public class DaimlerMediaFragment$$ViewBinder<T extends DaimlerMediaFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing instead of returning null; the description
    // string only names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.media_model_chooser, "field 'mModelChooser' and method 'onSearchClick'");
    // castView fits the found view to the field's declared type, and uses the id and description
    // only for its error.
    target.mModelChooser = finder.castView(view, R.id.media_model_chooser, "field 'mModelChooser'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a burst of taps
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSearchClick();
      }
    });
    view = finder.findRequiredView(source, R.id.the_end, "field 'theEnd'");
    target.theEnd = finder.castView(view, R.id.the_end, "field 'theEnd'");
    view = finder.findRequiredView(source, R.id.model_images, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.model_images, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.details_3601, "field 'details360' and method 'onDetailsBlockClick'");
    // Assigned without castView, so this and the other detail-block fields take the view as a
    // plain View.
    target.details360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The clicked view is passed on because all six detail blocks share this one handler.
        target.onDetailsBlockClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.details_photo1, "field 'photo' and method 'onDetailsBlockClick'");
    target.photo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDetailsBlockClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.details_video1, "field 'video' and method 'onDetailsBlockClick'");
    target.video = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDetailsBlockClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.details_pdf1, "field 'pdf' and method 'onDetailsBlockClick'");
    target.pdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDetailsBlockClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.details_video_3601, "field 'video360' and method 'onDetailsBlockClick'");
    target.video360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDetailsBlockClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.details_audio1, "field 'audio' and method 'onDetailsBlockClick'");
    target.audio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDetailsBlockClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.progress, "field 'bar'");
    target.bar = finder.castView(view, R.id.progress, "field 'bar'");
    // Only a listener is attached here; no field keeps this view, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.media_search, "method 'onSearchClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSearchClick();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "method 'onToolbarClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onToolbarClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here; the click listeners stay on the views and still refer to
    // the target.
    target.mModelChooser = null;
    target.theEnd = null;
    target.mRecyclerView = null;
    target.details360 = null;
    target.photo = null;
    target.video = null;
    target.pdf = null;
    target.video360 = null;
    target.audio = null;
    target.bar = null;
  }
}
