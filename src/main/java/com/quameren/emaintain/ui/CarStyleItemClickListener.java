/*
 * Applies a picked style. The position indexes the parallel styleNames and styleIds arrays filled
 * by the style list handler, and the chosen name is shown in the style view.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.AdapterView;

class CarStyleItemClickListener implements AdapterView.OnItemClickListener
{
  final CarStyleEditActivity owner;

  CarStyleItemClickListener(CarStyleEditActivity activity)
  {
    this.owner = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.owner.styleName = this.owner.styleNames[position];
    this.owner.styleId = this.owner.styleIds[position];
    this.owner.styleView.setText(this.owner.styleName);
  }
}
