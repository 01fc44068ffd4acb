/*
 * Opens the mall details screen for the conversion record that was tapped in the owning view's
 * list.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.model.RecordOfConversionInfo;

class ConversionItemClickListener implements AdapterView.OnItemClickListener {

    final RecordOfConversionActivity.RecordOfConversionView owner;

    ConversionItemClickListener(RecordOfConversionActivity.RecordOfConversionView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // The tap position runs one ahead of the record index, so position 1 reads the first
        // record. That record's item id starts the details screen.
        RecordOfConversionInfo row = owner.adapter.getRecords()
                .getItems().get(position - 1);
        MallDetailsActivity.start(owner.activity, row.getItemId());
    }
}
