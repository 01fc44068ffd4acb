/*
 * Builds a full-size ListView, requests the service items for MainActivity.serviceType in the
 * selected city, and shows their names when the response arrives. Clicking a row opens the shop
 * list for that service type and the clicked item's id. Row positions can pick items because
 * services and the adapter's names stay in the same order.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.ServiceListItem;
import com.quameren.emaintain.net.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 某类服务（MainActivity.serviceType）的服务项列表，点击进入该服务的商家列表
 */
class CarServiceListView extends FrameLayout {

	final CarServiceListActivity activity;
	private ListView listView;
	/**
	 * Replaced as a whole by each successful parse; until then it is empty and the list shows no
	 * rows.
	 */
	private List<ServiceListItem> services = new ArrayList<ServiceListItem>();

	CarServiceListView(Context context, CarServiceListActivity activity) {
		super(context);
		this.activity = activity;
		listView = new ListView(context);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				BussinessListActivity.start(getContext(), MainActivity.serviceType, services.get(position).getId());
			}
		});
		ApiClient.SINGLETON.getServiceList(String.valueOf(MainActivity.serviceType),
				LocationManager2.getInstance().getSelectedCity(), UserSessionManager.getUserInfoId(),
				new BaseHttpHandler(activity) {
					@Override
					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						// A response without items, or one whose items cannot be read as an array,
						// leaves the list and the screen unchanged.
						if (response.has("items")) {
							try {
								services = new Gson().fromJson(response.getJSONArray("items").toString(),
										new TypeToken<List<ServiceListItem>>() {}.getType());
							} catch (JSONException e) {
								return;
							}
							showServices();
						}
					}
				});
	}

	private void showServices() {
		List<String> names = new ArrayList<String>();
		for (ServiceListItem item : services) {
			names.add(item.getName());
		}
		// A new adapter is built each time from the names in services order, so row positions
		// match indexes in services.
		listView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, names));
	}
}
