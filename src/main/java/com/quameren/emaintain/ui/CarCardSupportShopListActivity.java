/*
 * Lists the shops that accept a given car card, loaded page by page from ApiClient around the
 * device's current location. The card id, topic number, service id and name come from the
 * launching Intent. Refresh reloads page 0 and load-more asks for the next page, with
 * ShopListResponseHandler2 receiving each response. showShops replaces the list and appendShops
 * extends it, and both update the paging counters. The title button opens the loaded shops on
 * CarCardSupportShopMapActivity. A RESULT_OK coming back from a child screen is passed on to this
 * screen's caller when it finishes.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.CardSupportShop;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.ShopListAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.ui.dialog.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class CarCardSupportShopListActivity extends BasePullLoadListActivity {

    /**
     * Built during field initialization with this activity, before onCreate runs, and attached to
     * the list in setupList.
     */
    private AdapterView.OnItemClickListener itemClickListener = new ShopItemClickListener2(this);

    public static final String CARD_ID_KEY = "cardId";

    public static final String CARD_TOPIC_NUMBER_KEY = "cardTopicNumber";

    public static final String SERVICE_ID_KEY = "serviceId";

    public static final String SERVICE_NAME_KEY = "serviceName";

    public static final int REQUEST_CODE_CARD_USE = 101;

    public static final int REQUEST_CODE_MAP = 102;

    ShopListAdapter shopAdapter;

    String cardId;

    String serviceName;

    private String cardTopicNumber;

    private String serviceId;

    /**
     * loadShops sends nothing while this is true and sets it when it sends, so it must be cleared
     * once a response is handled before any further page can load.
     */
    boolean loading = false;

    private boolean resultChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViews();
        setupList();
        Intent intent = getIntent();
        cardId = intent.getStringExtra(CARD_ID_KEY);
        cardTopicNumber = intent.getStringExtra(CARD_TOPIC_NUMBER_KEY);
        serviceId = intent.getStringExtra(SERVICE_ID_KEY);
        serviceName = intent.getStringExtra(SERVICE_NAME_KEY);
        // Paging starts at 0 here, and loadMoreData counts up from the page number the server last
        // returned.
        loadShops(0);
    }

    private void setupList() {
        shopAdapter = new ShopListAdapter(this);
        listView.setAdapter(shopAdapter);
        listView.a(scrollListener);
        listView.a(false);
        listView.setOnItemClickListener(itemClickListener);
    }

    private void findViews() {
        listView = (XListView) findViewById(R.id.card_use_shop_list);
        errorLayout = (CommLoadErrLayout) findViewById(R.id.loaderr_lay);
        loadingView = findViewById(R.id.comm_nodata_root);
        footerText = (TextView) findViewById(R.id.comm_nodata_tip);
    }

    @Override
    void refreshData() {
        loadShops(0);
    }

    @Override
    void loadMoreData() {
        // Example: after a response whose page is "2", this requests page 3.
        loadShops(currentPage + 1);
    }

    /**
     * 拉取跟卡片相关的商家列表
     */
    private void loadShops(int page) {
        if (!loading) {
            loading = true;
            // Longitude, latitude, page and the fixed page size of 10 are all sent as strings
            // built by concatenation.
            String lon = LocationManager2.getInstance().getLongitude() + "";
            String lat = LocationManager2.getInstance().getLatitude() + "";
            String pageSize = "" + 10;
            ApiClient.SINGLETON.getCardSupportShops(cardTopicNumber, cardId, serviceId, lon,
                    lat, page + "", pageSize, new ShopListResponseHandler2(this,this));
        }
    }

    protected void appendShops(EntityList<CardSupportShop> shopEntity) {
        // The new items are added to the adapter's own list, which is then handed back.
        // currentPage follows the server's page string, and a non-numeric value throws
        // NumberFormatException.
        List<CardSupportShop> shops = shopAdapter.getShops();
        shops.addAll(shopEntity.getItems());
        shopAdapter.setShops(shops);
        currentPage = Integer.valueOf(shopEntity.getPage());
    }

    protected void showShops(EntityList<CardSupportShop> shopEntity) {
        // An empty result changes only the footer text and view state, so currentPage, totalPages
        // and the adapter's old items all stay as they were.
        if (isEmpty(shopEntity)) {
            setFooterText("没有找到支持车主卡的商家！");
            setViewState(0);
        } else {
            currentPage = Integer.valueOf(shopEntity.getPage());
            totalPages = Integer.valueOf(shopEntity.getTotalPages());
            shopAdapter.setShops(shopEntity.getItems());
            listView.setSelection(0);
            setViewState(2);
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_car_card_use_shop_list);
    }

    @Override
    protected void setTitleViews() {
        title = getIntent().getStringExtra(SERVICE_NAME_KEY);
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setText("地图");
    }

    @Override
    protected void onTitleRightBtnClick() {
        // A missing adapter, an empty adapter and a null or empty list all end with the same toast
        // and open no map.
        if (shopAdapter == null || shopAdapter.isEmpty()) {
            ToastUtil.showToastDefault("没有商家");
            return;
        }
        List<CardSupportShop> list = shopAdapter.getShops();
        if (list == null || list.size() <= 0) {
            ToastUtil.showToastDefault("没有商家");
            return;
        }
        Intent intent = new Intent(getApplication(), CarCardSupportShopMapActivity.class);
        intent.putExtra(SERVICE_ID_KEY, serviceId);
        // The cast requires getShops to return an ArrayList, which is then passed as a
        // Serializable extra; the map screen reads it back under SHOPS_KEY.
        intent.putExtra(CarCardSupportShopMapActivity.SHOPS_KEY, (ArrayList<CardSupportShop>) list);
        intent.putExtra(CarCardSupportShopMapActivity.KEY_SHOW_TITLE, title);
        // The card ids are added only when present, so on the map screen a missing one reads as
        // null, the same as one that was never set.
        if (cardId != null) {
            intent.putExtra(CARD_ID_KEY, cardId);
        }
        if (cardTopicNumber != null) {
            intent.putExtra(CARD_TOPIC_NUMBER_KEY, cardTopicNumber);
        }
        startActivityForResult(intent, REQUEST_CODE_MAP);
    }

    @Override
    public void onBackPressed() {
        // Back goes through finish so that the result override below still applies.
        finish();
    }

    @Override
    public void finish() {
        if (resultChanged) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Either request code counts, but only RESULT_OK sets the flag; other outcomes leave an
        // earlier true in place.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_CODE_CARD_USE || requestCode == REQUEST_CODE_MAP)) {
            resultChanged = true;
        }
    }
}
