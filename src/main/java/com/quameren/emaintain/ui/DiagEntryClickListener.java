/*
 * Opens the details screen for the tapped diagnosis group, looking it up by list position in the
 * realtime diag entries of the report activity's obdInfo.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.model.ObdDetectionInfo;

class DiagEntryClickListener implements AdapterView.OnItemClickListener {
    final CarExaminingReportActivity.ReportLayout host;

    DiagEntryClickListener(CarExaminingReportActivity.ReportLayout host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The tapped position indexes this list directly, so the rows must be in the same order as
        // getDiagEntrys.
        ObdDetectionInfo.DiagEntrys diagTypeGroup = this.host.activity.obdInfo.getRealtime().getDiagEntrys().get(position);
        CarExamingDetailsActivity.start(this.host.activity, diagTypeGroup);
    }
}
