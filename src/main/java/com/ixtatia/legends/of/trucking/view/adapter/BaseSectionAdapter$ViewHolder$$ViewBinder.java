/*
 * Fills the car list row holder's image, name and years views from its item view by id, and clears
 * them on unbind.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtatia.legends.of.trucking.R;

public class BaseSectionAdapter$ViewHolder$$ViewBinder<T extends BaseSectionAdapter.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // Each missing id or wrong view type fails at once with an error naming the field, so both
    // popup layouts must contain all three ids.
    target.mCarImage = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.item_car_imageview, "field 'mCarImage'"), R.id.item_car_imageview, "field 'mCarImage'"));
    target.mCarName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.item_car_name, "field 'mCarName'"), R.id.item_car_name, "field 'mCarName'"));
    target.mYears = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.popup_years, "field 'mYears'"), R.id.popup_years, "field 'mYears'"));
  }

  @Override
  public void unbind(T target)
  {
    // Clears the holder's view references after use.
    target.mCarImage = null;
    target.mCarName = null;
    target.mYears = null;
  }
}
