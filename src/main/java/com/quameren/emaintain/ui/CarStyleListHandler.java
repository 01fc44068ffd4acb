/*
 * Fills the style edit screen from a loaded style list. It builds parallel name and id arrays,
 * finds the index of the currently named style, applies a default choice, and then opens the
 * chooser.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.quameren.emaintain.data.model.CarStyle;

import java.util.List;

class CarStyleListHandler extends com.quameren.emaintain.api.handler.CarStyleListHandler
{
  final CarStyleEditActivity activity;

  CarStyleListHandler(CarStyleEditActivity styleEditActivity, Activity activity)
  {
    super(activity);
    this.activity = styleEditActivity;
  }

  @Override
  public void onCarStylesLoaded(List<CarStyle> carStyles)
  {
    this.activity.styleNames = new String[carStyles.size()];
    this.activity.styleIds = new String[carStyles.size()];
    for (int i = 0; i < carStyles.size(); ++i)
    {
      // selectedIndex ends at the last style whose name equals the current name; with no match it
      // keeps its earlier value.
      if (carStyles.get(i).getName().equals(this.activity.styleName))
        this.activity.selectedIndex = i;
      this.activity.styleNames[i] = carStyles.get(i).getName();
      this.activity.styleIds[i] = carStyles.get(i).getId();
    }
    this.activity.styleView.setVisibility(View.VISIBLE);
    selectFirstStyleIfNone();
    this.activity.showStyleChooser();
  }

  // Falls back to the first style when none is selected yet.
  public void selectFirstStyleIfNone()
  {
    // Either value being empty counts as no selection, so a name without an id is also replaced by
    // the first style.
    if ((TextUtils.isEmpty(this.activity.styleName)) || (TextUtils.isEmpty(this.activity.styleId)))
    {
      this.activity.styleName = this.activity.styleNames[0];
      this.activity.styleId = this.activity.styleIds[0];
      this.activity.styleView.setText(this.activity.styleName);
    }
  }
}
