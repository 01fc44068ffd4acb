/*
 * Opens the business detail page for a tapped recommended service. It uses the top view's business
 * id and the service's relation id, finding the service by list position in serviceAdapter.
 */
package com.quameren.emaintain.ui.widget2;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.model.MianTopBusiness;
import com.quameren.emaintain.ui.BussinessDetailActivity;

class MainTopServiceItemClickListener implements AdapterView.OnItemClickListener{
	final MainTopBusinessView owner;
	MainTopServiceItemClickListener(MainTopBusinessView owner){
		this.owner=owner;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// position indexes the adapter's service list, so that list must match what the
		// AdapterView shows.
		MianTopBusiness.RecommendService service = owner.serviceAdapter.getServices().get(position);
		if (!TextUtils.isEmpty(service.getBusinessServiceRelId())) {
		}
		if(owner.business!=null) {
		}
		BussinessDetailActivity.startDetailWithRel(owner.getContext(), owner.business.getBusinessInfoId(), service.getBusinessServiceRelId());
	}

}
