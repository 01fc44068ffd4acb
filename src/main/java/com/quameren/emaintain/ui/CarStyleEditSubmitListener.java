package com.quameren.emaintain.ui;

import android.view.View;

class CarStyleEditSubmitListener implements View.OnClickListener
{
  final CarStyleEditActivity.StyleEditLayout owner;

  CarStyleEditSubmitListener(CarStyleEditActivity.StyleEditLayout paramStyleEditLayout)
  {
    this.owner = paramStyleEditLayout;
  }

  @Override
  public void onClick(View paramView)
  {
    // This only reopens the style chooser and sends no request.
    this.owner.activity.showStyleChooser();
  }
}
