/*
 * Wires a TimeLineFragment's fields and click handlers to views found under a source root through
 * ButterKnife's Finder. bind looks up each required view by id, casts it into the matching field,
 * and attaches debouncing click listeners that call onStartClick and onTravelClick. unbind clears
 * the seven fields again, so bind must run before the fragment touches them.
 */
package com.ixtatia.legends.of.trucking.view.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aigestudio.wheelpicker.WheelPicker;
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.view.widget.ClickView;
import com.ixtatia.legends.of.trucking.view.widget.ExpanderView;
import com.ixtatia.legends.of.trucking.view.widget.YearView;

public class TimeLineFragment$$ViewBinder<T extends com.ixtatia.legends.of.trucking.view.fragment.TimeLineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted description is
    // what its error message names.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = finder.castView(view, R.id.view, "field 'view'");
    view = finder.findRequiredView(source, R.id.text, "field 'textLayout'");
    target.textLayout = finder.castView(view, R.id.text, "field 'textLayout'");
    view = finder.findRequiredView(source, R.id.start_travel, "field 'mStartTravel' and method 'onStartClick'");
    target.mStartTravel = finder.castView(view, R.id.start_travel, "field 'mStartTravel'");
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // debounced, so a quick double tap calls onStartClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onStartClick();
      }
    });
    view = finder.findRequiredView(source, R.id.year_enter, "field 'mEditYear'");
    target.mEditYear = finder.castView(view, R.id.year_enter, "field 'mEditYear'");
    view = finder.findRequiredView(source, R.id.year, "field 'yearView'");
    target.yearView = finder.castView(view, R.id.year, "field 'yearView'");
    view = finder.findRequiredView(source, R.id.click, "field 'clickView'");
    target.clickView = finder.castView(view, R.id.click, "field 'clickView'");
    // close_travel is found only to attach onTravelClick; it has no field, so unbind never touches
    // it.
    view = finder.findRequiredView(source, R.id.close_travel, "method 'onTravelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onTravelClick();
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.mScrollView = null;
    target.view = null;
    target.textLayout = null;
    target.mStartTravel = null;
    target.mEditYear = null;
    target.yearView = null;
    target.clickView = null;
  }
}
