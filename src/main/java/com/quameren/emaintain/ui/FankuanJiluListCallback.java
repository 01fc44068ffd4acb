/*
 * Parses the record-list response into FankuanjiluListData and sorts its items by status into the
 * activity's toBeChargedItems and hadChargedItems lists. It then adds their prices to the
 * activity's running totals, writes each total into its label, and calls initPager. The activity
 * owns both lists and both totals, and this callback only appends to the lists and adds to the
 * totals.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.FankuanjiluItem;
import com.quameren.emaintain.data.model.FankuanjiluListData;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class FankuanJiluListCallback extends BaseHttpHandler {
	final GasCardTaocanFankuanJiluActivity activity;

	FankuanJiluListCallback(GasCardTaocanFankuanJiluActivity fankuanJiluActivity) {
		super();
		activity = fankuanJiluActivity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		int j = 0;
		FankuanjiluListData fankuanjiluListdata = (new Gson()).fromJson(response.toString(), FankuanjiluListData.class);
		// Items are read only when the response parses, its code is the string "200", and data is
		// non-empty. Otherwise the lists stay as they were, but the labels and pager below are
		// still updated.
		if (fankuanjiluListdata != null && "200".equals(fankuanjiluListdata.getCode()) && fankuanjiluListdata.getData() != null && fankuanjiluListdata.getData().size() > 0) {
			for (int k = 0; k < fankuanjiluListdata.getData().size(); k++) {
				FankuanjiluItem item = fankuanjiluListdata.getData().get(k);
				// Status "1" or "3" goes to the to-be-charged list and "2" to the charged list. An
				// item with any other status is skipped.
				if ("1".equals(item.getStatus()) || "3".equals(item.getStatus())) {
					activity.toBeChargedItems.add(item);
				}
				if ("2".equals(item.getStatus())) {
					activity.hadChargedItems.add(item);
				}
			}

		}
		if (activity.toBeChargedItems.size() > 0) {
			for (int l = 0; l < activity.toBeChargedItems.size(); l++) {
				// Pending items add their oughtPrice. For example, items priced "30" and "50" add
				// 80 to toBeChargedTotal. A price string that is not an integer makes
				// Integer.valueOf throw NumberFormatException.
				activity.toBeChargedTotal
						= activity.toBeChargedTotal + Integer.valueOf(activity.toBeChargedItems.get(l).getOughtPrice())
						.intValue();
				// The label is rewritten on every pass, so after the loop it shows the full sum.
				activity.gasCardFankuanTobecharged.setText((new StringBuilder("\u5F85\u5145\u503C\uFF08")).append(activity.toBeChargedTotal)
						.append("\u5143\uFF09").toString());
			}

		} else {
			activity.gasCardFankuanTobecharged.setText("\u5F85\u5145\u503C\uFF080\u5143\uFF09");
		}
		if (activity.hadChargedItems.size() > 0) {
			for (; j < activity.hadChargedItems.size(); j++) {
				// Charged items add actualPrice, not oughtPrice.
				activity.hadChargedTotal
						= activity.hadChargedTotal + Integer.valueOf(activity.hadChargedItems.get(j).getActualPrice())
						.intValue();
				activity.gasCardFankuanHadcharged.setText((new StringBuilder("\u5DF2\u5145\u503C\uFF08")).append(activity.hadChargedTotal)
						.append("\u5143\uFF09").toString());
			}

		} else {
			activity.gasCardFankuanHadcharged.setText("\u5DF2\u5145\u503C\uFF080\u5143\uFF09");
		}
		// Called on every success, even when no item matched.
		activity.initPager();
	}
	@Override
	protected void showToast(String message,int code) {

		super.showToast(message,code);
	}
}
