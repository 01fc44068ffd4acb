/*
 * Handles taps on the violation list screen. Both the unhandled and the handled tab buttons switch
 * to view -1, clear the list and reload page 0. The return-plate button opens
 * QueryTrefficOfPlateActivity with the main car detail and finishes this screen.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;

class ViolationListClickListener implements View.OnClickListener {

    final ViolationOfListActivity.ViolationListView owner;

    ViolationListClickListener(ViolationOfListActivity.ViolationListView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //未处理违章
            case R.id.not_handled_traffic_tickets_btn:
                owner.showView(-1);
                owner.clearList();
                owner.loadPage(0);
                break;
            //已处理违章
            case R.id.handled_traffic_tickets_btn:
                owner.showView(-1);
                owner.clearList();
                owner.loadPage(0);
                break;
            case R.id.btn_return_plate:
                Intent i = new Intent(owner.activity, QueryTrefficOfPlateActivity.class);
                Bundle bundle = new Bundle();
                // The car detail travels as a Serializable extra under the key carDetail.
                bundle.putSerializable("carDetail", UserSessionManager.getMainCarDetail());
                i.putExtras(bundle);
                owner.activity.startActivity(i);
                // Finishing right after the start removes this list screen from the back stack.
                owner.activity.finish();
                break;
        }
    }

}
