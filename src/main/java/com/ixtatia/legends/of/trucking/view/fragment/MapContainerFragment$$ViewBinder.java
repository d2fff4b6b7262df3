/*
 * Binds the map container's layout to MapContainerFragment: it finds the pager and the two tab
 * labels by id, casts them into the fragment's fields, and sends taps on either tab to onTabClick
 * and taps on the arrow image to onArrowClick. The arrow view is not kept in a field, so only its
 * listener ties it to the fragment. unbind clears the three fields so the fragment holds no views
 * after its view is destroyed.
 */
package com.ixtatia.legends.of.trucking.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixtatia.legends.of.trucking.R;

public class MapContainerFragment$$ViewBinder<T extends MapContainerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field or method in its message, if the layout lacks this
    // id, so the layout and these bindings must stay in step.
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.worldmap, "field 'mWorldmap' and method 'onTabClick'");
    target.mWorldmap = finder.castView(view, R.id.worldmap, "field 'mWorldmap'");
    // The debouncing listener ignores clicks that come in quick succession, so a double tap runs
    // onTabClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.factories, "field 'mFactories' and method 'onTabClick'");
    target.mFactories = finder.castView(view, R.id.factories, "field 'mFactories'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView4, "method 'onArrowClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArrowClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mPager = null;
    target.mWorldmap = null;
    target.mFactories = null;
  }
}
