/*
 * Finds the view with id generation in an item layout and stores it in a
 * GenerationModelAdapter.ViewHolder's generation field, failing with the field name when it is
 * absent, and sets that field back to null on unbind.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

public class GenerationModelAdapter$ViewHolder$$ViewBinder<T extends GenerationModelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.generation, "field 'generation'");
    target.generation = finder.castView(view, R.id.generation, "field 'generation'");
  }

  @Override public void unbind(T target) {
    target.generation = null;
  }
}
