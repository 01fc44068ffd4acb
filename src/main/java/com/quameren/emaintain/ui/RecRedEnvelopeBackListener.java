package com.quameren.emaintain.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener for the back control of the red-envelope screen. Repeat taps within the
 * debounce window are ignored.
 */
class RecRedEnvelopeBackListener extends DebouncingOnClickListener {
    final RecRedEnvelopeActivity$$ViewBinder binder;
    final RecRedEnvelopeActivity activity;

    RecRedEnvelopeBackListener(RecRedEnvelopeActivity$$ViewBinder binder,
            RecRedEnvelopeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is forwarded so that the activity's onClick can branch on its id.
        activity.onClick(view);
    }
}
