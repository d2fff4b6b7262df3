/*
 * Looks up the one image view of a model image row by id, casts it into the holder's field, and
 * clears that field on unbind.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.legends.of.trucking.R;

public class ImageModelAdapter$ViewHolder$$ViewBinder<T extends ImageModelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without this id fails here, naming the field.
    view = finder.findRequiredView(source, R.id.image_item, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.image_item, "field 'mImageView'");
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
  }
}
