/*
 * Dialog body that lists service categories with their products and lets the user check one
 * product. showProducts stores the hosting dialog, the callback and the preselected relation id,
 * then requests the list. ServiceListHandler parses the reply and calls renderServiceList, which
 * builds a header for each category and a checkable row for each product. The check listeners
 * share selectedItem and selectedCheckBox with this class to keep a single box checked, and
 * ServiceDialogClickListener reads the selection when confirm is pressed.
 */
package com.quameren.emaintain.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.CarServiceItem;
import com.quameren.emaintain.data.model.CarServiceSubItem;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.widget2.CvMaintainExOil;

import java.util.List;

/**
 * 服务类型和产品对话框界面
 */
public class ServiceProductDialog extends RelativeLayout {

    private View closeButton;

    private View confirmButton;

    private LinearLayout contentLayout;

    /**
     * Hosting dialog, set by showProducts and cancelled by the button listener; it is null until
     * then.
     */
    Dialog dialog;

    /**
     * Text for each row's idle-price hint; it must be set before renderServiceList runs to appear
     * in those rows.
     */
    private String idleTime;

    OnSubItemSelectedListener selectionListener;

    /**
     * Relation id of the product whose box starts checked. It is compared with equals against each
     * item's id, so the relId given to showProducts must not be null.
     */
    private String selectedRelId = "";

    /**
     * Product currently chosen: written by the check listeners, read on confirm, and null until a
     * box is checked.
     */
    CarServiceSubItem selectedItem = null;

    /**
     * The box currently checked, kept so that a newly checked box can uncheck it.
     */
    CheckBox selectedCheckBox = null;

    public ServiceProductDialog(Context context) {
        super(context);
        initViews();
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initViews attaches it to the buttons.
     */
    private View.OnClickListener clickListener = new ServiceDialogClickListener(
            this);

    private void initViews() {
        inflate(getContext(), R.layout.cv_service_product_list_dialog, this);

        closeButton = findViewById(R.id.close);
        confirmButton = findViewById(R.id.confirm_btn);
        contentLayout = (LinearLayout) findViewById(R.id.content);

        closeButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
    }

    /**
     * @param relId
     *            该选项默认选中
     * @param dialog
     *            承载此界面的对话框
     */
    public void showProducts(String relId, Dialog dialog,
                             OnSubItemSelectedListener selectionListener) {
        // The dialog, callback and relation id are stored before the request, because rendering
        // and the later button clicks read them.
        this.dialog = dialog;
        this.selectionListener = selectionListener;
        this.selectedRelId = relId;
        // Rows appear only once the response handler calls renderServiceList.
        loadServiceList(relId);
    }

    public void setIdleTime(String idleTime) {
        this.idleTime = idleTime;
    }

    private void loadServiceList(String bindId) {
        // The context is cast to Activity for the handler, so this view must be created with an
        // Activity context.
        ApiClient.SINGLETON.loadServiceProducts(bindId, new ServiceListHandler(this,
                (Activity) getContext()));
    }

    void renderServiceList(List<CarServiceItem> items) {
        // Clearing first makes a repeated response replace the list instead of adding to it.
        contentLayout.removeAllViews();
        int count = items.size();

        for (int i = 0; i < count; i++) {
            String name = items.get(i).getName();
            View nv = View.inflate(getContext(), R.layout.item_product_select_name, null);
            TextView tv = (TextView) nv.findViewById(R.id.product_name);
            // A category named Thirdservice, in either of these two spellings, keeps its header
            // row but hides the header text.
            if ("Thirdservice".equals(name) || "thirdservice".equals(name)) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setText(name);
                tv.setVisibility(View.VISIBLE);
            }
            contentLayout.addView(nv);
            List<CarServiceSubItem> subList = items.get(i).getList();
            int subCount = subList.size();
            // The first product's offer service id decides the row type for the whole category: 5
            // renders every product as an oil row, and any other value renders plain rows.
            if (subCount > 0) {
                CarServiceSubItem sub = subList.get(0);
                if (sub.getOfferServiceId() == 5) {
                    for (int j = 0; j < subCount; j++) {
                        addOilItem(subList.get(j));
                    }
                } else {
                    for (int j = 0; j < subCount; j++) {
                        addSubItem(subList.get(j));
                    }
                }
            }
        }
    }

    /**
     * 添加机油的视图
     *
     * @param subItem
     */
    private void addOilItem(CarServiceSubItem subItem) {
        // Builds an oil row. The CvMaintainExOil view receives the oil, filter and labour prices
        // and computes its total, and the checkbox carries that view as its tag so
        // OilCheckListener can read the sub-item back.
        View root = View.inflate(getContext(), R.layout.lv_item_product_select_item_maintain_ex, null);

        CheckBox checkBox = (CheckBox) root.findViewById(R.id.sub_product_check);

        CvMaintainExOil oilLay = (CvMaintainExOil) root.findViewById(R.id.oil_lay);

        View confirmView = root.findViewById(R.id.sub_service_item);
        confirmView.setClickable(false);
        oilLay.setSubItem(subItem);
        oilLay.setOilPrice(subItem.getReservePrice());
        oilLay.setFilterPrice(subItem.getFilterReservePrice());
        oilLay.setLabourCost(subItem.getWorkReservePrice());
        oilLay.updateTotal();
        oilLay.setOilName(subItem.getServiceName());
        checkBox.setTag(oilLay);
        // The listener is attached before the initial setChecked, so a preselected row sets
        // selectedItem and selectedCheckBox while the list is being rendered.
        checkBox.setOnCheckedChangeListener(new OilCheckListener(this));
        if (selectedRelId.equals(subItem.getBusiServiceRelId())) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        oilLay.setSelectRat(subItem.getRatio());

        contentLayout.addView(root);
    }

