/*
 * Lists the user's current car cards, requested 10 per page, on top of BasePullLoadListActivity.
 * The base class supplies listView, the error and empty views, the paging fields and the
 * refreshData and loadMoreData hooks overridden here. onCreate binds the views, attaches the
 * adapter and requests page 0. showCards replaces the adapter's contents with a first page,
 * appendCards adds a later one, and each of them records currentPage for the next load-more. The
 * title button opens the past-cards screen, and OK results for the three request codes trigger a
 * refresh.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarCard;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.CarCardMineAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.utils.Analytics;
import com.quameren.emaintain.utils.PackageUtil;

import me.maxwin.view.XListView;

public class MyCardListActivity extends BasePullLoadListActivity {

    private static final String LIST_URL = "http://app.example/app-ws/ws/0.1/urlMapper/rot/05184358";
    private static final String TEST_LIST_URL = "http://test.example/app-ws/ws/0.1/urlMapper/rot/02359935";

    public static final int REQUEST_CODE_FIRST = 101;
    public static final int REQUEST_CODE_SECOND = 102;
    public static final int REQUEST_CODE_THIRD = 103;

    CarCardMineAdapter cardAdapter;

    private Button shopButton;

    boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
        loadCards(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_car_card_list);
    }

    @Override
    protected void setTitleViews() {
        title = "我的车主卡";
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setText("曾经的卡");
    }

    @Override
    public void finish() {

        // If fewer than two activities remain in the app's task, the app is restarted before this
        // one closes.
        if (PackageUtil.getTaskActivityCount(getApplication(), "com.quameren.emaintain") < 2) {
            EmaintainApp.restartApp();
        }
        super.finish();
    }

    @Override
    protected void onTitleRightBtnClick() {
        // The event is recorded before the past-cards list is opened.
        Analytics.onEvent(getApplicationContext(), "CarCardOldCard");
        startActivity(new Intent(this, MyCardUsedListActivity.class));
    }

    private void initViews() {
        listView = (XListView) findViewById(R.id.card_list);
        errorLayout = (CommLoadErrLayout) findViewById(R.id.loaderr_lay);
        loadingView = findViewById(R.id.comm_nodata_root);
        footerText = (TextView) findViewById(R.id.comm_nodata_tip);

        shopButton = (Button) findViewById(R.id.card_shop);
    }

    private void initListeners() {
        initAdapter();
        shopButton.setOnClickListener(new MyCardStoreClickListener(this));
    }

    private void initAdapter() {
        cardAdapter = new CarCardMineAdapter(this);
        listView.setAdapter(cardAdapter);
        listView.a(scrollListener);
        listView.a(false);
    }

    @Override
    protected void refreshData() {
        loadCards(0);
    }

    @Override
    protected void loadMoreData() {
        // currentPage is the last page index stored by showCards or appendCards, so after page 2
        // this asks for page 3.
        int next = this.currentPage + 1;
        loadCards(next);
    }

    private void loadCards(int page) {
        // A load that arrives while another is pending is ignored. Nothing in this class resets
        // loading, so the handler, which is given the activity, must clear it. The page index is
        // sent as a string.
        if (!loading) {
            loading = true;
            ApiClient.SINGLETON.getCarCards(UserSessionManager.getUserInfoId(), "1",
                    String.valueOf(page), "10", new MyCardListHandler(this, this));
        }
    }

    protected void appendCards(EntityList<CarCard> carCardEntityList) {
        // The adapter's card list is extended in place and the page number is recorded. totalPages
        // keeps the value that showCards stored.
        this.cardAdapter.getCards().addAll(carCardEntityList.getItems());
        this.currentPage = Integer.valueOf(carCardEntityList.getPage());
    }

    protected void showCards(EntityList<CarCard> carCardEntityList) {
        // An empty result sets the no-card text and view state 0. A non-empty result sets view
        // state 2.
        if (this.isEmpty(carCardEntityList)) {
            this.setFooterText("没有车主卡");
            this.setViewState(0);
        } else {
            this.currentPage = Integer.valueOf(carCardEntityList.getPage());
            this.totalPages = Integer.valueOf(carCardEntityList.getTotalPages());
            // The old cards are cleared before the new ones are added, and the list is scrolled
            // back to its first row.
            this.cardAdapter.clearCards();
            this.cardAdapter.addCards(carCardEntityList.getItems());
            listView.setSelection(0);
            this.setViewState(2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result for request codes 101 to 103 reloads page 0 through refreshData, which
        // goes through the same loading gate.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_FIRST
                    || requestCode == REQUEST_CODE_SECOND
                    || requestCode == REQUEST_CODE_THIRD) {
                refreshData();
            }
        }
    }
}
