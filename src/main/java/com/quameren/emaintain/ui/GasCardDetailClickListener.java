/*
 * Click listener that passes the captured gas card's number, together with a fixed extra string,
 * to the detail view's requestCard.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.data.model.GasCardDetail;

class GasCardDetailClickListener implements View.OnClickListener {
    final GasCardDetailActivity.DetailView owner;
    final GasCardDetail detail;
    /**
     * Passed unchanged as the second argument of requestCard.
     */
    final String extra;

    GasCardDetailClickListener(final GasCardDetailActivity.DetailView detailView, final GasCardDetail gasCardDetail, final String extra) {
        super();
        this.owner = detailView;
        this.detail = gasCardDetail;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        owner.requestCard(detail.getCardNo(), extra);
    }
}
