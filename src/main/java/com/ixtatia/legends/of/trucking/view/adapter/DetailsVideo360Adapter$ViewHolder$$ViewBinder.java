/*
 * Looks up the image and caption views of a 360° video row by id and stores them in the holder's
 * fields; unbind clears them again. If the layout lacks either id, findRequiredView fails and
 * reports the quoted field name. castView checks each view's type against its field.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

public class DetailsVideo360Adapter$ViewHolder$$ViewBinder<T extends DetailsVideo360Adapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_item, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.image_item, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.tx_name, "field 'mTextView'");
        target.mTextView = finder.castView(view, R.id.tx_name, "field 'mTextView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields drops the holder's hold on the inflated views after unbinding.
        target.mImageView = null;
        target.mTextView = null;
    }
}
