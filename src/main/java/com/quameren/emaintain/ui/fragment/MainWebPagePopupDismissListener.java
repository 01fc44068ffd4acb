package com.quameren.emaintain.ui.fragment;

import android.view.View;
import android.widget.PopupWindow;

class MainWebPagePopupDismissListener implements PopupWindow.OnDismissListener {
	final MainWebPageFragment fragment;
	MainWebPagePopupDismissListener(MainWebPageFragment fragment){
		this.fragment = fragment;
	}
	/**
	 * Undoes the popup's state: shadow hidden, new-message animation off, and the top item shown again.
	 */
	public void onDismiss() {
		fragment.topShadow.setVisibility(View.GONE);
		fragment.toggleNewMessageAnimation(false);
		fragment.topItemLayout.setVisibility(View.VISIBLE);
	}
}
