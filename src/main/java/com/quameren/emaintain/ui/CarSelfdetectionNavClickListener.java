/*
 * Handles the self-detection title bar and solve button. Back pops one level off the sectionNames
 * stack and reloads the new top, or returns to the root once the stack is empty. The title resets
 * straight to the root grid, and solve opens the sub-items of the current leaf.
 */
package com.quameren.emaintain.ui;

import android.text.TextUtils;
import android.view.View;

import com.quameren.emaintain.R;

class CarSelfdetectionNavClickListener implements View.OnClickListener
{
  final CarSelfdetectionActivity activity;

  CarSelfdetectionNavClickListener(CarSelfdetectionActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.car_self_title_back:
      // At the root there is no level to pop, so back clears the stack and closes the screen.
      if (this.activity.firstLoad)
      {
        this.activity.sectionNames.clear();
        this.activity.finish();
      }
      else
      {
        this.activity.gridView.setVisibility(View.GONE);
        this.activity.listView.setVisibility(View.VISIBLE);
        this.activity.lastLayout.setVisibility(View.GONE);
        this.activity.emptyView.setVisibility(View.GONE);
        // Example: with stack [A, B], back removes B and reloads A. With stack [A], back removes
        // A, finds the stack empty, and reloads the root with parent id "-1".
        this.activity.sectionNames.remove(-1 + this.activity.sectionNames.size());
        this.activity.rootLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.colF4F7F8));
        if (this.activity.sectionNames.size() != 0)
        {
          this.activity.loadDetail(this.activity.sectionNames.get(-1 + this.activity.sectionNames.size()));
        }
        else
        {
          this.activity.firstLoad = true;
          this.activity.loadDetail("-1");
          this.activity.showView.setText("根据您的爱车症状查找解决方案");
          this.activity.sectionNames.clear();
          this.activity.rootLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.colFFFFFF));
        }
      }
      break;
    case R.id.car_self_tv:
      this.activity.gridView.setVisibility(View.VISIBLE);
      this.activity.listView.setVisibility(View.GONE);
      this.activity.lastLayout.setVisibility(View.GONE);
      this.activity.emptyView.setVisibility(View.GONE);
      this.activity.loadDetail("-1");
      this.activity.showView.setText("根据您的爱车症状查找解决方案");
      this.activity.firstLoad = true;
      this.activity.sectionNames.clear();
      this.activity.rootLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.colFFFFFF));
      break;
    case R.id.car_self_solve_bt:
      // Both ids are set by the list handler from a leaf reply; if either is empty the tap does
      // nothing.
      if ((!TextUtils.isEmpty(this.activity.selectedId)) && (!TextUtils.isEmpty(this.activity.selectedName)))
      {
        this.activity.loadSubItem(this.activity.selectedId, this.activity.selectedName);
      }
      break;
    default:
      break;
    }
  }
}
