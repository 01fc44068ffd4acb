/*
 * Reacts to a CommonDialog result: on confirm it opens the business list for the car's first
 * service and OBD service, both read from holder.carInfo.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.ui.BussinessListActivity;
import com.quameren.emaintain.ui.dialog.CommonDialog;

class MaintainArchivesDialogListener extends CommonDialog.ClickCallbackAdapter {
	final MaintainArchivesFragmenit.MaintainArchView holder;
	MaintainArchivesDialogListener(MaintainArchivesFragmenit.MaintainArchView holder){
		this.holder = holder;
	}

	@Override
	public void onResult(int resultCode) {
		// Only RESULT_OK opens the business list; firstServiceId must parse as an integer.
		if (resultCode == CommonDialog.RESULT_OK) {
			// carInfo must already be loaded by MaintainArchivesHandler, since both IDs come from
			// it.
			BussinessListActivity.start(holder.fragment.getActivity(),
					Integer.valueOf(holder.carInfo.getFirstServiceId()).intValue(),
					holder.carInfo.getObdServiceId());
		}
	}
}
