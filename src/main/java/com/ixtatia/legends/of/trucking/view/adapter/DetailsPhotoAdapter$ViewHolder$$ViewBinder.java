/*
 * Looks up the single photo view of a photo row by its id and stores it in mImageView. If the
 * layout lacks that id, the lookup fails and reports the quoted field name. unbind sets the field
 * back to null.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixtatia.legends.of.trucking.R;

public class DetailsPhotoAdapter$ViewHolder$$ViewBinder<T extends DetailsPhotoAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.photo_item_image, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.photo_item_image, "field 'mImageView'");
    }

    @Override
    public void unbind(T target) {
        target.mImageView = null;
    }
}
