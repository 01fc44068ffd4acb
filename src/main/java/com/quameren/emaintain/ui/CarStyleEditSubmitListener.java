/*
 * Click listener that reopens the style chooser on the style edit screen, reaching the activity
 * through the layout.
 */
package com.quameren.emaintain.ui;

import android.view.View;

class CarStyleEditSubmitListener implements View.OnClickListener
{
  final CarStyleEditActivity.StyleEditLayout owner;

  CarStyleEditSubmitListener(CarStyleEditActivity.StyleEditLayout layout)
  {
    this.owner = layout;
  }

  @Override
  public void onClick(View view)
  {
    this.owner.activity.showStyleChooser();
  }
}
