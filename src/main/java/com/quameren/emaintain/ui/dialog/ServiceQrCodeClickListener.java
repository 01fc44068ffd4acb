/*
 * Drives the QR-code dialog's close, next and previous controls. Close cancels the dialog. Next
 * and previous move the pager one page, stop at the ends, and swap the arrow backgrounds to their
 * end-state images.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;

import com.quameren.emaintain.R;

class ServiceQrCodeClickListener implements View.OnClickListener {
	final ServiceQrCodeDialog owner;

	ServiceQrCodeClickListener(ServiceQrCodeDialog serviceQrCodeDialog) {
		this.owner = serviceQrCodeDialog;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dcv_servvice_QRCode_close:
			owner.dialog.cancel();
			break;
		case R.id.dcv_service_QRCode_next:
			// Next does nothing when there are no codes.
			if (owner.codes.size() > 0) {
				// With 3 codes on page 1, next moves to page 2 and restores the previous arrow; on
				// page 2, it stays on 2 and shows the final-next image.
				if (owner.viewPager.getCurrentItem() < owner.codes.size() - 1) {
					owner.viewPager.setCurrentItem(owner.viewPager
							.getCurrentItem() + 1);
					owner.preButton
							.setBackgroundResource(R.drawable.ic_maintainarch_guide_pre);
				} else {
					owner.viewPager.setCurrentItem(owner.codes.size() - 1);
					owner.nextButton
							.setBackgroundResource(R.drawable.ic_maintainarch_guide_finall_next);
				}
			}

			break;
		case R.id.dcv_service_QRCode_pre:
			// On page 0, previous stays at 0 and shows the final-previous image; on any later page
			// it steps back one and restores the next arrow.
			if (owner.viewPager.getCurrentItem() > 0) {
				owner.viewPager
						.setCurrentItem(owner.viewPager.getCurrentItem() - 1);
				owner.nextButton
						.setBackgroundResource(R.drawable.ic_maintainarch_guide_next);
			} else {
				owner.viewPager.setCurrentItem(0);
				owner.preButton
						.setBackgroundResource(R.drawable.ic_maintainarch_guide_finall_pre);
			}
			break;
		}
	}

}
