/*
 * Fills the exclusive maintenance detail screen. It stores the fetched detail and its change and
 * check item lists on the activity, then builds item views for each list or hides that list's
 * layout.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.view.View;

import com.quameren.emaintain.api.handler.MaintainDetailHandler;
import com.quameren.emaintain.data.model.MaintainDetail;

class ExclusiveDetailHandler extends MaintainDetailHandler {
    final ExclusiveDetailActivity owner;

    ExclusiveDetailHandler(final ExclusiveDetailActivity exclusiveDetailActivity, final Activity activity) {
        super(activity);
        this.owner = exclusiveDetailActivity;
    }

    @Override
    public void onDetail(MaintainDetail maintainDetail) {
        // The detail and both lists are kept on the activity; neither list may be null, since
        // size() is called on each.
        owner.maintainDetail = maintainDetail;
        owner.changeItems = maintainDetail.getChangeItems();
        owner.checkItems = maintainDetail.getCheckItems();
        // An empty list hides its section instead of leaving an empty block.
        if (owner.changeItems.size() > 0)
            owner.addItemViews(owner.changeItems, owner.needChangeLayout);
        else
            owner.needChangeLayout.setVisibility(View.GONE);
        // The change and check sections are decided independently, so either can be hidden while
        // the other shows.
        if (owner.checkItems.size() > 0) {
            owner.addItemViews(owner.checkItems, owner.needCheckLayout);
            return;
        } else {
            owner.needCheckLayout.setVisibility(View.GONE);
            return;
        }
    }
}
