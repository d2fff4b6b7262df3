/*
 * Fills PdfActivity's root frame from the layout by id and clears it on unbind.
 */
package com.ixtatia.legends.of.trucking.view.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.ixtatia.legends.of.trucking.R;

public class PdfActivity$$ViewBinder<T extends com.ixtatia.legends.of.trucking.view.activity.PdfActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Fails with an error naming the field if the layout has no llRoot.
    view = finder.findRequiredView(source, R.id.llRoot, "field 'root'");
    target.root = finder.castView(view, R.id.llRoot, "field 'root'");
  }

  @Override
  public void unbind(T target) {
    target.root = null;
  }
}
