/*
 * Loads the introduction for a tapped package service tag. Each tag view carries its
 * PackageService as its view tag, and that service's relation id is passed to the frame's
 * requestIntroduction.
 */
package com.quameren.emaintain.ui.widget2;

import android.view.View;

import com.quameren.emaintain.data.model.PackageService;

class PkgServiceTagClickListener implements View.OnClickListener{
	final PkgServiceIntroFrame frame;
	PkgServiceTagClickListener(PkgServiceIntroFrame frame){
		this.frame=frame;
	}
	@Override
	public void onClick(View v) {
		// The cast requires every view using this listener to carry a PackageService tag.
		PackageService p = (PackageService) v.getTag();
		// 加载对应的套餐内部具体的服务信息。
		frame.requestIntroduction(p.getBusiDinnerRelId());
	}

}
