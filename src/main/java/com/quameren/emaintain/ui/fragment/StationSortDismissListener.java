/*
 * Restores the sort tab when its popup closes by putting back the grey downward arrow and hiding
 * the shared popup shadow.
 */
package com.quameren.emaintain.ui.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;

import com.quameren.emaintain.R;

class StationSortDismissListener  implements PopupWindow.OnDismissListener {
    final GasStationListFragment fragment;

    StationSortDismissListener(GasStationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        Drawable drawable = this.fragment.getResources().getDrawable(R.drawable.icon_downward_arrow_grey);
        // setCompoundDrawables draws within the drawable's own bounds, so these are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.fragment.sortView.setCompoundDrawables(null, null, drawable, null);
        this.fragment.popShadow.setVisibility(View.GONE);
    }
}
