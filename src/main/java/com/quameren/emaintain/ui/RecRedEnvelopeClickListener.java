package com.quameren.emaintain.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that hands clicks on the red-envelope screen to the activity's shared
 * onClick.
 */
class RecRedEnvelopeClickListener extends DebouncingOnClickListener {
    final RecRedEnvelopeActivity$$ViewBinder binder;
    final RecRedEnvelopeActivity activity;

    RecRedEnvelopeClickListener(RecRedEnvelopeActivity$$ViewBinder binder,
            RecRedEnvelopeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The activity tells controls apart by the id of the view passed here.
        activity.onClick(view);
    }
}
