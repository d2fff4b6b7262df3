/*
 * Binds a DrawerMenuFragment to its inflated views. bind looks up each required view by id in
 * source, stores three of them into the fragment's fields, and attaches click listeners that
 * forward to the fragment's handler methods, matching the ids in its @OnClick annotations. It must
 * run after the layout exists and before any handler can fire, because the handlers read the bound
 * fields; unbind clears those fields afterwards.
 */
package com.ixtatia.legends.of.trucking.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixtatia.legends.of.trucking.R;

public class DrawerMenuFragment$$ViewBinder<T extends DrawerMenuFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each listener is attached to whatever view
    // was found just before it.
    View view;
    // findRequiredView fails when the id is missing from source, and the description string names
    // the field or method in that error message.
    view = finder.findRequiredView(source, R.id.main_block, "field 'mainBlock'");
    // castView casts the found view to the field's declared type, here LinearLayout.
    target.mainBlock = finder.castView(view, R.id.main_block, "field 'mainBlock'");
    view = finder.findRequiredView(source, R.id.special_block, "field 'specialBlock'");
    target.specialBlock = finder.castView(view, R.id.special_block, "field 'specialBlock'");
    // close_drawer is both stored in a field and given a click listener, so its description names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.close_drawer, "field 'mCloseDrawer' and method 'onDrawerClose'");
    target.mCloseDrawer = finder.castView(view, R.id.close_drawer, "field 'mCloseDrawer'");
    // A debouncing listener drops rapid repeated clicks, so one tap calls onDrawerClose once and
    // the visibility toggling it does is not undone by a second, immediate tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerClose();
      }
    });
    // The seven item views all call onSpecialItemClick and pass the clicked view p0, so the
    // fragment tells them apart by switching on its id.
    view = finder.findRequiredView(source, R.id.truck, "method 'onSpecialItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpecialItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.engine, "method 'onSpecialItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpecialItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.technical, "method 'onSpecialItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpecialItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.safety, "method 'onSpecialItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpecialItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.design, "method 'onSpecialItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpecialItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.manufacture, "method 'onSpecialItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpecialItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNew, "method 'onSpecialItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpecialItemClick(p0);
      }
    });
    // The remaining buttons call handlers that take no arguments, because each one always does the
    // same thing.
    view = finder.findRequiredView(source, R.id.bt_special, "method 'onSpecialClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpecialClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_open_map, "method 'onMapClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_timeline, "method 'onTimeLineClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeLineClick();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_media, "method 'onMediaClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMediaClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_settings, "method 'onSettingsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.button, "method 'onSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
  }

  /**
   * Only the three stored fields are cleared; the click listeners stay on the views, which are
   * released along with the view hierarchy.
   */
  @Override
  public void unbind(T target) {
    target.mainBlock = null;
    target.specialBlock = null;
    target.mCloseDrawer = null;
  }
}
