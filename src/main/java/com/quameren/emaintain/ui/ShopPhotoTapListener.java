/*
 * Tapping the shop detail photo parses the shop's Baidu latitude and longitude strings into a
 * LatLng. It then opens the map chooser from the LocationManager2 position to that point, with the
 * shop address as the destination label.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.ui.dialog.DialogUtils;

import uk.co.senab.photoview.PhotoViewAttacher;

class ShopPhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {

	private final NewShopDetailActivity.ShopDetailView owner;

	ShopPhotoTapListener(NewShopDetailActivity.ShopDetailView owner) {
		this.owner = owner;
	}

	@Override
	public void onPhotoTap(View view, float v, float v1) {
		// Double.valueOf throws NumberFormatException if a stored coordinate is not a number.
		double latitude = Double
				.valueOf(owner.activity.shop.getBaidulat());
		double longitude = Double.valueOf(owner.activity.shop
				.getBaidulon());
		LatLng currentLocation = new LatLng(latitude, longitude);
		DialogUtils.showMapChooser(owner.activity,
				LocationManager2.getInstance()
						.getLatLng(), currentLocation, "我的位置",
				owner.activity.shop.getAddress());
	}
}
