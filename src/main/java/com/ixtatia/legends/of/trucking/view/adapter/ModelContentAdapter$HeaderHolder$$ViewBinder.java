/*
 * Connects a header row holder to its view: bind finds the view with id header under source and
 * casts it into mHeader, and unbind sets mHeader back to null.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.legends.of.trucking.R;

public class ModelContentAdapter$HeaderHolder$$ViewBinder<T extends ModelContentAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'mHeader'");
    target.mHeader = finder.castView(view, R.id.header, "field 'mHeader'");
  }

  @Override
  public void unbind(T target) {
    target.mHeader = null;
  }
}
