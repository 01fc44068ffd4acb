/*
 * Personal centre page: it inflates its layout, maps order-status codes to badge views and row ids
 * to those codes, and sends every row tap through one listener. reset, loadCarInfo,
 * loadServiceStatus and refreshView are called from outside, reset first, so the old car text and
 * badges are cleared before the asynchronous replies fill them again. The requests only change
 * views; no result is kept in fields.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.api.handler.CarDetailListHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.OrderCountList;
import com.quameren.emaintain.net.api.ApiClient;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

/**
 * 个人中心：登录状态、主车和各状态订单数
 */
class MyCenterView extends LinearLayout {

	final MyCenterActivity activity;

	private View loggedOutLayout;
	private View loggedInLayout;
	private TextView usernameText;
	private TextView carText;
	/** 订单状态 -> 数量角标 */
	private Map<String, TextView> orderCountViews = new HashMap<String, TextView>();
	/** 订单入口 -> 订单状态（全部为-1） */
	private Map<Integer, String> orderTypes = new HashMap<Integer, String>();

	/** 各行按MyCenterClickListener打开：收藏和代金券直接打开，账户、积分和订单要先登录 */
	private OnClickListener rowListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Collection and vouchers are checked before the login test, so they open even when
			// logged out; every later branch needs a session.
			Intent intent = new Intent();
			if (v.getId() == R.id.mycenter_mycollection_lay) {
				intent.setClass(activity, MyCollectionActivity.class);
			} else if (v.getId() == R.id.mycenter_mychit_lay) {
				intent.setClass(activity, MyVouchersActivity.class);
			} else if (!UserSessionManager.isLoggedIn()) {
				// Returning here skips startActivity with the still-empty intent.
				UserSessionManager.showLoginDialog(activity);
				return;
			} else if (v.getId() == R.id.mycenter_account_lay) {
				intent.setClass(activity, MyAccountActivity.class);
			} else if (v.getId() == R.id.mycenter_mypoint_lay) {
				intent.setClass(activity, PointsMallActivity.class);
			} else {
				// Reached only by the five order rows, since only they and the four named rows get
				// this listener; for example, the all-orders row passes "-1".
				intent.setClass(activity, OrderListActivity.class);
				intent.putExtra("orderListType", orderTypes.get(v.getId()));
			}
			activity.startActivity(intent);
		}
	};

	MyCenterView(Context context, MyCenterActivity activity) {
		super(context);
		this.activity = activity;
		setOrientation(VERTICAL);
		inflate(context, R.layout.fragment_mycenter, this);
		loggedOutLayout = findViewById(R.id.mycenter_loginout_lay);
		loggedInLayout = findViewById(R.id.mycenter_loginin_lay);
		usernameText = (TextView) findViewById(R.id.mycenter_username);
		carText = (TextView) findViewById(R.id.carport_btn);
		// Keys are the order-status strings the server sends; a code with no key, such as "-1",
		// gets no badge.
		orderCountViews.put("0", (TextView) findViewById(R.id.mycenter_order_delay_unpaid_count_tv));
		orderCountViews.put("1", (TextView) findViewById(R.id.mycenter_order_delay_server_count_tv));
		orderCountViews.put("2", (TextView) findViewById(R.id.mycenter_order_delay_comment_count_tv));
		orderCountViews.put("5", (TextView) findViewById(R.id.mycenter_order_refunded_count_tv));
		loggedOutLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MyCenterView.this.activity.gotoLogin();
			}
		});
		// The same codes keyed by row id; the loop below registers rowListener on exactly these
		// rows.
		orderTypes.put(R.id.mycenter_order_all_lay, "-1");
		orderTypes.put(R.id.mycenter_order_delay_unpaid_lay, "0");
		orderTypes.put(R.id.mycenter_order_delay_server_lay, "1");
		orderTypes.put(R.id.mycenter_order_delay_comment_lay, "2");
		orderTypes.put(R.id.mycenter_order_refunded_lay, "5");
		for (int id : orderTypes.keySet()) {
			findViewById(id).setOnClickListener(rowListener);
		}
		findViewById(R.id.mycenter_account_lay).setOnClickListener(rowListener);
		findViewById(R.id.mycenter_mychit_lay).setOnClickListener(rowListener);
		findViewById(R.id.mycenter_mypoint_lay).setOnClickListener(rowListener);
		findViewById(R.id.mycenter_mycollection_lay).setOnClickListener(rowListener);
	}

	/** 清空车辆和订单数，等待重新加载 */
	void reset() {
		carText.setText("");
		for (TextView count : orderCountViews.values()) {
			count.setVisibility(View.GONE);
		}
	}

	void loadCarInfo() {
		ApiClient.SINGLETON.getCarList(UserSessionManager.getCustomerId(), new CarDetailListHandler(activity) {
			@Override
			public void onCarDetailsLoaded(LinkedList<CarDetail> details) {
				// An empty car list leaves the label blank from reset; otherwise findMainCarIndex
				// picks the main car.
				if (details.size() > 0) {
					carText.setText(details.get(MyCenterView.this.activity.findMainCarIndex(details)).getModelName());
				}
			}
		});
	}

	void loadServiceStatus() {
		ApiClient.SINGLETON.getOrderCounts(new BaseHttpHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				// Gson parses the response text into OrderCountList; a missing list returns
				// without touching the badges.
				OrderCountList list = new Gson().fromJson(response.toString(), OrderCountList.class);
				if (list == null || list.getOrderCounts() == null) {
					return;
				}
				for (OrderCountList.OrderCount oc : list.getOrderCounts()) {
					TextView count = orderCountViews.get(oc.getOrderStatus());
					// A badge appears only for a known status with a count that is neither empty
					// nor "0"; for example, status "1" with count "3" shows 3 on the badge under
					// key "1", while a count of "0" leaves it hidden.
					if (count != null && !TextUtils.isEmpty(oc.getOrderCount()) && !"0".equals(oc.getOrderCount())) {
						count.setVisibility(View.VISIBLE);
						count.setText(oc.getOrderCount());
					}
				}
			}
		});
	}

	void refreshView() {
		boolean loggedIn = UserSessionManager.isLoggedIn();
		loggedOutLayout.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
		loggedInLayout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
		// The nickname is blanked when logged out, so no earlier name stays on screen.
		usernameText.setText(loggedIn ? UserSessionManager.getNicName() : "");
	}
}
