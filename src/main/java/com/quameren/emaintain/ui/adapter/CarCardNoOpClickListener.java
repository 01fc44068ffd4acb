/*
 * Click listener for the plain card list's detail button; its switch has only a default branch, so
 * every click returns without doing anything.
 */
package com.quameren.emaintain.ui.adapter;

import android.view.View;

/**
 * 不做任何处理的点击事件
 */
class CarCardNoOpClickListener implements View.OnClickListener {
    final CarCardAdapter adapter;

    CarCardNoOpClickListener(CarCardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
        }
    }
}
