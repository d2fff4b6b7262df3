package com.ixtatia.legends.of.trucking.view.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixtatia.legends.of.trucking.util.Utils;
import com.ixtatia.legends.of.trucking.view.widget.EndlessScrollListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Pages images from fragment.mImages into the grid's adapter as the user scrolls toward the end.
 */
class DaimlerMediaFragment$1 extends EndlessScrollListener {

  final DaimlerMediaFragment fragment;

  DaimlerMediaFragment$1(DaimlerMediaFragment daimlerMediaFragment, GridLayoutManager manager) {
    super(manager);
    this.fragment = daimlerMediaFragment;
  }

  @Override
  public void onLoadMore(int page, int totalItemsCount, RecyclerView recyclerView) {
    // Paging runs only while the photo block is visible and disabled. In any other state,
    // scrolling adds nothing.
    if (fragment.photo.getVisibility() == View.VISIBLE && !fragment.photo.isEnabled()) {
      // Appends the next 15 images after those already shown
      Observable
          .from(fragment.mImages)
          .skip(totalItemsCount)
          .take(15)
          .toList()
          .debounce(400, TimeUnit.MILLISECONDS)
          .subscribe(
              images -> addImages(images),
              Throwable::printStackTrace
          );
    }
  }

  void addImages(List newData) {
    // Tablets and phones use different adapters, and each batch goes only to the adapter for the
    // current device.
    if (Utils.isTablet(fragment.getContext())) {
      fragment.adapterSmall.addData(newData);
    } else {
      fragment.imageAdapter.addData(newData);
    }
  }
}
