package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.ui.BussinessListActivity;

class MaintainArchivesDialogListener extends com.quameren.emaintain.ui.dialog.CommonDialog.ClickCallbackAdapter {
	final MaintainArchivesFragmenit.MaintainArchView holder;
	MaintainArchivesDialogListener(MaintainArchivesFragmenit.MaintainArchView holder){
		this.holder = holder;
	}

	@Override
	public void onResult(int status) {
		// Only status 256 opens the business list; firstServiceId must parse as an integer.
		if (status == 256) {
			BussinessListActivity.start(holder.fragment.getActivity(),
					Integer.valueOf(holder.carInfo.getFirstServiceId()).intValue(),
					holder.carInfo.getObdServiceId());
		}
	}
}
