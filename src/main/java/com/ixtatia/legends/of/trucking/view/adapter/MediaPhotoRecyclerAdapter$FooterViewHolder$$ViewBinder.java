/*
 * Fills FooterViewHolder's mTheEnd field with the view whose id is R.id.the_end found in the given
 * source.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtatia.legends.of.trucking.R;

public class MediaPhotoRecyclerAdapter$FooterViewHolder$$ViewBinder<T extends MediaPhotoRecyclerAdapter.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks the id, and the string names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.the_end, "field 'mTheEnd'");
    target.mTheEnd = finder.castView(view, R.id.the_end, "field 'mTheEnd'");
  }

  /**
   * Clears the reference so the holder stops pointing at the view.
   */
  @Override public void unbind(T target) {
    target.mTheEnd = null;
  }
}
