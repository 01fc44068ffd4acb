/*
 * Handles clicks on the extra-product rows of the order screen. The view's tag holds the product's
 * index in affirmInfo's extra products; the tip opens its description page, and the row toggles a
 * single-choice selection kept in selectedExtraIndex and anchorView, then reprices the order.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.CheckBox;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.OrderAffirmInfos;
import com.quameren.emaintain.ui.dialog.ToastUtil;

class OrderAffirmItemClickListener implements View.OnClickListener {

    final OrderAffirmActivity.OrderAffirmView affirmView;

    OrderAffirmItemClickListener(OrderAffirmActivity.OrderAffirmView view) {
        affirmView = view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Every view wired to this listener must carry an Integer tag, or the cast fails.
        int index = (Integer) v.getTag();
        OrderAffirmInfos.ExtraBuyProduct product = affirmView.affirmInfo.getExtraProducts().get(index);
        if (id == R.id.order_affirm_chezheng_tip) {
            WebViewDownInActivity.start(affirmView.getContext(), product.getDescriptionUrl());
        } else if (id == R.id.order_affirm_extproduct_item_lay) {
            // Changing extras once an order id exists clears the stored pay infos first.
            if (!affirmView.isOrderIdEmpty()) {
                affirmView.clearPayInfos();

            }
            CheckBox checkBox = (CheckBox) v.findViewById(R.id.order_affirm_chezheng_cb);
            // Products with chooseFlag "0" only show their message and are not toggled.
            if ("0".equals(product.getChooseFlag())) {
                ToastUtil.showToastDefault(product.getMsg());
            } else if (!affirmView.isExtraSelected(product)) {
                // Clicking the selected row again unchecks it and sets -1; another row unchecks
                // the previous box via anchorView. E.g. selecting 1 then 3 leaves only 3 checked.
                if (affirmView.selectedExtraIndex == index) {
                    checkBox.setChecked(false);
                    affirmView.selectedExtraIndex = -1;
                    affirmView.anchorView = null;
                } else {
                    if (affirmView.anchorView != null) {
                        ((CheckBox) affirmView.anchorView.findViewById(R.id.order_affirm_chezheng_cb)).setChecked(false);
                    }
                    checkBox.setChecked(true);
                    affirmView.selectedExtraIndex = index;
                    affirmView.anchorView = v;
                }
                // Recomputed after every toggle so the confirm button and pay text match the new
                // total.
                affirmView.extraProductPrice = affirmView.getExtraPrice();

                float payAmount = affirmView.getPayAmount();
                affirmView.setConfirmText(payAmount);
                affirmView.setPayMoneyText(payAmount);
            }
        }
    }
}
