/*
 * Binds the drawer details fragment's views to its fields and click handlers. bind looks up each
 * view by resource id in source, casts it to the field's type and assigns it to the target. It
 * then attaches click listeners that forward to the target's two handler methods. unbind clears
 * the ten view fields so the fragment lets go of those views, but the click listeners stay on the
 * views.
 */
package com.ixtatia.legends.of.trucking.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixtatia.legends.of.trucking.R;

public class DrawerDetailsFragment$$ViewBinder<T extends DrawerDetailsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup is required: ButterKnife throws if the id is missing, and the quoted
        // description names the field in the message. castView reports a view of the wrong type in
        // the same way.
        View view = (View) finder.findRequiredView(source, R.id.brand_ico, "field 'brandIco'");
        target.brandIco = (ImageView) finder.castView(view, R.id.brand_ico, "field 'brandIco'");
        view = (View) finder.findRequiredView(source, R.id.brandTitle, "field 'brandTitle'");
        target.brandTitle = (TextView) finder.castView(view, R.id.brandTitle, "field 'brandTitle'");
        view = (View) finder.findRequiredView(source, R.id.founded, "field 'founded'");
        target.founded = (TextView) finder.castView(view, R.id.founded, "field 'founded'");
        view = (View) finder.findRequiredView(source, R.id.founders, "field 'founders'");
        target.founders = (TextView) finder.castView(view, R.id.founders, "field 'founders'");
        view = (View) finder.findRequiredView(source, R.id.products, "field 'products'");
        target.products = (TextView) finder.castView(view, R.id.products, "field 'products'");
        view = (View) finder.findRequiredView(source, R.id.headquarters, "field 'headquarters'");
        target.headquarters = (TextView) finder.castView(view, R.id.headquarters, "field 'headquarters'");
        // The four label fields are bound to ids textView8 through textView11, in the order
        // founded, founders, headquarters, products.
        view = (View) finder.findRequiredView(source, R.id.textView8, "field 'tvFoundedLabel'");
        target.tvFoundedLabel = (TextView) finder.castView(view, R.id.textView8, "field 'tvFoundedLabel'");
        view = (View) finder.findRequiredView(source, R.id.textView9, "field 'tvFoundersLabel'");
        target.tvFoundersLabel = (TextView) finder.castView(view, R.id.textView9, "field 'tvFoundersLabel'");
        view = (View) finder.findRequiredView(source, R.id.textView10, "field 'tvHeadLabel'");
        target.tvHeadLabel = (TextView) finder.castView(view, R.id.textView10, "field 'tvHeadLabel'");
        view = (View) finder.findRequiredView(source, R.id.textView11, "field 'tvProductLabel'");
        target.tvProductLabel = (TextView) finder.castView(view, R.id.textView11, "field 'tvProductLabel'");
        ((View) finder.findRequiredView(source, R.id.close_drawer, "method 'onCloseDrawer'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseDrawer();
            }
        });
        ((View) finder.findRequiredView(source, R.id.bt_learn_more, "method 'onLearnMoreClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLearnMoreClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared. The listeners set in bind still capture target and are
        // not detached here.
        target.brandIco = null;
        target.brandTitle = null;
        target.founded = null;
        target.founders = null;
        target.products = null;
        target.headquarters = null;
        target.tvFoundedLabel = null;
        target.tvFoundersLabel = null;
        target.tvHeadLabel = null;
        target.tvProductLabel = null;
    }
}
