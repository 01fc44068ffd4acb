/*
 * Loads one page of a test project's details into the details view. A success parses the reply
 * with Gson, shows or appends the sub-inspection log page, rebinds the header item and reveals the
 * detail layout. An error clears the loading flag and the footer and may show the error view.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.view.View;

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

  CarTestDetailsHandler(CarTestProjectDetailsActivity.DetailsView detailsView, Activity activity)
  {
    super(activity);
    this.owner = detailsView;
  }

  @Override
  protected void showToast(String message, int errorType)
  {
    super.showToast(message, errorType);
    this.owner.loading = false;
    this.owner.updateFooter(null);
    // The error view appears only for a failed request made while not refreshing, and only when no
    // error is already showing.
    if ((!this.owner.refreshing) && (!this.owner.showingError) && (this.failed))
    {
      this.owner.showLoadError();
    }
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, JSONObject response)
  {
    CarTestInfoItems infoItems = new Gson().fromJson(response.toString(), CarTestInfoItems.class);
    EntityList<MaintainArchiveItem> archive = infoItems.getSubInspectionLog();
    if (!this.owner.serviceListView.isShown())
      this.owner.showingError = false;
    // isFirstPage decides whether this page replaces the list or is appended after it.
    if (this.owner.isFirstPage(archive))
      this.owner.showList(archive);
    else
      this.owner.appendItems(archive);
    this.owner.updateFooter(archive);
    this.owner.stopListLoading(this.owner.hasNextPage(archive));
    this.owner.bindItem(infoItems, false);
    this.owner.adapter.setArchive(archive);
    this.owner.detailLayout.setVisibility(View.VISIBLE);
    this.owner.errorLayout.setVisibility(View.GONE);
    this.owner.loading = false;
  }
}
