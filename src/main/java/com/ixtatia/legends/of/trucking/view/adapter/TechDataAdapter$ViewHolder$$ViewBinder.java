/*
 * Connects an image tile holder to its views: bind fills mImageView from id image_item and name
 * from id tx_name, both required lookups, and unbind nulls the two fields.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.legends.of.trucking.R;

public class TechDataAdapter$ViewHolder$$ViewBinder<T extends TechDataAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_item, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.image_item, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tx_name, "field 'name'");
    target.name = finder.castView(view, R.id.tx_name, "field 'name'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both fields drops the holder's references to the row views.
    target.mImageView = null;
    target.name = null;
  }
}
