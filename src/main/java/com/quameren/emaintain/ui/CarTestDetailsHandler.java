package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.CarTestInfoItems;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.MaintainArchiveItem;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class CarTestDetailsHandler extends BaseHttpHandler
{
  final CarTestProjectDetailsActivity.DetailsView owner;

  CarTestDetailsHandler(CarTestProjectDetailsActivity.DetailsView paramDetailsView, Activity paramActivity)
  {
    super(paramActivity);
    this.owner = paramDetailsView;
  }

  @Override
  protected void showToast(String paramString, int paramInt)
  {
    super.showToast(paramString, paramInt);
    CarTestProjectDetailsActivity.DetailsView localDetailsView1 = this.owner;
    // loading is cleared first so that another request can start after a failure.
    localDetailsView1.loading = false;
    localDetailsView1.updateFooter(null);
    // The full error screen appears only when no refresh is running, no error is already shown,
    // and failed is set.
    if ((!this.owner.refreshing) && (!this.owner.showingError) && (this.failed))
    {
      CarTestProjectDetailsActivity.DetailsView localDetailsView2 = this.owner;
      localDetailsView2.showLoadError();
    }
  }

  @Override
  public void onSuccess(int paramInt, Header[] paramArrayOfHeader, JSONObject paramJSONObject)
  {
    CarTestInfoItems localCarTestInfoItems = new Gson().fromJson(paramJSONObject.toString(), CarTestInfoItems.class);
    EntityList<MaintainArchiveItem> localEntityList = localCarTestInfoItems.getSubInspectionLog();
    // showingError is reset only while the list is hidden.
    if (!this.owner.serviceListView.isShown())
      this.owner.showingError = false;
    // A first page replaces the list, and later pages are appended.
    if (this.owner.isFirstPage(localEntityList))
      this.owner.showList(localEntityList);
    else
      this.owner.appendItems(localEntityList);
    this.owner.updateFooter(localEntityList);
    // hasNextPage decides whether the list keeps offering more.
    this.owner.stopListLoading(this.owner.hasNextPage(localEntityList));
    // Binds the header fields from the same response that held the page.
    this.owner.bindItem(localCarTestInfoItems, false);
    this.owner.adapter.setArchive(localEntityList);
    this.owner.detailLayout.setVisibility(0);
    this.owner.errorLayout.setVisibility(8);
    this.owner.loading = false;
  }
}
