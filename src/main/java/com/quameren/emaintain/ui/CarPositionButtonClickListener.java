/*
 * Dispatches the three buttons of the car position screen by view id: navigation, a fresh location
 * request, and centring the map on the car.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.quameren.emaintain.R;

class CarPositionButtonClickListener implements View.OnClickListener
{
  final CarPositionActivity.PositionLayout owner;

  CarPositionButtonClickListener(CarPositionActivity.PositionLayout layout)
  {
    this.owner = layout;
  }

  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.carpositon_navig_carposition:
      this.owner.openNavigation();
      break;
    case R.id.carpositon_reget_car_position:
      this.owner.requestLocation();
      break;
    case R.id.carpositon_loaction_car:
      // With a car marker the map pans to it. Without one, a position status of "N" shows the
      // unlocated dialog, and any other status does nothing.
      if (this.owner.carMarker != null)
      {
        this.owner.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(this.owner.carMarker.getPosition()));
        break;
      }
      if ("N".equals(this.owner.positionInfos.getPositionStatus()))
        this.owner.showUnlocatedDialog();
      break;
    default:
      break;
    }
  }
}
