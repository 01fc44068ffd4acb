/*
 * Third, confirmation step of the home-maintenance flow. It shows the order values handed over by
 * step 2 through setOrderInfo and submits them. setOrderInfo may arrive before or after the views
 * exist. Before, initData picks the fields up; after, the labels and product rows are rebuilt at
 * once. submitOrder sends the stored fields together with the total the activity holds and the
 * located city, and HomeMaitainStep3ResponseHandler handles the reply.
 */
package com.quameren.emaintain.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.HomeMaitainProduct;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.HomeMaintainActivity;
import com.quameren.emaintain.ui.MaintainOrderListActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeMaitainStep3Fragment extends Fragment {

    private TextView mainCarView, carStyleView;

    private TextView servicePriceView;
    private TextView orderTimeView;

    private TextView payModeView;

    private TextView addressView;

    private TextView shopNameView, shopTelView;

    private TextView buyerNameView, buyerPhoneView;

    private LinearLayout productListLayout;

    /**
     * Holds the same map instance step 2 passes in, keyed by category position, or null when the
     * customer supplies the parts.
     */
    private SparseArray<HomeMaitainProduct> selectedProducts;

    HomeMaintainActivity activity;

    private String servicePrice;
    private String payChannelKey;
    private String payChannelName;
    /**
     * Expected in the form "date  slot", with two spaces, which submitOrder splits apart.
     */
    private String orderTime;
    private String address;
    private String contactName;
    private String contactPhone;
    private String appCode;

    private String carStyleId;

    private String carStyleName;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        activity = (HomeMaintainActivity) getActivity();

        View rootView = inflater.inflate(R.layout.fragment_homemaitain_step3,
                container, false);

        initViews(rootView);
        initData();

        return rootView;
    }

    private void initViews(View root) {
        mainCarView = (TextView) root.findViewById(R.id.homemaitain_step3_maincar);

        carStyleView = (TextView) root.findViewById(R.id.homemaitain_step3_carstyle);

        servicePriceView = (TextView) root.findViewById(R.id.homemaitain_step3_serv_price);

        payModeView = (TextView) root.findViewById(R.id.homemaitain_step3_paymode);

        orderTimeView = (TextView) root.findViewById(R.id.homemaitain_step3_ordertime);

        addressView = (TextView) root.findViewById(R.id.homemaitain_step3_address);

        shopNameView = (TextView) root.findViewById(R.id.homemaitain_step3_shop_name);
        shopTelView = (TextView) root.findViewById(R.id.homemaitain_step3_shop_tel);

        buyerNameView = (TextView) root.findViewById(R.id.homemaitain_step3_buyer_name);
        buyerPhoneView = (TextView) root.findViewById(R.id.homemaitain_step3_buyer_phone);

        productListLayout = (LinearLayout) root.findViewById(R.id.homemaitain_step3_products_lay);

    }

    private void initData() {
        mainCarView.setText(UserSessionManager.getModelName());
        // A null style name is shown as empty text rather than passed to setText.
        carStyleView.setText(carStyleName == null ? "" : carStyleName);
        buyerNameView.setText(UserSessionManager.getNicName());
        buyerPhoneView.setText(UserSessionManager.getAccount());
        servicePriceView.setText("￥" + servicePrice);
        payModeView.setText(payChannelName);
        orderTimeView.setText(orderTime);
        addressView.setText(address);
        shopNameView.setText(contactName);
        shopTelView.setText(contactPhone);
        addProductViews();
    }

    /**
     * Before onCreateView the values only reach the views in initData. Afterwards all labels and
     * the product list are refreshed at once.
     */
    public void setOrderInfo(String servicePrice, String payChannelKey,
            String payChannelName, String orderTime, String address,
            String contactName, String contactPhone, String appCode,
            SparseArray<HomeMaitainProduct> selectedProducts, String carStyleId, String carStyleName) {
        this.servicePrice = servicePrice;
        this.payChannelKey = payChannelKey;
        this.payChannelName = payChannelName;
        this.orderTime = orderTime;
        this.address = address;
        this.contactName = contactName;
        this.contactPhone = contactPhone;
        this.selectedProducts = selectedProducts;
        this.appCode = appCode;
        this.carStyleId = carStyleId;
        this.carStyleName = carStyleName;

        // A non-null carStyleView means the views already exist. Old product rows are removed
        // first because addProductViews only appends.
        if(carStyleView != null){
            productListLayout.removeAllViews();
            initData();
        }
    }

    private void addProductViews() {
        if (selectedProducts != null) {
            int size = selectedProducts.size();
            // SparseArray.valueAt walks keys in ascending order, so rows follow step 2's category
            // order.
            for (int i = 0; i < size; i++) {
                View item = View.inflate(activity,
                        R.layout.item_homemaitain_step3_partlist, null);
                TextView typeView = (TextView) item
                        .findViewById(R.id.homemaitain_step3_item_product_type);
                TextView nameView = (TextView) item
                        .findViewById(R.id.homemaitain_step3_item_product_name);
                TextView priceView = (TextView) item
                        .findViewById(R.id.homemaitain_step3_item_product_price);
                HomeMaitainProduct product = selectedProducts.valueAt(i);

                // The category name comes from the tag that step 2 sets on each product when
                // building its list.
                typeView.setText(product.getCategoryName());
                nameView.setText(product.getProductName());
                priceView.setText("￥" + product.getProductPrice());
                productListLayout.addView(item);
            }
        }
    }

    public void submitOrder() {
        // Splits the order-time text on the two-space separator. The first part (the date) is sent
        // as startTime and the second (the slot text) as endTime. Text without that separator
        // throws ArrayIndexOutOfBoundsException here.
        String[] dateTime = orderTime.split("  ");
        String startTime = dateTime[0];
        String endTime = dateTime[1];
        List<HomeMaitainProduct> selectedProductList = null;
        // The map becomes a list in ascending key order. A null map stays null, so no product list
        // is sent for own parts.
        if (selectedProducts != null) {
            selectedProductList = new ArrayList<HomeMaitainProduct>();
            int count = selectedProducts.size();
            for (int i = 0; i < count; i++) {
                HomeMaitainProduct product = selectedProducts.valueAt(i);
                selectedProductList.add(product);
            }
        }
        // The payment amount is the total step 2 stored on the activity, while servicePrice is
        // only the base price.
        ApiClient.SINGLETON
                .submitHomeMaitainOrder(carStyleId,
                        selectedProductList,
                        UserSessionManager.getCustomerId(),
                        servicePrice,
                        activity.getPaymoney(),
                        startTime,
                        endTime,
                        LocationManager2.getInstance().getLocatedCity(),
                        address,
                        payChannelKey,
                        null,
                        null,
                        appCode,
                        new HomeMaitainStep3ResponseHandler(this, activity,
                                "正在提交..."));
    }


    final boolean isFromOrderList() {
        // True only when the launching intent's "FROM_PAGE" extra equals
        // MaintainOrderListActivity's simple class name; a missing extra gives false.
        String className = MaintainOrderListActivity.class.getSimpleName();
        String fromPage = getActivity().getIntent().getStringExtra("FROM_PAGE");
        return className.equals(fromPage);
    }
}
