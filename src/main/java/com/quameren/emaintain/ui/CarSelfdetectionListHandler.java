package com.quameren.emaintain.ui;

import android.app.Activity;
import android.text.TextUtils;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.CarSelfdetectionInfo;
import com.google.gson.Gson;

import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;

/**
 * Renders one level of the self-detection tree. parentId "-1" means the root, which is shown as a
 * grid.
 */
class CarSelfdetectionListHandler extends BaseHttpHandler
{
  final CarSelfdetectionActivity activity;
  final String parentId;

  CarSelfdetectionListHandler(CarSelfdetectionActivity paramCarSelfdetectionActivity, Activity paramActivity, String paramString)
  {
    super(paramActivity);
    this.activity = paramCarSelfdetectionActivity;
    this.parentId = paramString;
  }

  @Override
  protected void showToast(String paramString, int paramInt)
  {
    super.showToast(paramString, paramInt);
    // Any request error also swaps in the activity's error view.
    this.activity.showError();
  }

  @Override
  public void onSuccess(int paramInt, Header[] paramArrayOfHeader, JSONArray paramJSONArray)
  {
    List localList = (List)new Gson().fromJson(paramJSONArray.toString(), new CarSelfdetectionListType(this).getType());
    // An empty answer hides every content view and shows the empty tip.
    if (localList.size() == 0)
    {
      this.activity.emptyView.setVisibility(0);
      this.activity.lastLayout.setVisibility(8);
      this.activity.listView.setVisibility(8);
      this.activity.gridView.setVisibility(8);
      this.activity.emptyTip.setText("没有数据！！");
    }
    else
    {
      // errorLayout is hidden only when data arrived. An empty answer leaves it as it was.
      this.activity.errorLayout.setVisibility(8);
      if (this.activity.firstLoad)
      {
        this.activity.showView.setText("根据您的爱车症状查找解决方案");
      }
      else
      {
        // Below the root, the heading shows the first item's question.
        this.activity.showView.setText(((CarSelfdetectionInfo)localList.get(0)).getQuestion());
      }
      if (this.parentId.equals("-1"))
      {
        this.activity.showGrid(localList);
      }
      else if (((CarSelfdetectionInfo)localList.get(0)).getIsLeaf() == 1)
      {
        this.activity.lastLayout.setVisibility(0);
        this.activity.gridView.setVisibility(8);
        this.activity.listView.setVisibility(8);
        this.activity.emptyView.setVisibility(8);
        this.activity.conclusionView.setText(((CarSelfdetectionInfo)localList.get(0)).getSelfInspectionItemName());
        // selectedId takes the item option id, and selectedName takes the inspection item id. Both
        // go to loadSubItem from the solve button.
        this.activity.selectedId = ((CarSelfdetectionInfo)localList.get(0)).getItemOptionId();
        this.activity.selectedName = ((CarSelfdetectionInfo)localList.get(0)).getInspectionItemId();
        // With no inspection item id there is nothing to solve, so the button and details are
        // hidden.
        if (TextUtils.isEmpty(this.activity.selectedName))
        {
          this.activity.solveButton.setVisibility(8);
          this.activity.detailView.setVisibility(8);
        }
        else
        {
          this.activity.solveButton.setVisibility(0);
          this.activity.detailView.setVisibility(0);
        }
      }
      else
      {
        this.activity.showList(localList);
      }
    }
  }
}