    /**
     * 添加普通项目的视图
     *
     * @param subItem
     */
    private void addSubItem(CarServiceSubItem subItem) {
        // Builds a plain product row with its name, member and shop prices, optional location and
        // colour, ratio label, points tag and idle-time price.
        View subItemView = View.inflate(getContext(), R.layout.lv_item_product_select_item, null);

        TextView subServiceNameView = (TextView) subItemView.findViewById(R.id.sub_service_name);
        CheckBox subProductCheckbox = (CheckBox) subItemView.findViewById(R.id.sub_product_check);
        View subServiceParamL = subItemView.findViewById(R.id.sub_service_param_l);
        TextView subServiceParam1 = (TextView) subItemView.findViewById(R.id.sub_service_param_1);
        TextView subServiceParam2 = (TextView) subItemView.findViewById(R.id.sub_service_param_2);
        TextView subServiceRat = (TextView) subItemView.findViewById(R.id.sub_service_rat);
        TextView subServiceVipPrice = (TextView) subItemView.findViewById(R.id.sub_service_vip_price);
        TextView subServiceOrgPrice = (TextView) subItemView.findViewById(R.id.sub_service_org_price);
        TextView subServicePointTag = (TextView) subItemView.findViewById(R.id.sub_service_point_tag);
        View subServiceItem = subItemView.findViewById(R.id.sub_service_item);

        //空闲时段价格提示
        View subIdleLayout = subItemView.findViewById(R.id.idle_layer);
        TextView subIdleTime = (TextView) subItemView.findViewById(R.id.idle_time);
        TextView subIdlePrice = (TextView) subItemView.findViewById(R.id.idle_price);

        //填充数据
        subServiceNameView.setText(subItem.getServiceName());
        // The tag is the sub-item itself, which SubItemCheckListener reads back when the box is
        // checked.
        subProductCheckbox.setTag(subItem);
        subProductCheckbox.setOnCheckedChangeListener(new SubItemCheckListener(this));
        if (selectedRelId.equals(subItem.getBusiServiceRelId())) {
            subProductCheckbox.setChecked(true);
        } else {
            subProductCheckbox.setChecked(false);
        }

        String vipPrice = subItem.getReservePrice();
        // With no reserve price, the shop price is hidden and placeholder text takes the member
        // price's place.
        if (TextUtils.isEmpty(vipPrice)) {
            vipPrice = "¥暂无";
            subServiceOrgPrice.setVisibility(View.GONE);
        }

        subServiceVipPrice.setText("¥" + vipPrice);
        subServiceOrgPrice.setText("¥" + subItem.getShopPrice());
        subServiceOrgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        String location = subItem.getLocation();
        String colour = subItem.getColour();

        // When location and colour are both empty, the parameter line is made invisible but still
        // fills a slot 16 pixels high.
        if (!TextUtils.isEmpty(location) || !TextUtils.isEmpty(colour)) {
            subServiceParam1.setText(location);
            subServiceParam2.setText(colour);
        } else {
            subServiceParamL.setVisibility(View.INVISIBLE);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 16);
            subServiceParamL.setLayoutParams(params);
        }

        String ratStr = subItem.getRatio();

        // An empty ratio or exactly "0%" hides the label; a value such as "15%" is shown with the
        // suffix appended.
        if (TextUtils.isEmpty(ratStr) || "0%".equals(ratStr)) {
            subServiceRat.setVisibility(View.INVISIBLE);
        } else {
            subServiceRat.setVisibility(View.VISIBLE);
            subServiceRat.setText(ratStr + "选择");
        }

        String pointPrivPrice = subItem.getIntegral();
        if (!TextUtils.isEmpty(pointPrivPrice)) {
            subServicePointTag.setText(pointPrivPrice + "积分兑换");
            subServicePointTag.setVisibility(View.VISIBLE);
        } else {
            subServicePointTag.setVisibility(View.GONE);
        }

        // The idle layer is only ever made visible here, so rows without an idle price keep the
        // visibility the layout gives them.
        String holidayNum = subItem.getIdlePrivPrice();
        if (!TextUtils.isEmpty(holidayNum)) {
            subIdleLayout.setVisibility(View.VISIBLE);
            subIdlePrice.setText("¥" + holidayNum);
            subIdleTime.setText(idleTime);
        }

        contentLayout.addView(subItemView);
    }

    /**
     * Callback run on confirm with the selected product, which is null if no box was checked.
     */
    public interface OnSubItemSelectedListener {
        /**
         * 当一个服务项目被选中时的回调。
         */
        public void onSubItemSelected(final CarServiceSubItem item);
    }
}
