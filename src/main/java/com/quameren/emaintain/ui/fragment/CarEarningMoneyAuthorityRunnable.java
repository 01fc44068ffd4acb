/*
 * When run, opens AuthorityActivity from the fragment reached through the share bridge, using that
 * fragment's activity as the Intent context and starting it from the fragment.
 */
package com.quameren.emaintain.ui.fragment;

import android.content.Intent;

import com.quameren.emaintain.ui.AuthorityActivity;

class CarEarningMoneyAuthorityRunnable implements Runnable {

	CarEarningMoneyAuthorityRunnable(CarEarningMoneyFragment.ShareBridge bridge) {
		host = bridge;
	}

	@Override
	public void run() {
		Intent intent = new Intent(host.fragment.getActivity(),
				AuthorityActivity.class);
		host.fragment.startActivity(intent);
	}

	final CarEarningMoneyFragment.ShareBridge host;
}
