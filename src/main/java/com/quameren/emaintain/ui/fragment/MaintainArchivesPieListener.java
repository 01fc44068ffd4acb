/*
 * Turns pie-chart selections into the issue view: the chosen slice sets holder.selectedIssue, then
 * either starts the detection report or loads that issue's list. Touching the chart hides the
 * issue views.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

import com.quameren.emaintain.ui.widget2.PieChartCallback;
import com.quameren.emaintain.ui.widget2.PieChartView;

//饼状图被点击的监听
class MaintainArchivesPieListener implements PieChartCallback {
	final MaintainArchivesFragmenit.MaintainArchView holder;
	MaintainArchivesPieListener(MaintainArchivesFragmenit.MaintainArchView holder){
		this.holder = holder;
	}
	@Override
	public void notifyItemSelected(PieChartView chartView, int index,
			String description, float percent, float percentReal,
			boolean displayStr, float radian) {
		// The first selection only clears firstLoad, so nothing is shown or loaded on first load.
		if (holder.firstLoad) {// 首次加载的时候不显示
			holder.firstLoad = false;
		} else {
			if (holder.carInfo != null) {
				holder.updateQtCounts();
				holder.selectedIssue = holder.getDetailIssue2(index);
				if (holder.selectedIssue != null) {
					// itemType 0 starts the detection report and hides the issue views; any other
					// integer shows the see-all link and reloads the list. A non-numeric itemType
					// throws NumberFormatException.
					boolean isStartDetection = Integer.valueOf(
							holder.selectedIssue.getItemType()).intValue() == 0;
					if (isStartDetection) {
						holder.startDetectionReport();
						holder.noQtText.setVisibility(View.GONE);
						holder.lookAllQtLayout.setVisibility(View.GONE);
						holder.issueList.setVisibility(View.GONE);
					} else {
						holder.lookAllQtLayout.setVisibility(View.VISIBLE);
						holder.loadIssueList(false);
					}
				}
			}
		}
	}
	@Override
	public void notifyItemTouched(PieChartView chartView, String description,
			float percent, float percentReal, boolean displayStr, float radian) {
		holder.setQtViewsVisible(false);
	}
}
