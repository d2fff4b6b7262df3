/*
 * Connects a video tile holder to its views: bind fills mView from id image_item, mVideo from id
 * play_video and mTextView from id tx_name, each a required lookup.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.legends.of.trucking.R;

public class VideoAdapter$ViewHolder$$ViewBinder<T extends VideoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_item, "field 'mView'");
    target.mView = finder.castView(view, R.id.image_item, "field 'mView'");
    view = finder.findRequiredView(source, R.id.play_video, "field 'mVideo'");
    target.mVideo = finder.castView(view, R.id.play_video, "field 'mVideo'");
    view = finder.findRequiredView(source, R.id.tx_name, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.tx_name, "field 'mTextView'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the three fields that bind set, so the holder no longer refers to the
    // row views.
    target.mView = null;
    target.mVideo = null;
    target.mTextView = null;
  }
}
