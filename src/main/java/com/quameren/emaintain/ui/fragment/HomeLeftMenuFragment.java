/*
 * Shows a MainMenuContent view as the left menu, builds it once and returns that same view on
 * every view recreation, and sets its city each time the menu is shown.
 */
package com.quameren.emaintain.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.ui.widget2.MainMenuContent;
import com.quameren.emaintain.utils.DeviceUtils;

public class HomeLeftMenuFragment extends BaseFragment {

	private MainMenuContent menuContent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DeviceUtils.enableHardwareAcceleration(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is created only once, so its state survives later onCreateView calls.
		if (menuContent == null) {
			menuContent = new MainMenuContent(getActivity());
		}
		return menuContent;
	}

	@Override
	public void onShow() {
		super.onShow();
		// Uses the city selected in LocationManager2.
		menuContent.setCity(LocationManager2.getInstance().getSelectedCity());
	}

	@Override
	public void refresh() {
		menuContent.refresh();
	}

}
