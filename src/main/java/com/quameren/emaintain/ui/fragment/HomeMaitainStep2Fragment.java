/*
 * Second step of the home-maintenance flow. It shows the service price, booking time, address and
 * one default part per category, all taken from a HomeMaitainInfos. The own-parts checkbox
 * switches between two base prices and hides or shows the part list. refreshPrice recomputes the
 * total and pushes it to the activity. Part choices live in selectedProducts, keyed by category
 * position, and fillOrderInfo copies the current price, time, address and choices into the step-3
 * fragment.
 */
package com.quameren.emaintain.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.HomeMaitainCategory;
import com.quameren.emaintain.data.model.HomeMaitainInfos;
import com.quameren.emaintain.data.model.HomeMaitainProduct;
import com.quameren.emaintain.ui.HomeMaintainActivity;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DateTimePickerView;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.MaintainProductDialog;
import com.quameren.emaintain.utils.DateUtils2;
import com.quameren.emaintain.utils.DeviceUtils;
import com.quameren.emaintain.utils.InputUtils;

import java.util.Date;
import java.util.List;

/**
 * The argument constructor sets infos; it is kept in the saved state for an instance the system
 * recreates through the no-arg constructor.
 */
@SuppressLint("ValidFragment")
public class HomeMaitainStep2Fragment extends Fragment {
    private TextView modelNameView, styleNameView;

    TextView servicePriceView;

    private CheckBox ownPriceCheckBox;

    TextView orderTimeView;
    private TextView changeTimeView;

    private TextView addressView, changeAddressView;

    private EditText addressEdit;

    private LinearLayout productListLayout;

    /**
     * Keyed by category position in infos.getProducts(), holding the product currently chosen for
     * that category. It stays null until addProductViews finds at least one category.
     */
    SparseArray<HomeMaitainProduct> selectedProducts;

    View contentView;

    HomeMaintainActivity activity;

    /**
     * Must be non-null once initData runs, either from the argument constructor or from the saved
     * state restored in onCreateView; initData reads it without a null check.
     */
    HomeMaitainInfos infos;
    private CommonDialog dialog;

    private CompoundButton.OnCheckedChangeListener checkedListener = new HomeMaitainStep2CheckListener(
            this);

    private View.OnClickListener clickListener = new HomeMaitainStep2ClickListener(
            this);

    private MaintainProductDialog productSelectDialog;
    private String selectedTime;

    public HomeMaitainStep2Fragment() {
    }

    public HomeMaitainStep2Fragment(HomeMaitainInfos infos) {
        this.infos = infos;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "infos" so a fragment recreated through the no-arg constructor can read it
        // back in onCreateView.
        outState.putSerializable("infos", infos);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The saved copy is read only when no instance was passed in, so a value from the
        // constructor always wins.
        if (infos == null && savedInstanceState != null) {
            infos = (HomeMaitainInfos) savedInstanceState.getSerializable("infos");
        }
        activity = (HomeMaintainActivity) getActivity();

        View rootView = inflater.inflate(R.layout.fragment_homemaitain_step2,
                container, false);

        initViews(rootView);
        initData();

        return rootView;
    }

    private void initViews(View root) {
        modelNameView = (TextView) root
                .findViewById(R.id.homemaitain_step2_modelname);
        styleNameView = (TextView) root
                .findViewById(R.id.homemaitain_step2_stylename);
        servicePriceView = (TextView) root
                .findViewById(R.id.homemaitain_step2_serv_price);

        orderTimeView = (TextView) root
                .findViewById(R.id.homemaitain_step2_ordertime);
        changeTimeView = (TextView) root
                .findViewById(R.id.homemaitain_step2_changetime);

        addressView = (TextView) root
                .findViewById(R.id.homemaitain_step2_address);

        changeAddressView = (TextView) root
                .findViewById(R.id.homemaitain_step2_changeadress);
        addressEdit = (EditText) root
                .findViewById(R.id.homemaitain_step2_edit_address);

        ownPriceCheckBox = (CheckBox) root
                .findViewById(R.id.homemaitain_step2_checkbox);
        productListLayout = (LinearLayout) root
                .findViewById(R.id.homemaitain_step2_list_lay);

    }

    private void initData() {
        // refreshPrice runs before the listeners are attached and builds the part list on the
        // first pass if the checkbox starts unchecked.
        refreshPrice();
        //设置服务点击事件
        changeTimeView.setOnClickListener(clickListener);
        changeAddressView.setOnClickListener(clickListener);
        ownPriceCheckBox.setOnCheckedChangeListener(checkedListener);

        modelNameView.setText(UserSessionManager.getModelName());
        styleNameView.setText(infos.getCarStyleName());

        // getTimeSlot may move this date to the next day, so it must run before the date is
        // formatted below.
        Date date = new Date(System.currentTimeMillis());
        String timeSlot = getTimeSlot(date);

        // The label is the date, two spaces, then the slot, e.g. "yyyy-MM-dd  10:00-12:00"; step 3
        // splits the text on that two-space separator when submitting.
        orderTimeView.setText(DateUtils2.formatDateTimeWithPattern(
                date.getTime(), "yyyy-MM-dd")
                + "  " + timeSlot);

    }

