/*
 * Turns the maintenance info reply into a HomeMaitainInfos object. It stamps the object with the
 * style id and name given at construction and opens the next step through the hosting activity. An
 * error with code 400 shows the fragment's reselect dialog with the server message instead of a
 * toast.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.HomeMaitainInfos;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class HomeMaitainInfosResponseHandler extends BaseHttpHandler
{
	final String carStyleId;
	final String carStyleName;
	final HomeMaitainStep1Fragment step1Fragment;

	HomeMaitainInfosResponseHandler(HomeMaitainStep1Fragment fragment, Activity activity, String carStyleId, String carStyleName)
	{
		super(activity);
		step1Fragment = fragment;
		this.carStyleId = carStyleId;
		this.carStyleName = carStyleName;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response)
	{
		com.google.gson.Gson gson = new com.google.gson.Gson();
		HomeMaitainInfos item = gson.fromJson(response.toString(), HomeMaitainInfos.class);
		item.setCarStyleId(carStyleId);
		item.setCarStyleName(carStyleName);
		step1Fragment.activity.openWithInfos(item);
	}

	@Override
	protected void showToast(String message, int code)
	{
		// Only code 400 is rerouted; for example, code 500 still reaches the base handler's toast.
		if (code == 400)
		{
			step1Fragment.showReselectDialog(message);
		}
		else
		{
			super.showToast(message, code);
		}
	}
}
