/*
 * Renders one level of the self-detection tree from a JSON array reply. It shows one of four
 * views: an empty state, the root grid when the parent id is "-1", a conclusion panel when the
 * first item is a leaf, or otherwise a plain list. Request errors switch the activity to its error
 * state.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.CarSelfdetectionInfo;
import com.google.gson.Gson;

import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;

class CarSelfdetectionListHandler extends BaseHttpHandler
{
  final CarSelfdetectionActivity activity;
  final String parentId;

  CarSelfdetectionListHandler(CarSelfdetectionActivity selfdetectionActivity, Activity activity, String parentId)
  {
    super(activity);
    this.activity = selfdetectionActivity;
    this.parentId = parentId;
  }

  @Override
  protected void showToast(String message, int errorType)
  {
    super.showToast(message, errorType);
    this.activity.showError();
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, JSONArray response)
  {
    // The TypeToken subclass supplies the full ArrayList<CarSelfdetectionInfo> type, so Gson
    // builds typed elements.
    List<CarSelfdetectionInfo> items = new Gson().fromJson(response.toString(), new CarSelfdetectionListType(this).getType());
    if (items.size() == 0)
    {
      this.activity.emptyView.setVisibility(View.VISIBLE);
      this.activity.lastLayout.setVisibility(View.GONE);
      this.activity.listView.setVisibility(View.GONE);
      this.activity.gridView.setVisibility(View.GONE);
      this.activity.emptyTip.setText("没有数据！！");
    }
    else
    {
      this.activity.errorLayout.setVisibility(View.GONE);
      if (this.activity.firstLoad)
      {
        this.activity.showView.setText("根据您的爱车症状查找解决方案");
      }
      else
      {
        this.activity.showView.setText(items.get(0).getQuestion());
      }
      // The root level is recognised by its parent id, so a root reply always shows the grid,
      // whatever its first item is.
      if (this.parentId.equals("-1"))
      {
        this.activity.showGrid(items);
      }
      else if (items.get(0).getIsLeaf() == 1)
      {
        this.activity.lastLayout.setVisibility(View.VISIBLE);
        this.activity.gridView.setVisibility(View.GONE);
        this.activity.listView.setVisibility(View.GONE);
        this.activity.emptyView.setVisibility(View.GONE);
        this.activity.conclusionView.setText(items.get(0).getSelfInspectionItemName());
        // The leaf's option id and inspection item id are kept on the activity, where the solve
        // button later requires both to be non-empty.
        this.activity.selectedId = items.get(0).getItemOptionId();
        this.activity.selectedName = items.get(0).getInspectionItemId();
        // With no inspection item id there is nothing to solve, so the solve button and the detail
        // view are hidden.
        if (TextUtils.isEmpty(this.activity.selectedName))
        {
          this.activity.solveButton.setVisibility(View.GONE);
          this.activity.detailView.setVisibility(View.GONE);
        }
        else
        {
          this.activity.solveButton.setVisibility(View.VISIBLE);
          this.activity.detailView.setVisibility(View.VISIBLE);
        }
      }
      else
      {
        this.activity.showList(items);
      }
    }
  }
}
