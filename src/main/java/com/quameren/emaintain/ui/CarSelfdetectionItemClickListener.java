/*
 * Drills into the self-detection tree when an item is tapped. On the first level the tap reads
 * from the grid adapter, and on later levels it reads from the list adapter. Each drilled id is
 * pushed onto sectionNames, which the back button uses as a stack.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.utils.Analytics;

class CarSelfdetectionItemClickListener implements AdapterView.OnItemClickListener
{
  final CarSelfdetectionActivity activity;

  CarSelfdetectionItemClickListener(CarSelfdetectionActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    if (this.activity.firstLoad)
    {
      this.activity.selectedInfo = this.activity.gridAdapter.getItems().get(position);
      this.activity.loadDetail(this.activity.selectedInfo.getSelfInspectionItemId());
      this.activity.sectionNames.add(this.activity.selectedInfo.getSelfInspectionItemId());
      this.activity.firstLoad = false;
    }
    else
    {
      this.activity.firstLoad = false;
      this.activity.selectedInfo = this.activity.listAdapter.getItems().get(position);
      // Only items whose isLeaf is 0 drill further; tapping a leaf changes only selectedInfo.
      if (this.activity.selectedInfo.getIsLeaf() == 0)
      {
        Analytics.onEvent(this.activity.getBaseContext(), "FileSelfInspectingResult");
        this.activity.lastLayout.setVisibility(View.GONE);
        this.activity.loadDetail(this.activity.selectedInfo.getSelfInspectionItemId());
        this.activity.sectionNames.add(this.activity.selectedInfo.getSelfInspectionItemId());
      }
    }
  }
}
