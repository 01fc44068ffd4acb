/*
 * Routes clicks on the maintenance-archive screen to inspection, OBD report, self-inspection,
 * login and inspection-item pages, logging Analytics events for several of them. Actions go
 * through the MaintainArchView holder and its fragment.
 */
package com.quameren.emaintain.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.CarSelfdetectionActivity;
import com.quameren.emaintain.ui.CarTestProgramActivity;
import com.quameren.emaintain.ui.LoginActivity;
import com.quameren.emaintain.utils.Analytics;

class MaintainArchivesClickListener implements View.OnClickListener {
	final MaintainArchivesFragmenit.MaintainArchView holder;
	MaintainArchivesClickListener(MaintainArchivesFragmenit.MaintainArchView holder){
		this.holder = holder;
	}
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.maintain_archives_home_detection:
			Analytics.onEvent(holder.getContext(),
					"FileInspecting");
			holder.openInspectionPage(false);
			break;
		case R.id.maintain_archives_OBD_detection:
			holder.startDetectionReport();
			break;
		case R.id.maintain_archives_self_detection:
			// Self-inspection opens with no extras; the event is logged after the activity is
			// started.
			holder.fragment.startActivity(new Intent(holder.fragment.getActivity(),
					CarSelfdetectionActivity.class));
			Analytics.onEvent(holder.getContext(),
					"FileSelfInspecting");
			break;
		case R.id.maintain_archives_nodetection_gologin:
			Analytics.onEvent(holder.getContext(), "FileLog");
			holder.fragment.getActivity().startActivity(
					new Intent(holder.fragment.getActivity(), LoginActivity.class));
			break;
		case R.id.maintain_archives_lookallqt://去往检测项目的详情
			// Nothing opens until the pie chart has chosen an issue; its itemType must parse as an
			// integer, which CarTestProgramActivity receives.
			if (holder.selectedIssue != null) {
				CarTestProgramActivity.start(holder.fragment.getActivity(),
						Integer.valueOf(holder.selectedIssue.getItemType()));
			}
			break;
		}
	}
}
