package com.quameren.emaintain.test;

import android.app.Activity;
import android.os.Bundle;

import com.quameren.emaintain.net.api.ApiConfig;
import com.quameren.emaintain.net.http.RequestHelper;

public class API_Test extends Activity {
	/**
	 * Issues one GET per creation; the result goes to an InformationsCallback built with this
	 * activity. The host is the configured backend host (ApiConfig.currentHost).
	 */
	void loadInformations() {
		RequestHelper.get("http://" + ApiConfig.currentHost + "/app-ws/ws/0.1/informations/", new InformationsCallback(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadInformations();
	}
}
