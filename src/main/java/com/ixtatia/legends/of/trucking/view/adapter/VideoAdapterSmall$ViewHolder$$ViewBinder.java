/*
 * Fills and clears the three view fields of a VideoAdapterSmall row holder. bind looks each id up
 * in the source, casts the view to the field's type and stores it on the target; unbind nulls the
 * same three fields so the holder stops referring to the row's views.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

public class VideoAdapterSmall$ViewHolder$$ViewBinder<T extends com.ixtatia.legends.of.trucking.view.adapter.VideoAdapterSmall.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted field name is the label ButterKnife uses in its error message if the id
        // cannot be found in the source.
        view = finder.findRequiredView(source, R.id.image_item, "field 'mView'");
        target.mView = finder.castView(view, R.id.image_item, "field 'mView'");
        view = finder.findRequiredView(source, R.id.play_video, "field 'mVideo'");
        target.mVideo = finder.castView(view, R.id.play_video, "field 'mVideo'");
        view = finder.findRequiredView(source, R.id.tx_name, "field 'mTextView'");
        target.mTextView = finder.castView(view, R.id.tx_name, "field 'mTextView'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind set, keeping the two methods in step.
        target.mView = null;
        target.mVideo = null;
        target.mTextView = null;
    }

}
