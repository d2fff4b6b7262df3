/*
 * Connects Image360Adapter.ViewHolder to its row layout. bind finds the required view for each id,
 * casts it to the field's type and stores it in mImageView and name, and unbind sets both fields
 * back to null.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

public class Image360Adapter$ViewHolder$$ViewBinder<T extends Image360Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field in the error raised when the id is absent.
        view = finder.findRequiredView(source, R.id.image_item, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.image_item, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.tx_name, "field 'name'");
        target.name = finder.castView(view, R.id.tx_name, "field 'name'");
    }

    @Override
    public void unbind(T target) {
        target.mImageView = null;
        target.name = null;
    }
}
