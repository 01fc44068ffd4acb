package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.model.CarSelfdetectionInfo;
import com.quameren.emaintain.utils.Analytics;

import java.util.List;

class CarSelfdetectionItemClickListener implements AdapterView.OnItemClickListener
{
  final CarSelfdetectionActivity activity;

  CarSelfdetectionItemClickListener(CarSelfdetectionActivity paramCarSelfdetectionActivity)
  {
    this.activity = paramCarSelfdetectionActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // While firstLoad is true, positions refer to the root grid's adapter. Afterwards they refer
    // to the list adapter.
    if (this.activity.firstLoad)
    {
      this.activity.selectedInfo = ((CarSelfdetectionInfo)this.activity.gridAdapter.getItems().get(paramInt));
      CarSelfdetectionActivity localCarSelfdetectionActivity3 = this.activity;
      String str2 = this.activity.selectedInfo.getSelfInspectionItemId();
      localCarSelfdetectionActivity3.loadDetail(str2);
      List<String> localList = this.activity.sectionNames;
      String str3 = this.activity.selectedInfo.getSelfInspectionItemId();
      // The id is pushed so the back button can pop back to this level.
      localList.add(str3);
      this.activity.firstLoad = false;
    }
    else
    {
      this.activity.firstLoad = false;
      this.activity.selectedInfo = ((CarSelfdetectionInfo)this.activity.listAdapter.getItems().get(paramInt));
      // Only non-leaf rows descend and push onto the trail. Tapping a leaf row does nothing here.
      if (this.activity.selectedInfo.getIsLeaf() == 0)
      {
        Analytics.onEvent(this.activity.getBaseContext(), "FileSelfInspectingResult");
        this.activity.lastLayout.setVisibility(8);
        CarSelfdetectionActivity localCarSelfdetectionActivity1 = this.activity;
        String str1 = this.activity.selectedInfo.getSelfInspectionItemId();
        localCarSelfdetectionActivity1.loadDetail(str1);
        // The push happens after loadDetail, which matches the order used for the root grid.
        this.activity.sectionNames.add(this.activity.selectedInfo.getSelfInspectionItemId());
      }
    }
  }
}
