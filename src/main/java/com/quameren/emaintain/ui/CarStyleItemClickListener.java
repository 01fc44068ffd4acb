package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.AdapterView;

class CarStyleItemClickListener implements AdapterView.OnItemClickListener
{
  final CarStyleEditActivity owner;

  CarStyleItemClickListener(CarStyleEditActivity paramCarStyleEditActivity)
  {
    this.owner = paramCarStyleEditActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The click position indexes styleNames and styleIds directly. The chooser must list them in
    // that same order.
    this.owner.styleName = this.owner.styleNames[paramInt];
    this.owner.styleId = this.owner.styleIds[paramInt];
    this.owner.styleView.setText(this.owner.styleName);
  }
}
