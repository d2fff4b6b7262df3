/*
 * Finds the image, play-icon and name views of a small 360-video row by id and stores them on the
 * row holder's three fields, and nulls those fields again on unbind.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

public class DetailsVideo360AdapterSmall$ViewHolder$$ViewBinder<T extends DetailsVideo360AdapterSmall.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source, and the quoted field name appears in
   * that failure; castView then assigns the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_item, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.image_item, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.play_video, "field 'mVideo'");
    target.mVideo = finder.castView(view, R.id.play_video, "field 'mVideo'");
    view = finder.findRequiredView(source, R.id.tx_name, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.tx_name, "field 'mTextView'");
  }

  /**
   * Clearing the references stops the holder from keeping the views; the fields stay null until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mVideo = null;
    target.mTextView = null;
  }
}
