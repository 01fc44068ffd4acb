/*
 * Returns the tapped package service to the calling activity: its busiDinnerRelId goes into a
 * "pkg_id" extra, the result is set to RESULT_OK, and the page finishes.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.model.PackageService;

/**
 * Item点击事件
 */
class ShopPkgServiceItemClickListener implements AdapterView.OnItemClickListener {

	final ShopPkgServiceActivity.ShopPkgServicePage pkgServicePage;

	ShopPkgServiceItemClickListener(ShopPkgServiceActivity.ShopPkgServicePage pkgServicePage) {
		this.pkgServicePage = pkgServicePage;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		// Unlike the nearby shop list, the position is used unshifted; a null service leaves the
		// page open with no result set.
		PackageService pkgService = pkgServicePage.adapter.getPackageService(position);
		if (pkgService != null) {
			String pkgId = pkgService.getBusiDinnerRelId();
			Intent intent = new Intent();
			intent.putExtra("pkg_id",pkgId);
			pkgServicePage.activity.setResult(Activity.RESULT_OK,intent);
			pkgServicePage.activity.finish();
		}

	}

}
