/*
 * Handles the plate editor's clear button and province selector. Clearing empties the plate text.
 * The selector opens a full-width province dialog preset to the current province.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.PlateNumberEditActivity.PlateNumberEditView;
import com.quameren.emaintain.ui.dialog.DialogUtils;

class PlateNumberClickListener implements OnClickListener {
	
	final PlateNumberEditView holder;
	
	 PlateNumberClickListener(PlateNumberEditView holder) {
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.clear_content_ib:
			holder.owner.plateNumberEdit.setText("");
			break;
		case R.id.city_sp:
			// The dialog is built once on the first tap and kept on the activity; later taps reuse
			// it along with its background and dismiss listener.
			if (holder.owner.provinceDialog == null) {
				holder.owner.provinceDialog = DialogUtils.createFullWidthDialog(holder.owner,
						holder.owner.provincePadView);
				holder.owner.provinceDialog.setRootBackgroundColor(holder.getContext().getResources().getColor(R.color.colCD1E1E1E));
				holder.owner.provincePadView.setDismissListener(holder.owner.provinceDialog);
			}
			// Called before every show, so the pad reflects the province last stored by
			// ProvinceSelectedListener.
			holder.owner.provincePadView.selectProvince(holder.owner.province);
			holder.owner.provinceDialog.show();
			break;
		default:
			break;
		}
	}

}
