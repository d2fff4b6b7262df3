/*
 * Looks up the year text, nested list and close icon of the tablet popup layout by id and stores
 * them in a PopupViewHolder's fields. findRequiredView fails with an error naming the quoted field
 * when an id is absent, and castView converts each view to its field's type.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

public class DividerAdapter$PopupViewHolder$$ViewBinder<T extends DividerAdapter.PopupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.popup_year, "field 'mYear'");
    target.mYear = finder.castView(view, R.id.popup_year, "field 'mYear'");
    view = finder.findRequiredView(source, R.id.popup_recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.popup_recycler, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.popup_close, "field 'mClose'");
    target.mClose = finder.castView(view, R.id.popup_close, "field 'mClose'");
  }

  /**
   * Nulls every bound field, so the holder stops holding references to the views once unbound.
   */
  @Override public void unbind(T target) {
    target.mYear = null;
    target.mRecyclerView = null;
    target.mClose = null;
  }
}
