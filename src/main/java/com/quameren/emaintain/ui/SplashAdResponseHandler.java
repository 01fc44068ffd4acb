/*
 * Refreshes the stored boot advertisement from the splash request's JSON reply. A null or empty ad
 * is saved as received. Otherwise the new picture address and entity URL, with nulls read as empty
 * strings, are compared with the ad held at construction, and the new ad is stored only if either
 * differs.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.SettingsPrefs;
import com.quameren.emaintain.data.model.BootAdvertise;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

/**
 * 处理闪屏返回监听,更新广告信息
 */
class SplashAdResponseHandler extends BaseHttpHandler {

	final String city;
	final String modelId;
	final BootAdvertise advertise;
	final SplashActivity.SplashView splashPage;


	SplashAdResponseHandler(SplashActivity.SplashView page, BootAdvertise bootAd,String city,
			String modelId) {
		super();
		splashPage = page;
		this.advertise = bootAd;
		this.city = city;
		this.modelId=modelId;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		Gson gson = new Gson();
		BootAdvertise newAd = gson.fromJson(response.toString(),
				BootAdvertise.class);
		if (newAd == null || newAd.isNull()) {
			SettingsPrefs.saveBootAdvertise(newAd);
		} else {
			String newPicAddr = newAd.getAdPicAddress();
			if (newPicAddr == null) {
				newPicAddr = "";
			}
			String newAdUrl = newAd.getEntityUrl();
			if (newAdUrl == null) {
				newAdUrl = "";
			}

			String oldPicAddr;
			String oldAdUrl;
			// With no previous ad, both old values are empty strings, so any non-empty new value
			// triggers a save.
			if (advertise == null) {
				oldPicAddr = "";
				oldAdUrl = "";
			} else {
				oldPicAddr = advertise.getAdPicAddress();
				oldAdUrl = advertise.getEntityUrl();
			}
			// Example: the same picture with a new URL still counts as a change, so the ad is
			// marked invalid, tagged with city and modelId, and saved.
			if (!newPicAddr.equals(oldPicAddr)||!newAdUrl.equals(oldAdUrl)) {
				newAd.setInvalid(true);
				newAd.setCity(city);
				newAd.setModelId(modelId);
				SettingsPrefs.saveBootAdvertise(newAd);
			}
		}
	}

}
