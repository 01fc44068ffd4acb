package com.quameren.emaintain.ui;

import android.content.Context;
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

  CarTestProjectClickListener(CarTestProjectDetailsActivity.DetailsView paramDetailsView, List paramList, CarTestInfoItems paramCarTestInfoItems)
  {
    this.owner = paramDetailsView;
    this.services = paramList;
    this.testItems = paramCarTestInfoItems;
  }

  @Override
  public void onClick(View paramView)
  {
    // In solve mode the order dialog opens only when services exist. The click ends here either
    // way.
    if (this.owner.needsSolve)
    {
      if (this.services != null)
      {
        List localList = this.services;
        String str1 = this.testItems.getInspectionItemId();
        String str2 = this.owner.activity.getIntent().getStringExtra("itemOptionId");
        boolean bool1 = this.owner.isChange;
        boolean bool2 = this.owner.isSelf;
        this.owner.showOrderDialog(localList, str1, str2, Boolean.valueOf(bool1), Boolean.valueOf(bool2));
      }
      return;
    }
    // A changed item first sends request type "1". Routing to services still continues afterwards.
    if (this.owner.isChange)
    {
      CarTestProjectDetailsActivity.DetailsView localDetailsView1 = this.owner;
      String str3 = this.testItems.getInspectionItemId();
      String str4 = this.owner.activity.getIntent().getStringExtra("itemOptionId");
      localDetailsView1.sendServiceRequest("1", this.owner.context, str3, str4);
    }
    // No services means nothing happens. Several services open a chooser, and exactly one goes
    // straight to the business list.
    if (this.services.size() != 0)
    {
      if (this.services.size() != 1)
      {
        CarTestProjectDetailsActivity.DetailsView localDetailsView2 = this.owner;
        List localList = this.services;
        localDetailsView2.showServiceDialog(localList);
        return;
      }
      Context localContext = this.owner.context;
      // firstServiceId must be a decimal integer string, or Integer.valueOf throws
      // NumberFormatException.
      int i = Integer.valueOf(((CarServiceinfo)this.services.get(0)).getFirstServiceId()).intValue();
      String str5 = ((CarServiceinfo)this.services.get(0)).getServiceId();
      BussinessListActivity.start(localContext, i, str5);
    }
  }
}
