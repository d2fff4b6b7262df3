/*
 * Fills a small image row holder's image and name fields from its layout by id, and clears both
 * fields on unbind.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.legends.of.trucking.R;

public class ImageAdapterSmall$ViewHolder$$ViewBinder<T extends ImageAdapterSmall.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument names the field in the error raised when the row layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.image_item, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.image_item, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tx_name, "field 'name'");
    target.name = finder.castView(view, R.id.tx_name, "field 'name'");
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
    target.name = null;
  }
}
