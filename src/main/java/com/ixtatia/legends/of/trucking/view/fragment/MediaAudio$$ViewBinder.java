/*
 * Finds photo_recycler in the layout and puts it into MediaAudio's mRecyclerView, throwing if the
 * id is missing, and clears the field again on unbind.
 */
package com.ixtatia.legends.of.trucking.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.legends.of.trucking.R;

public class MediaAudio$$ViewBinder<T extends MediaAudio> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo_recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.photo_recycler, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
