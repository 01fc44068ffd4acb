/*
 * When the business popup closes, hides the shadow overlay, stops the icon animation and shows
 * again the top item image that MainPageClickListener hid when opening it.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final NewsListFragment.NewsTopFrame owner;

    PopupDismissListener(NewsListFragment.NewsTopFrame owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.shadowView.setVisibility(View.GONE);
        owner.setIconAnimating(false);
        owner.topItemImageLayout.setVisibility(View.VISIBLE);
    }
}
