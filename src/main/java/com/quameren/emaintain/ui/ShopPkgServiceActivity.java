/*
 * Lists the package services of one shop. onCreate reads the "shopId" extra before super.onCreate,
 * so the field is set before the page that uses it is built. The page sets up a
 * PackageServiceAdapter with shop details hidden, attaches the item click listener and then asks
 * ApiClient for the packages. The response goes to a PkgServiceResponseHandler, which is given
 * both the page and the activity.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.PackageServiceAdapter;

/**
 * 套餐列表
 */
public class ShopPkgServiceActivity extends BaseBackTitleActivity {

    private ShopPkgServicePage contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra leaves shopId null, and it is passed to the request unchanged.
        shopId = intent.getStringExtra("shopId");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        contentView = new ShopPkgServicePage(getBaseContext());
        setContentView(contentView);
    }

    @Override
    protected void setTitleViews() {
        title = "本店套餐";
    }

    class ShopPkgServicePage extends FrameLayout {
        final ShopPkgServiceActivity activity = ShopPkgServiceActivity.this;

        private ListView listView;

        PackageServiceAdapter adapter;

        private AdapterView.OnItemClickListener itemClickListener = new ShopPkgServiceItemClickListener(this);

        boolean loading = false;

        public ShopPkgServicePage(Context context) {
            super(context);
            initView();
            initData();
            // The request starts from the constructor, so the adapter from initData must already
            // be in place.
            loadServices(0);
        }

        private void initView() {
            inflate(getContext(), R.layout.activity_shop_pkg_service, this);
            listView = (ListView) findViewById(R.id.pkg_service_lv);
        }

        private void initData() {
            setupAdapter();
        }

        private void setupAdapter() {
            adapter = new PackageServiceAdapter(getContext());
            // Shop details are hidden because every row here comes from the same shopId.
            adapter.setHideShopInfo(true);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(itemClickListener);
        }

        private void loadServices(final int page) {
            // loading starts false, so the request sent from the constructor always goes out.
            if (!loading) {
                ApiClient.SINGLETON.requestPackageServices(shopId, new PkgServiceResponseHandler(
                        this, ShopPkgServiceActivity.this));
            }
        }
    }

    private String shopId;
}
