/*
 * Finds the image view by id and puts it into PagerImageFragment's mImageView, throwing if the
 * layout lacks it; unbind sets the field back to null.
 */
package com.ixtatia.legends.of.trucking.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.legends.of.trucking.R;

public class PagerImageFragment$$ViewBinder<T extends PagerImageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.image, "field 'mImageView'");
  }

  @Override
  public void unbind(T target) {
    target.mImageView = null;
  }
}
