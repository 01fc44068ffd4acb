/*
 * Opens the driver detail screen for a tapped list row.
 */
package com.quameren.emaintain.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.model.Driver;
import com.quameren.emaintain.ui.DriverDetailActivity;

class DriverItemClickListener implements AdapterView.OnItemClickListener {
	final DriverListFragment fragment;

	DriverItemClickListener(DriverListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getItemAtPosition asks the list's adapter, so the cast holds only while that adapter
		// serves Driver objects.
		Driver driver = (Driver) parent.getItemAtPosition(position);
		Intent intent = new Intent(fragment.getActivity(), DriverDetailActivity.class);
		Bundle b = new Bundle();
		// The Driver travels as a Serializable extra under "driver", the same key used when a map
		// marker is tapped.
		b.putSerializable("driver", driver);
		intent.putExtras(b);
		fragment.startActivity(intent);
	}
}
