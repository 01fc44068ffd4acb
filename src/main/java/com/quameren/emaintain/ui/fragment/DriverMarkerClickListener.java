/*
 * Opens driver details when a map marker is tapped, using an index the marker carries into the
 * fragment's drivers list.
 */
package com.quameren.emaintain.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.quameren.emaintain.data.model.Driver;
import com.quameren.emaintain.ui.DriverDetailActivity;

class DriverMarkerClickListener implements BaiduMap.OnMarkerClickListener {

	final DriverListMapFragment fragment;

	DriverMarkerClickListener(DriverListMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onMarkerClick(final Marker marker) {
		// A marker without the "markIndex" extra reads 0 from getInt, so the stored index must
		// match the list the markers were built from.
		int index = marker.getExtraInfo().getInt("markIndex");

		Driver driver = fragment.drivers.get(index);
		Intent intent = new Intent(fragment.getActivity(), DriverDetailActivity.class);
		Bundle b = new Bundle();
		b.putSerializable("driver", driver);
		intent.putExtras(b);
		fragment.startActivity(intent);
		// Returning true marks the tap as handled.
		return true;
	}
}