    @Override
    public void onDetach() {
        // The soft keyboard may still be open for the address field, so it is hidden before
        // detaching while the activity is still reachable.
        InputUtils.hideSoftInput(getActivity(), addressEdit);
        super.onDetach();
    }

    /**
     * Picks the two-hour slot containing the next hour of the day, using the default time zone. At
     * 9:40, hours is 10, giving "10:00-12:00". From 17:00 on, hours is 18 or more, so the slot is
     * 8:00-10:00 and the passed date is moved forward one day. Before 8:00 it is also 8:00-10:00,
     * on the same day.
     */
    private String getTimeSlot(Date date) {
        int hours = date.getHours() + 1;
        String timeSlot = null;
        if (hours < 10) {
            timeSlot = "8:00-10:00";
        } else if (hours < 12) {
            timeSlot = "10:00-12:00";
        } else if (hours < 14) {
            timeSlot = "12:00-14:00";
        } else if (hours < 16) {
            timeSlot = "14:00-16:00";
        } else if (hours < 18) {
            timeSlot = "16:00-18:00";
        } else {
            timeSlot = "8:00-10:00";
            date.setDate(date.getDate() + 1);
        }
        return timeSlot;
    }

    private void refreshPrice() {
        if (infos != null) {
            // The checkbox state decides both the base price shown here and whether the part list
            // is visible.
            boolean isSelfAndFilter = ownPriceCheckBox.isChecked();
            servicePriceView.setText("￥" + getBasePrice());

            //使用城市
            if (LocationManager2.getInstance().hasLocatedCity()) {
                String address = infos.getAddress();
                addressView.setText(address);
                addressEdit.setText(address);
            }

            //零件展示
            setProductListVisible(isSelfAndFilter);

            //总价
            float total = calculateTotal();
            // The total is stored on the activity as text, e.g. 175.5f becomes "￥175.5"; step 3
            // sends that value as the payment amount.
            activity.setPaymoney("￥" + total);
        }
    }

    /**
     * The total is the base price plus, when own parts are not chosen, the price of every selected
     * product. With base "100" and products "30" and "45.5" it is 175.5. With the box checked,
     * only the own-parts price counts. An empty base price counts as 0, but each product price
     * must parse as a float or Float.valueOf throws.
     */
    final float calculateTotal() {
        String basePriceStr = getBasePrice();
        float total;
        if (TextUtils.isEmpty(basePriceStr)) {
            total = 0;
        } else {
            float basePrice = Float.valueOf(basePriceStr);
            total = basePrice;
        }

        if (selectedProducts != null && !ownPriceCheckBox.isChecked()) {
            int size = selectedProducts.size();
            for (int i = 0; i < size; i++) {
                HomeMaitainProduct product = selectedProducts.valueAt(i);
                if (product != null) {
                    String productPriceStr = product.getProductPrice();
                    total += Float.valueOf(productPriceStr);
                }
            }
        }
        return total;
    }

    /**
     * Checked means the customer supplies the parts, so the own-parts service price is used;
     * otherwise the regular service price is used.
     */
    final String getBasePrice() {
        boolean isSelfAndFilter = ownPriceCheckBox.isChecked();
        String basePrice = isSelfAndFilter ? infos.getServicePriceOwn()
                : infos.getServicePrice();
        return basePrice;
    }

