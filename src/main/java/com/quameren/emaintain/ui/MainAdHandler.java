/*
 * Receives the mall banner ads as a JSON array and parses them with Gson into MainAD objects. It
 * either passes them to updateHeader or, when none came back, sets headerAdded.
 */
package com.quameren.emaintain.ui;

import java.lang.reflect.Type;
import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.MainAD;
import com.quameren.emaintain.ui.PointsMallActivity.MallContentView;
import com.google.gson.Gson;

class MainAdHandler extends BaseHttpHandler {
	final MallContentView holder;

	MainAdHandler(MallContentView holder) {
		super();
		this.holder = holder;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
		Gson gson = new Gson();
		// The TypeToken subclass keeps the ArrayList<MainAD> element type, which Gson needs to
		// build MainAD objects rather than maps.
		final Type listType = new MainAdTypeToken(this).getType();
		List<MainAD> list = gson.fromJson(response.toString(), listType);
		// An empty array skips updateHeader. MallInfoHandler2 later checks the headerAdded flag
		// set here when deciding whether to show the empty page.
		if (list.size() == 0) {
			holder.headerAdded = true;
		} else {
			holder.updateHeader(list);
		}
	}

	@Override
	protected void showToast(String content, int duration) {
		super.showToast(content, duration);
	}

}
