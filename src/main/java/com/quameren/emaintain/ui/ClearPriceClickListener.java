/*
 * Click listener that empties the price input of BuyPriceEditActivity, reached through the content
 * view given at construction.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.view.View.OnClickListener;

//板块作用：点击取消删除图标实现
class ClearPriceClickListener implements OnClickListener {
    final BuyPriceEditActivity.PriceEditContentView contentView;

    ClearPriceClickListener(BuyPriceEditActivity.PriceEditContentView priceEditContentView) {
        contentView = priceEditContentView;
    }

    public void onClick(View view) {
        contentView.activity.priceEditText.setText("");
    }
}
