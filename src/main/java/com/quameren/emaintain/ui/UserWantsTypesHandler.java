/*
 * Fills the want selection view from a JSON object reply. The userWantnessTypes array is parsed,
 * the entry with one fixed title is taken out, and its id is stored as the otherWants tag for
 * WantSelectionClickListener. The remaining types go to the adapter.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.UserWantsType;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.IWantSelectionActivity.WantSelectionView;

class UserWantsTypesHandler extends BaseHttpHandler {
	final WantSelectionView owner;

	UserWantsTypesHandler(WantSelectionView wantSelectionView) {
		this.owner=wantSelectionView;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
		super.onSuccess(statusCode, headers, response);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		List<UserWantsType> wantsTypeList = null;
		// A reply without this key leaves the adapter unchanged. A JSON error is printed and
		// likewise changes nothing.
		if (response.has("userWantnessTypes")) {
			try {
				JSONArray arr = response.getJSONArray("userWantnessTypes");

				Gson gson = new Gson();

				Type listType = new UserWantsTypeListToken(this).getType();

				wantsTypeList = gson.fromJson(arr.toString(), listType);

				for (int i = 0; i < wantsTypeList.size(); i++) {
					UserWantsType want = wantsTypeList.get(i);
					if ("我有其他需求".equals(want.getTitle())) {
						owner.otherWants.setTag(want.getUserWantnessTypeId());
						// The removal inside the index loop is followed by break, so no shifted
						// index is read afterwards. Only the first matching entry is removed.
						wantsTypeList.remove(want);
						break;
					}
				}

				owner.wantsTypeAdapter.setData(wantsTypeList);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
	}
}
