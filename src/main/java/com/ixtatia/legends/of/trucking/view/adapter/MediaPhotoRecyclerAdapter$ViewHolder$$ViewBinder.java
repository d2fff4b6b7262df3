/*
 * Fills ViewHolder's mImageView field with the view whose id is R.id.photo_item_image found in the
 * given source.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixtatia.legends.of.trucking.R;

public class MediaPhotoRecyclerAdapter$ViewHolder$$ViewBinder<T extends MediaPhotoRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without this id makes findRequiredView fail, naming the field in the message.
    view = finder.findRequiredView(source, R.id.photo_item_image, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.photo_item_image, "field 'mImageView'");
  }

  /**
   * Drops the view reference held by the holder.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
  }
}
