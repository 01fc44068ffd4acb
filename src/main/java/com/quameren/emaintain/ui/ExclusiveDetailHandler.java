package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.MaintainDetailHandler;
import com.quameren.emaintain.data.model.MaintainDetail;

/**
 * Fills the change and check sections from the loaded detail, hiding a section whose list is
 * empty.
 */
class ExclusiveDetailHandler extends MaintainDetailHandler {
    final ExclusiveDetailActivity owner;

    ExclusiveDetailHandler(final ExclusiveDetailActivity exclusiveDetailActivity, final Activity param) {
        super(param);
        this.owner = exclusiveDetailActivity;
    }

    @Override
    public void onDetail(MaintainDetail maintaindetail) {
        // The lists are stored on the activity before any views are built from them.
        owner.maintainDetail = maintaindetail;
        owner.changeItems = maintaindetail.getChangeItems();
        owner.checkItems = maintaindetail.getCheckItems();
        // An empty list hides its section instead of leaving an empty block; 8 is View.GONE.
        if (owner.changeItems.size() > 0)
            owner.addItemViews(owner.changeItems, owner.needChangeLayout);
        else
            owner.needChangeLayout.setVisibility(8);
        // The check section is handled the same way as the change section, independent of it.
        if (owner.checkItems.size() > 0) {
            owner.addItemViews(owner.checkItems, owner.needCheckLayout);
            return;
        } else {
            owner.needCheckLayout.setVisibility(8);
            return;
        }
    }
}
