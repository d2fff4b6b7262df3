/*
 * Wires the settings screen's views to SettingsFragment by id and routes their taps to its
 * handlers. bind looks up each required view in source, casts it into the matching field, and for
 * clickable views attaches a DebouncingOnClickListener that calls the fragment method. The quoted
 * descriptions only label the field or method in ButterKnife's error if a view is missing or of
 * the wrong type. unbind clears the six view fields but leaves the listeners on the views.
 */
package com.ixtatia.legends.of.trucking.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixtatia.legends.of.trucking.R;

public class SettingsFragment$$ViewBinder<T extends SettingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ring_progress, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.ring_progress, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.download_planned, "field 'planned'");
    target.planned = finder.castView(view, R.id.download_planned, "field 'planned'");
    view = finder.findRequiredView(source, R.id.size_downloaded, "field 'sizeDownloaded'");
    target.sizeDownloaded = finder.castView(view, R.id.size_downloaded, "field 'sizeDownloaded'");
    view = finder.findRequiredView(source, R.id.download_data, "field 'downloadData' and method 'onDownloadClick'");
    target.downloadData = finder.castView(view, R.id.download_data, "field 'downloadData'");
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick call, so one
    // tap starts at most one download request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onDownloadClick();
      }
    });
    view = finder.findRequiredView(source, R.id.info, "field 'mInfo' and method 'onInfoClick'");
    target.mInfo = finder.castView(view, R.id.info, "field 'mInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onInfoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.delete_data, "field 'deleteData' and method 'deleteData'");
    target.deleteData = finder.castView(view, R.id.delete_data, "field 'deleteData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.deleteData();
      }
    });
    // back and stop_download have no field; they only get a click listener.
    view = finder.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.stop_download, "method 'stopDownload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.stopDownload();
      }
    });
  }

  /**
   * Nulling the fields drops the fragment's references to views that are being destroyed; the two
   * listener-only views hold nothing on the fragment side.
   */
  @Override public void unbind(T target) {
    target.mProgressBar = null;
    target.planned = null;
    target.sizeDownloaded = null;
    target.downloadData = null;
    target.mInfo = null;
    target.deleteData = null;
  }
}
