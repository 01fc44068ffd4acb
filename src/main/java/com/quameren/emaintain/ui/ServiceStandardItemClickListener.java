/*
 * Selects the tapped option, tells the view about it, and returns the bottom of the screen to its
 * pull-to-see-details state.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.model.StandardServiceInfo;

class ServiceStandardItemClickListener implements AdapterView.OnItemClickListener {

    final ServiceStandardActivity.ServiceStandardView owner;

    ServiceStandardItemClickListener(ServiceStandardActivity.ServiceStandardView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        owner.optionAdapter.setSelectedPosition(position);
        StandardServiceInfo.Options option = owner.optionAdapter.getOption(position);
        owner.onOptionSelected(option, owner.optionAdapter);
        // Showing the footer, hiding the detail page and re-enabling push and load-more undo
        // ServiceStandardRefreshListener.onLoadMore, so the description can be pulled open again
        // for the new option.
        owner.footerView.setVisibility(View.VISIBLE);
        owner.detailWebView.setVisibility(View.GONE);
        owner.swipeRefresh.setLoadMoreEnabled(true);
        owner.swipeRefresh.setPushEnabled(true);
    }

}
