package com.quameren.emaintain.ui;

import android.app.Activity;
import android.text.TextUtils;

import com.quameren.emaintain.data.model.CarStyle;

import java.util.List;

class CarStyleListHandler extends com.quameren.emaintain.api.handler.CarStyleListHandler
{
  final CarStyleEditActivity activity;

  CarStyleListHandler(CarStyleEditActivity paramCarStyleEditActivity, Activity paramActivity)
  {
    super(paramActivity);
    this.activity = paramCarStyleEditActivity;
  }

  @Override
  public void onCarStylesLoaded(List<CarStyle> paramList)
  {
    // Both arrays are rebuilt at the list's size, and index i in one matches index i in the other.
    this.activity.styleNames = new String[paramList.size()];
    this.activity.styleIds = new String[paramList.size()];
    for (int i = 0; i < paramList.size(); ++i)
    {
      // selectedIndex changes only on a name match. With duplicate names the last one wins, and
      // with no match it keeps its old value.
      if (paramList.get(i).getName().equals(this.activity.styleName))
        this.activity.selectedIndex = i;
      this.activity.styleNames[i] = paramList.get(i).getName();
      this.activity.styleIds[i] = paramList.get(i).getId();
    }
    this.activity.styleView.setVisibility(0);
    // This must run after the arrays are filled because it reads index 0.
    shouldShowNetworkError();
    this.activity.showStyleChooser();
  }

  // Falls back to the first style when none is selected yet.
  public void shouldShowNetworkError()
  {
    // If either the name or the id is empty, both are replaced, so a name without an id is not
    // kept.
    if ((TextUtils.isEmpty(this.activity.styleName)) || (TextUtils.isEmpty(this.activity.styleId)))
    {
      this.activity.styleName = this.activity.styleNames[0];
      this.activity.styleId = this.activity.styleIds[0];
      this.activity.styleView.setText(this.activity.styleName);
    }
  }
}
