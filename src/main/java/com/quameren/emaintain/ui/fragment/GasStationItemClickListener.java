/*
 * Opens the detail screen for a tapped gas station, passing its station id under gas_station_id,
 * and then logs an analytics event.
 */
package com.quameren.emaintain.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.model.GasStation;
import com.quameren.emaintain.ui.GasStationDetailActivity;
import com.quameren.emaintain.utils.Analytics;

/**
 * 加油站列表项目点击监听器。
 *
 */
class GasStationItemClickListener implements AdapterView.OnItemClickListener
{
	final GasStationListFragment listFragment;

	GasStationItemClickListener(GasStationListFragment fragment)
	{
		listFragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The row id, not the position, picks the station: cast to int, it is used as an index
		// into the adapter's stations, so the adapter's row ids must equal station indexes.
		int targetIndex = (int) id;
		GasStation target = listFragment.adapter.getStation(targetIndex);
		// 转向加油站详情。
		Intent intent = new Intent(listFragment.getActivity(), GasStationDetailActivity.class);
		intent.putExtra("gas_station_id", target.getOilStationId());
		listFragment.startActivity(intent);
		Analytics.onEvent(listFragment.getActivity(), "DiscoverPageGasStationDetails");
	}
}
