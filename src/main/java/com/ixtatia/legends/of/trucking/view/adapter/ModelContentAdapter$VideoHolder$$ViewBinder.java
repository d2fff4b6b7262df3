/*
 * Connects a video row holder to its two views: bind fills mVideo from id video and mPlay from id
 * play_video, each a required lookup, and unbind clears both fields.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.legends.of.trucking.R;

public class ModelContentAdapter$VideoHolder$$ViewBinder<T extends ModelContentAdapter.VideoHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video, "field 'mVideo'");
    target.mVideo = finder.castView(view, R.id.video, "field 'mVideo'");
    // The play overlay is a required lookup too, so the row layout must contain both ids.
    view = finder.findRequiredView(source, R.id.play_video, "field 'mPlay'");
    target.mPlay = finder.castView(view, R.id.play_video, "field 'mPlay'");
  }

  @Override
  public void unbind(T target) {
    target.mVideo = null;
    target.mPlay = null;
  }
}
