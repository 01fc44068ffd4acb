/*
 * Pages through the user's previously held cards in a pull-to-load list built on the base list
 * activity, whose currentPage and totalPages fields it shares. onCreate and refreshData both
 * request page 0, and loadMoreData requests the page after currentPage. showFirstCards replaces
 * the adapter contents with a first page, or switches to the empty state with a footer message.
 * appendCards adds a later page to what is already shown.
 */
package com.quameren.emaintain.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.CarCard;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.net.api.ApiConfig;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.ui.adapter.CarCardAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

import java.util.List;

import me.maxwin.view.XListView;

public class MyCardUsedListActivity extends BasePullLoadListActivity {
	CarCardAdapter adapter;
	String requestUrl = "http://"+ApiConfig.currentHost+"/yangchebao-app-ws/ws/0.1/urlMapper/rot/05184358";
	boolean isLoading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();
		loadCards(0);
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_car_card_used_list);
	}

	@Override
	protected void setTitleViews() {
		title = "曾经的卡";
	}
	
	private Button shopButton;


	private void initViews() {
		listView = (XListView) findViewById(R.id.card_list);
		errorLayout = (CommLoadErrLayout) findViewById(R.id.loaderr_lay);
		loadingView = findViewById(R.id.comm_nodata_root);
		footerText = (TextView) findViewById(R.id.comm_nodata_tip);
		shopButton = (Button) findViewById(R.id.card_shop);
	}

	private void bindListeners() {
		setupListView();
		shopButton.setOnClickListener(new MyCardUsedClickListener(this));
	}

	private void setupListView() {
		adapter = new CarCardAdapter(this);
		listView.setAdapter(adapter);
		listView.a(scrollListener);
		listView.a(false); 
	}

	@Override
	protected void refreshData() {
		loadCards(0);
	}

	@Override
	protected void loadMoreData() {
		loadCards(currentPage + 1);
	}
	
	private void loadCards(int page) {
		// Drops a request while one is already marked in flight, so a refresh and a load-more
		// cannot both be issued at once.
		if (!isLoading) {
			isLoading = true;
			// Arguments are the user info id, a fixed "0", the page number as text and a page size
			// of "10".
			ApiClient.SINGLETON.getCardUsedList(
					UserSessionManager.getUserInfoId(), "0", String.valueOf(page)
					,"10", new CardUsedListResponseHandler(this));
		}
	}

	protected void appendCards(EntityList<CarCard> cards) {
		// Takes the adapter's current list, adds the new items and sets it back, so earlier pages
		// stay visible above the new ones.
		List<CarCard> carCards = adapter.getCards();
		carCards.addAll(cards.getItems());
		adapter.setCards(carCards);
		// The page number comes from the response, not the request. For example, once page 2
		// arrives, the next loadMoreData asks for page 3.
		currentPage = Integer.valueOf(cards.getPage());
	}

	protected void showFirstCards(EntityList<CarCard> cards) {
		// An empty first page shows the no-card footer text and view state 0 instead of touching
		// the adapter.
		if (isEmpty(cards)) {
			setFooterText("没有车主卡");
			setViewState(0);
		} else {
			// Paging state is reset from this response so load-more restarts after a refresh. The
			// list is scrolled back to the top.
			currentPage = Integer.valueOf(cards.getPage());
			totalPages = Integer.valueOf(cards.getTotalPages());
			adapter.setCards(cards.getItems());
			listView.setSelection(0);
			setViewState(2);
		}
	}
}
