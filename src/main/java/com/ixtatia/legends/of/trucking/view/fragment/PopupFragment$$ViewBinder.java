/*
 * Binds the three views that PopupFragment marks with @Bind. bind finds each id in the given
 * source and stores the cast view in the matching field, and unbind sets those fields back to
 * null.
 */
package com.ixtatia.legends.of.trucking.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.legends.of.trucking.R;

public class PopupFragment$$ViewBinder<T extends com.ixtatia.legends.of.trucking.view.fragment.PopupFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used for each id, so a missing view fails with a message that names the
    // field.
    view = finder.findRequiredView(source, R.id.popup_year, "field 'mYear'");
    target.mYear = finder.castView(view, R.id.popup_year, "field 'mYear'");
    view = finder.findRequiredView(source, R.id.popup_close, "field 'mClose'");
    target.mClose = finder.castView(view, R.id.popup_close, "field 'mClose'");
    view = finder.findRequiredView(source, R.id.popup_recycler, "field 'mPopupRecycler'");
    target.mPopupRecycler = finder.castView(view, R.id.popup_recycler, "field 'mPopupRecycler'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the fragment's references to views that are no longer in use.
    target.mYear = null;
    target.mClose = null;
    target.mPopupRecycler = null;
  }
}
