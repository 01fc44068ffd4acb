/*
 * Dispatches clicks on the shop map screen by view id. Back and the show-mode button both finish
 * the activity, and relocate restarts location with the owner's callback. The info panel buttons
 * open order confirmation or shop detail, and the navigate button hides the info panel and starts
 * navigation.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.location.LocationManager2;

class MapViewClickListener implements View.OnClickListener {

	final NewMapViewActivity.ShopMapView owner;

	MapViewClickListener(NewMapViewActivity.ShopMapView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.newmapview_title_back:
			owner.activity.finish();
			break;
		
		case R.id.newmapview_title_showmode:
			owner.activity.finish();
			break;
		
		case R.id.newmapview_reloaction:
			LocationManager2.getInstance().startLocation(
					owner.locationCallback, owner.activity);
			break;
		case R.id.newmapview_info_goOrder:
			// Both info buttons act on selectedShop, which MapMarkerClickListener sets when a
			// marker is tapped.
			OrderAffirmActivity.startWithItem(owner.getContext()
					, owner.selectedShop.getBusinessInfoId()
					, owner.selectedShop.getBusiServiceRelId(), "0", 1, true);
			break;
		case R.id.newmapview_info_goshopdetail:
			owner.openShopDetail();
			break;
		case R.id.newmapview_navi_lay:
			owner.infoLayout.setVisibility(View.GONE);
			owner.navigateToShop();
			break;
		
		default:
			break;
		}
	}
	

}