    /**
     * Part rows are inflated only the first time the list is shown (layout empty). Later toggles
     * just show or hide them, so earlier choices in selectedProducts are kept.
     */
    final void setProductListVisible(boolean isSelfAndFilter) {
        if (isSelfAndFilter) {
            productListLayout.setVisibility(View.GONE);
        } else {
            if (isProductListEmpty()) {
                productListLayout.setVisibility(View.VISIBLE);
                addProductViews();
            } else {
                productListLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void addProductViews() {
        if (infos != null) {
            List<HomeMaitainCategory> categories = infos.getProducts();
            if (categories != null) {
                int size = categories.size();
                if (size > 0) {
                    // A new map is created only when there are categories; with none,
                    // selectedProducts keeps its previous value, possibly null.
                    selectedProducts = new SparseArray<HomeMaitainProduct>();
                }
                for (int i = 0; i < size; i++) {
                    View item = View.inflate(activity,
                            R.layout.item_homemaitain_step2_partlist,
                            null);
                    TextView typeView = (TextView) item
                            .findViewById(R.id.homemaitain_step2_item_product_type);
                    TextView countView = (TextView) item
                            .findViewById(R.id.homemaitain_step2_item_product_count);
                    TextView nameView = (TextView) item
                            .findViewById(R.id.homemaitain_step2_item_product_name);
                    TextView priceView = (TextView) item
                            .findViewById(R.id.homemaitain_step2_item_product_price);

                    HomeMaitainCategory category = categories.get(i);
                    List<HomeMaitainProduct> products = category
                            .getProductArray();
                    // Rows are numbered from 1 in category order, e.g. "1. " plus the category
                    // name.
                    typeView.setText((i + 1) + ". "
                            + category.getCategoryName());
                    // A category without products still gets a row with its name, but with no
                    // count, no default choice, no map entry and no click listener.
                    if (products != null && products.size() > 0) {
                        int productCount = products.size();
                        for (int j = 0; j < productCount; j++) {
                            HomeMaitainProduct product = products
                                    .get(j);
                            // Each product is tagged with its category id and name so it can be
                            // listed by category later, as step 3 does with getCategoryName.
                            product.setCategoryId(category.getCategoryId());
                            product.setCategoryName(category.getCategoryName());
                        }
                        countView.setText("(" + products.size() + "种可选)");

                        // The first product is the default choice for category i until the user
                        // picks another through the dialog.
                        HomeMaitainProduct product = products.get(0);
                        selectedProducts.put(i, product);
                        nameView.setText(product.getProductName());
                        priceView.setText("￥" + product.getProductPrice());
                        // The click listener carries the category position, so the dialog's choice
                        // can replace the entry at the same key.
                        item.setOnClickListener(new HomeMaitainProductClickListener(
                                this, i, products, category));
                    }
                    productListLayout.addView(item);
                }
            }
        }
    }

    protected void showProductDialog(List<HomeMaitainProduct> products,
            HomeMaitainProduct selectedProduct, boolean isCardRed) {
        // The bottom sheet is built once and then refilled with each category's products. Its
        // height is the content area minus the title bar dimension, and its width is the full
        // screen.
        if (dialog == null) {
            HomeMaitainProductSelectListener listener = new HomeMaitainProductSelectListener(
                    this);
            productSelectDialog = new MaintainProductDialog(activity);
            productSelectDialog.showProducts(products, isCardRed,
                    selectedProduct);
            productSelectDialog.setOnProductSelectedListener(listener);
            int screenWidth = DeviceUtils.getScreenWidth(activity);
            int contentHeight = DeviceUtils.getContentHeight(activity)
                    - this.getResources().getDimensionPixelSize(
                            R.dimen.dp_4_title_h);
            dialog = DialogUtils.createDialog(activity, productSelectDialog,
                    screenWidth, contentHeight);
            dialog.getWindow().setWindowAnimations(R.style.ThemeUpDownWindowAnimation);
            dialog.setTitleVisible(false).setGravity(Gravity.BOTTOM)
                    .show();
        } else {
            productSelectDialog.showProducts(products, isCardRed,
                    selectedProduct);
            dialog.show();
        }
    }

    private boolean isProductListEmpty() {
        return productListLayout.getChildCount() == 0;
    }

    /**
     * Tapping the change-address label swaps between the label and the edit box. Finishing copies
     * the edited text into the label and hides the keyboard.
     */
    final void toggleAddressEdit() {
        if (isAddressEditing()) {
            addressView.setText(addressEdit.getText().toString());
            changeAddressView.setText("修改");
            addressEdit.setVisibility(View.GONE);
            addressView.setVisibility(View.VISIBLE);
            InputUtils.hideSoftInput(getActivity(), addressEdit);
        } else {
            InputUtils.showSoftInput(getActivity(), addressEdit);
            changeAddressView.setText("完成");
            addressView.setVisibility(View.GONE);
            addressEdit.setVisibility(View.VISIBLE);
        }
    }

    private boolean isAddressEditing() {
        // isShown is true only while the edit box and all its ancestors are visible, so it doubles
        // as the editing flag.
        return addressEdit.isShown();
    }

    @SuppressLint("ResourceAsColor")
    final void showTimeDialog() {
        DateTimePickerView timePicker = new DateTimePickerView(activity);
        DialogUtils.createSideDialog(activity, timePicker)
                .showTitle("请选择服务时间")
                .setTitleColorRes(R.color.colFFFFFF)
                .setGravity(Gravity.BOTTOM)
                .showDivider1Res(R.color.colC30013)
                .setButtonsTextColor(R.color.colFFFFFF)
                .setButtonsBackgroundRes(
                        R.drawable.selector_color_transparent_9d2933)
                .setRootBackgroundRes(
                        R.drawable.selector_homemaintain_date_dialog_bg)
                .setOkButton("确定").setCancelButton("取消")
                .setCallback(new HomeMaitainStep2PickCallback(this, timePicker))
                .show();
    }

    public void fillOrderInfo(HomeMaitainStep3Fragment step3Fragment) {
        if (infos != null) {
            // If the user is still editing, the unsaved text in the edit box is sent instead of
            // the label.
            String address = isAddressEditing() ? addressEdit.getText()
                    .toString() : addressView.getText().toString();
            // When own parts are checked, null is passed for the products, so step 3 lists none
            // and submits no product list. Otherwise the same map instance is handed over.
            step3Fragment.setOrderInfo(getBasePrice(),
                    infos.getPayChannelKey(), infos.getPayChannelName(),
                    orderTimeView.getText().toString(), address,
                    infos.getContactName(), infos.getContact(),
                    infos.getAppcode(),
                    ownPriceCheckBox.isChecked() ? null : selectedProducts,
                    infos.getCarStyleId(), infos.getCarStyleName());
        }
    }
}
