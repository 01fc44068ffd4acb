package com.quameren.emaintain.ui.widget2;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.model.MianTopBusiness;
import com.quameren.emaintain.ui.BussinessDetailActivity;
import com.quameren.emaintain.ui.WebViewActivity;

class MainTopBroadcastItemClickListener implements AdapterView.OnItemClickListener{
	final MainTopBusinessView owner;
	MainTopBroadcastItemClickListener(MainTopBusinessView owner){
		this.owner=owner;
	}
	/**
	 * A service relation id takes priority and opens the business detail page. Otherwise a forward
	 * URL opens a web page, and an item with neither does nothing. The detail page opens only
	 * when business is set.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		MianTopBusiness.BroadCastInfo broadcast = owner.broadcastAdapter.getItems().get(position);
		if (!TextUtils.isEmpty(broadcast.getBusinessServiceRelId())) {
			if(owner.business!=null) {
				BussinessDetailActivity.startDetailWithRel(owner.getContext(), owner.business.getBusinessInfoId(), broadcast.getBusinessServiceRelId());
			}
		}
		else if (!TextUtils.isEmpty(broadcast.getForwardUrl())) {
			WebViewActivity.start(owner.context, broadcast.getForwardUrl());
		}
	}

}
