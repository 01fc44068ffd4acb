/*
 * Gives pages a fixed set of empty hooks and maps the host's forwarded lifecycle onto them:
 * restart runs onShow, resume and pause run resumeMap and pauseMap, stop runs onPageStop, destroy
 * runs destroyMap, and a focus change runs onUserVisible with the new focus.
 */
package com.quameren.emaintain.ui.fragment;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

/**
 * Base of the pages shown inside a host screen. The host forwards its own lifecycle through the
 * onActivity* calls, which the pages receive as the hooks below; a page overrides the hooks it needs
 * and forwards them to its child page.
 */
public class BaseFragment extends Fragment {

	@Override
	public void onStart() {
		// super.onStart must run first, as the framework requires; onStartShow then runs on every
		// start, not only the first.
		super.onStart();
		onStartShow();
	}

	public void onActivityRestart() {
		onShow();
	}

	public void onActivityResume() {
		resumeMap();
	}

	public void onActivityPause() {
		pauseMap();
	}

	public void onActivityStop() {
		onPageStop();
	}

	public void onActivityDestroy() {
		destroyMap();
	}

	public void onActivityWindowFocusChanged(boolean hasFocus) {
		onUserVisible(hasFocus);
	}

	public boolean handleKeyDown(int keyCode, KeyEvent event) {
		return onKeyDown(keyCode, event);
	}

	/**
	 * Not a Fragment framework callback: it is reached only through handleKeyDown, and false
	 * leaves the key unconsumed for the host.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	public void onStartShow() {
	}

	public void onShow() {
	}

	public void refresh() {
	}

	public void reload() {
	}

	public void onBackClicked() {
	}

	public void resumeMap() {
	}

	public void pauseMap() {
	}

	public void destroyMap() {
	}

	public void onUserVisible(boolean visible) {
	}

	public void onUserVisible() {
	}

	public void onPageStart() {
	}

	public void onPageResume() {
	}

	public void onPagePause() {
	}

	public void onPageStop() {
	}

	public void onPageDestroyView() {
	}

	public void onVisibilityChanged(boolean visible) {
	}

	public void refreshOnShow() {
	}

	protected void refreshData() {
	}

	public void refreshTop() {
	}

	public void onUserVisibleChanged(boolean isVisibleToUser) {
	}

	public void onFragmentResume() {
	}

	public void onFragmentPause() {
	}

	public void onFragmentDestroy() {
	}

	public void trackPageOnResume() {
	}
}
