/*
 * Connects Image360AdapterSmall.ViewHolder to its row layout. bind finds the required image_item
 * and tx_name views, casts each to its field's type and stores them in mImageView and mTextView.
 * unbind nulls both fields so the holder no longer keeps the views.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

public class Image360AdapterSmall$ViewHolder$$ViewBinder<T extends Image360AdapterSmall.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_item, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.image_item, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.tx_name, "field 'mTextView'");
        target.mTextView = finder.castView(view, R.id.tx_name, "field 'mTextView'");
    }

    @Override
    public void unbind(T target) {
        target.mImageView = null;
        target.mTextView = null;
    }
}
