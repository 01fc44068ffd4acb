/*
 * Base for gas-card fragments that listen for GasCardListsActivity.ACTION broadcasts through a
 * GasCardReceiver and let subclasses show or hide a refresh state.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.quameren.emaintain.ui.GasCardListsActivity;

public abstract class GasCardFragment extends BaseFragment {

    Context context;
    
    public abstract void setRefreshing(boolean isRefreshing);
    
    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        // registerReceiver and unregisterReceiver use this context, so they work only after
        // onAttach.
        context = activity;
    }

    private BroadcastReceiver mReceiver = new GasCardReceiver(this);

    public void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(GasCardListsActivity.ACTION);
        context.registerReceiver(mReceiver, intentFilter);
    }

    public void unregisterReceiver() {
        // Must follow a matching registerReceiver; Android throws IllegalArgumentException for a
        // receiver that is not registered.
        context.unregisterReceiver(mReceiver);
    }
}
