/*
 * Connects an ImageFragment to its layout: bind looks up each required view by id in source, casts
 * it into the matching field of target, and attaches click listeners that call share, onGoToModel
 * and onBackClick. unbind later clears the fields again.
 */
package com.ixtatia.legends.of.trucking.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixtatia.legends.of.trucking.R;

public class ImageFragment$$ViewBinder<T extends ImageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The pager field is bound from R.id.card, not from an id named after the field; the quoted
    // text only labels the error findRequiredView raises when that view is absent from the layout.
    view = finder.findRequiredView(source, R.id.card, "field 'pager'");
    target.pager = finder.castView(view, R.id.card, "field 'pager'");
    view = finder.findRequiredView(source, R.id.description, "field 'descr'");
    target.descr = finder.castView(view, R.id.description, "field 'descr'");
    view = finder.findRequiredView(source, R.id.bt_share, "field 'mShare' and method 'share'");
    target.mShare = finder.castView(view, R.id.bt_share, "field 'mShare'");
    // Clicks go through a debouncing listener, so a second tap that arrives before the first has
    // been handled is ignored instead of calling share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.share();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_go_to_model, "field 'goToModel' and method 'onGoToModel'");
    target.goToModel = finder.castView(view, R.id.bt_go_to_model, "field 'goToModel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onGoToModel();
      }
    });
    view = finder.findRequiredView(source, R.id.rlToolbar, "field 'rlToolbar'");
    target.rlToolbar = finder.castView(view, R.id.rlToolbar, "field 'rlToolbar'");
    // The back button gets only a listener and no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.go_back, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.pager = null;
    target.descr = null;
    target.mShare = null;
    target.goToModel = null;
    target.rlToolbar = null;
  }
}
