/*
 * Wires the trademark details screen's layout into its activity. bind looks up each view the
 * activity keeps by resource id, casts it to the field's declared type and stores it in that
 * field. It then attaches click listeners that forward taps to the activity's share and
 * onDetailsBlockClick methods, and unbind later clears the same view fields. bind must run after
 * the activity's content view is set, because every lookup searches the view tree in source; the
 * activity calls it right after setContentView.
 */
package com.ixtatia.legends.of.trucking.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixtatia.legends.of.trucking.R;

/**
 * Typed on the activity itself, so it writes the activity's package-private fields directly. Any
 * field name, type or id changed in the activity has to change here too.
 */
public class TrademarkDetailsActivity$$ViewBinder<T extends com.ixtatia.legends.of.trucking.view.activity.TrademarkDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order on one reused local: 26 field bindings, then 15 click
   * bindings. Every lookup is required. If the layout lacks one of these ids, binding stops with
   * an error whose message carries the quoted description, such as "field 'mToolbar'", naming the
   * member that failed.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    // castView converts to the field's type, inferred from the assignment. A view of another class
    // under that id fails here with the same descriptive message, rather than with a bare cast
    // error later.
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.trademark_tag, "field 'tag'");
    target.tag = finder.castView(view, R.id.trademark_tag, "field 'tag'");
    view = finder.findRequiredView(source, R.id.trademark_intro, "field 'intro'");
    target.intro = finder.castView(view, R.id.trademark_intro, "field 'intro'");
    // Ids and field names need not agree: logo comes from detail_images_block, mMediaContainer
    // from model_images, mScrollView from activity_model_details, mLayout from
    // model_media_block2_scroll and end from the_end. Search the layout by id, not by field name,
    // when tracing a view.
    view = finder.findRequiredView(source, R.id.detail_images_block, "field 'logo'");
    target.logo = finder.castView(view, R.id.detail_images_block, "field 'logo'");
    view = finder.findRequiredView(source, R.id.model_images, "field 'mMediaContainer'");
    target.mMediaContainer = finder.castView(view, R.id.model_images, "field 'mMediaContainer'");
    view = finder.findRequiredView(source, R.id.trademark_name, "field 'name'");
    target.name = finder.castView(view, R.id.trademark_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.founded, "field 'founded'");
    target.founded = finder.castView(view, R.id.founded, "field 'founded'");
    view = finder.findRequiredView(source, R.id.founders, "field 'founders'");
    target.founders = finder.castView(view, R.id.founders, "field 'founders'");
    view = finder.findRequiredView(source, R.id.products, "field 'products'");
    target.products = finder.castView(view, R.id.products, "field 'products'");
    view = finder.findRequiredView(source, R.id.headquarters, "field 'headquarters'");
    target.headquarters = finder.castView(view, R.id.headquarters, "field 'headquarters'");
    view = finder.findRequiredView(source, R.id.activity_model_details, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.activity_model_details, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.website, "field 'website'");
    target.website = finder.castView(view, R.id.website, "field 'website'");
    view = finder.findRequiredView(source, R.id.services, "field 'services'");
    target.services = finder.castView(view, R.id.services, "field 'services'");
    view = finder.findRequiredView(source, R.id.area_served, "field 'areaServed'");
    target.areaServed = finder.castView(view, R.id.area_served, "field 'areaServed'");
    view = finder.findRequiredView(source, R.id.owner, "field 'owner'");
    target.owner = finder.castView(view, R.id.owner, "field 'owner'");
    view = finder.findRequiredView(source, R.id.model_media_block2_scroll, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.model_media_block2_scroll, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.the_end, "field 'end'");
    target.end = finder.castView(view, R.id.the_end, "field 'end'");
    view = finder.findRequiredView(source, R.id.rlFounder, "field 'rlFounder'");
    target.rlFounder = finder.castView(view, R.id.rlFounder, "field 'rlFounder'");
    view = finder.findRequiredView(source, R.id.rlFounders, "field 'rlFounders'");
    target.rlFounders = finder.castView(view, R.id.rlFounders, "field 'rlFounders'");
    view = finder.findRequiredView(source, R.id.rlArea_served, "field 'rlArea_served'");
    target.rlArea_served = finder.castView(view, R.id.rlArea_served, "field 'rlArea_served'");
    view = finder.findRequiredView(source, R.id.rlHeadquarters, "field 'rlHeadquarters'");
    target.rlHeadquarters = finder.castView(view, R.id.rlHeadquarters, "field 'rlHeadquarters'");
    view = finder.findRequiredView(source, R.id.rlOwner, "field 'rlOwner'");
    target.rlOwner = finder.castView(view, R.id.rlOwner, "field 'rlOwner'");
    view = finder.findRequiredView(source, R.id.rlServices, "field 'rlServices'");
    target.rlServices = finder.castView(view, R.id.rlServices, "field 'rlServices'");
    view = finder.findRequiredView(source, R.id.rlWebsite, "field 'rlWebsite'");
    target.rlWebsite = finder.castView(view, R.id.rlWebsite, "field 'rlWebsite'");
    view = finder.findRequiredView(source, R.id.rlProducts, "field 'rlProducts'");
    target.rlProducts = finder.castView(view, R.id.rlProducts, "field 'rlProducts'");
    view = finder.findRequiredView(source, R.id.model_content, "field 'mContentRecycler'");
    target.mContentRecycler = finder.castView(view, R.id.model_content, "field 'mContentRecycler'");
    // Click bindings start here. For these the view is looked up only to attach a listener and is
    // not kept in any field.
    view = finder.findRequiredView(source, R.id.bt_share, "method 'share'");
    // DebouncingOnClickListener ignores a second rapid tap until the first has been dispatched, so
    // a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        // share takes no view, so the tapped view passed in is ignored.
        target.share();
      }
    });
    // All fourteen media tab buttons, in both rows, go to one handler, which tells them apart only
    // by the tapped view's id.
    view = finder.findRequiredView(source, R.id.details_photo, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        // Passing p0 through is what lets onDetailsBlockClick know which of the fourteen buttons
        // fired.
        target.onDetailsBlockClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_audio, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onDetailsBlockClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_video, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onDetailsBlockClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_pdf, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onDetailsBlockClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_photo1, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onDetailsBlockClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_audio1, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onDetailsBlockClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_video1, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onDetailsBlockClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_pdf1, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onDetailsBlockClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_360, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onDetailsBlockClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_3601, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onDetailsBlockClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_video360, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onDetailsBlockClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_video3601, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onDetailsBlockClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_interview, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onDetailsBlockClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_interview1, "method 'onDetailsBlockClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onDetailsBlockClick(p0);
      }
    });
  }

  /**
   * Nulls each of the 26 view fields so the activity stops holding its views. The click listeners
   * set in bind stay on the views, and the fields must not be read again until the next bind.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.tag = null;
    target.intro = null;
    target.logo = null;
    target.mMediaContainer = null;
    target.name = null;
    target.founded = null;
    target.founders = null;
    target.products = null;
    target.headquarters = null;
    target.mScrollView = null;
    target.website = null;
    target.services = null;
    target.areaServed = null;
    target.owner = null;
    target.mLayout = null;
    target.end = null;
    target.rlFounder = null;
    target.rlFounders = null;
    target.rlArea_served = null;
    target.rlHeadquarters = null;
    target.rlOwner = null;
    target.rlServices = null;
    target.rlWebsite = null;
    target.rlProducts = null;
    target.mContentRecycler = null;
  }
}
