package com.quameren.emaintain.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.quameren.emaintain.data.model.GasStation;
import com.quameren.emaintain.ui.GasStationDetailActivity;

/**
 * 地图标记点点击监听器。
 *
 */
class MapMarkerClickListener implements BaiduMap.OnMarkerClickListener
{
	final GasStationMapFragment mapFragment;

	MapMarkerClickListener(GasStationMapFragment fragment)
	{
		mapFragment = fragment;
	}

	@Override
	public boolean onMarkerClick(Marker marker)
	{
		final Bundle infos = marker.getExtraInfo();
		// Each marker holds its index into mapFragment.gasStations under markIndex, so the markers
		// and the station list must stay in step.
		int targetIndex = infos.getInt("markIndex");
		Intent intent = new Intent(mapFragment.getActivity(), GasStationDetailActivity.class);
		GasStation target = mapFragment.gasStations.get(targetIndex);
		intent.putExtra("gas_station_id", target.getOilStationId());
		mapFragment.startActivity(intent);
		// Returning true marks the click as handled.
		return true;
	}
}
