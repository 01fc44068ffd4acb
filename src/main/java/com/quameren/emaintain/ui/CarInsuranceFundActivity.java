/*
 * Shows the current customer's car insurance fund entries as a paged list. onCreate binds the
 * views, attaches a CarInsuranceFundAdapter and requests page 0. refreshData also requests page 0,
 * and loadMoreData asks for currentPage + 1, each with a page size of 10. Each request goes
 * through ApiClient with an InsuranceFundResponseHandler built from this activity, and the loading
 * flag stops loadPage from sending a second request while it is set. showResult replaces the
 * adapter's contents with a response, appendItems adds to them, and both take the page number from
 * the response.
 */
package com.quameren.emaintain.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarInsuranceFund;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.CarInsuranceFundAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.maxwin.view.XListView;

public class CarInsuranceFundActivity extends BasePullLoadListActivity {

	private LocationClient locationClient = null;
	public static final String CAR_INSURANCE_FUND_TIP = "carinsurancefundtip";

	LinearLayout contentLayout;
	CarInsuranceFundAdapter listAdapter;
	TextView huashuView;
	boolean loading = false;
	private String headerText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		bindViews();
		init();

		loadPage(0);
	}

	// 将全角标点替换为半角，并去掉『』
	public String normalizePunctuation(String s) {
		if (s != null) {
			s = s.replaceAll("【", "[").replaceAll("】", "]").replaceAll("，", ",")
					.replaceAll("（", "(").replaceAll("）", ")").replaceAll("！", "!")
					.replaceAll("：", ":");
			Pattern p = Pattern.compile("[『』]");
			Matcher m = p.matcher(s);
			// The marks are removed before trim, so "『 A 』" first becomes " A " and then "A".
			s = m.replaceAll("").trim();
		}
		return s;
	}

	@Override
	protected void setContentView() {
		this.setContentView(R.layout.activity_car_insurance_fund);
	}

	@Override
	protected void setTitleViews() {
		title = "车险基金账户";
	}

	private void bindViews() {
		contentLayout = (LinearLayout) findViewById(R.id.ll);
		listView = (XListView) findViewById(R.id.carinsurancefund_list);
		errorLayout = (CommLoadErrLayout) findViewById(R.id.loaderr_lay);
		loadingView = findViewById(R.id.comm_nodata_root);
        footerText = (TextView) findViewById(R.id.comm_nodata_tip);
        huashuView = (TextView) findViewById(R.id.carinsurancefund_huashu);
	}
	
	private void init() {
		setupList();
	}

	private void setupList() {
		listAdapter = new CarInsuranceFundAdapter(this);
		listView.setAdapter(listAdapter);
		listView.a(this.scrollListener);
		listView.a(false);
	}

	@Override
	protected void refreshData() {
		loadPage(0);
	}

	@Override
	protected void loadMoreData() {
		loadPage(currentPage + 1);
	}

	private void loadPage(int page) {
		// Drops the call while loading is true, so a refresh and a load-more can't both send a
		// request.
		if (loading)
			return;
		loading = true;
		// The page number and the page size go as strings, and the size is fixed at 10 items.
		ApiClient.SINGLETON.getCarInsuranceFunds(UserSessionManager.getCustomerId(), String.valueOf(page), "10", new InsuranceFundResponseHandler(this, this));
	}

	protected void appendItems(EntityList<CarInsuranceFund> data) {
		// Adds to the adapter's own list instead of replacing it, so earlier pages stay in the
		// list.
		listAdapter.getFunds().addAll(data.getItems());

		// currentPage moves only when the response carries a page. A non-numeric value would make
		// Integer.valueOf throw NumberFormatException.
		if (!TextUtils.isEmpty(data.getPage())) {
			currentPage = Integer.valueOf(data.getPage());
		}
	}

	protected void showResult(EntityList<CarInsuranceFund> data) {
		if (isEmpty(data)) {
			setFooterText("暂无数据");
			setViewState(0);
		} else {
			// The page counters change only when both page and totalPages are present, so a
			// response that lacks either keeps the old values.
			if (!TextUtils.isEmpty(data.getPage()) && !TextUtils.isEmpty(data.getTotalPages())) {
				currentPage = Integer.valueOf(data.getPage());
				totalPages = Integer.valueOf(data.getTotalPages());
			}
			// Clearing first makes this a full replacement, and setSelection(0) then scrolls back
			// to the top of the new contents.
			listAdapter.clear();
			listAdapter.addFunds(data.getItems());
			listView.setSelection(0);
			
			setViewState(2);
		}
	}

}
