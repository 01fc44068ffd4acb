/*
 * Handles the action button of a test project. When a solve is needed it opens the order dialog.
 * Otherwise it may send a service request, then opens the service chooser or goes straight to the
 * business list.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.data.model.CarServiceinfo;
import com.quameren.emaintain.data.model.CarTestInfoItems;

import java.util.List;

class CarTestProjectClickListener
  implements View.OnClickListener
{
  final CarTestProjectDetailsActivity.DetailsView owner;
  final List<CarServiceinfo> services;
  final CarTestInfoItems testItems;

  CarTestProjectClickListener(CarTestProjectDetailsActivity.DetailsView detailsView, List<CarServiceinfo> services, CarTestInfoItems testItems)
  {
    this.owner = detailsView;
    this.services = services;
    this.testItems = testItems;
  }

  @Override
  public void onClick(View view)
  {
    if (this.owner.needsSolve)
    {
      if (this.services != null)
      {
        this.owner.showOrderDialog(this.services, this.testItems.getInspectionItemId(),
            this.owner.activity.getIntent().getStringExtra("itemOptionId"), this.owner.isChange, this.owner.isSelf);
      }
      return;
    }
    // With isChange set, the service request with "1" is sent first, and the service routing below
    // still runs afterwards.
    if (this.owner.isChange)
    {
      this.owner.sendServiceRequest("1", this.owner.context, this.testItems.getInspectionItemId(),
          this.owner.activity.getIntent().getStringExtra("itemOptionId"));
    }
    if (this.services.size() != 0)
    {
      // Several services open a chooser dialog. Exactly one starts the business list with its
      // parsed first-service id, and none does nothing.
      if (this.services.size() != 1)
      {
        this.owner.showServiceDialog(this.services);
        return;
      }
      int firstServiceId = Integer.valueOf(this.services.get(0).getFirstServiceId()).intValue();
      BussinessListActivity.start(this.owner.context, firstServiceId, this.services.get(0).getServiceId());
    }
  }
}
