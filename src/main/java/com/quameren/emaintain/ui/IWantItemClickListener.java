/*
 * Opens a screen for the tapped want according to its status. Status "0" calls openOther. Status
 * "2" opens a chat when a shop chatter ID is set and openFeedback when it is not. Any other status
 * shows a please-wait toast.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.model.UserWants;
import com.quameren.emaintain.easemobchat.IWantChatActivity;
import com.quameren.emaintain.ui.dialog.ToastUtil;

class IWantItemClickListener implements AdapterView.OnItemClickListener {

    final IWantActivity.WantListView host;

    IWantItemClickListener(IWantActivity.WantListView host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts one from the position, so position 1 reads want 0. A null item ends the click
        // with no action.
        UserWants item = host.wantsAdapter.getWant(position - 1);
        if (item == null) {
            return;
        }
        String status = item.getStatus();
        if ("0".equals(status)) {
            host.activity.openOther(item);
        } else if ("2".equals(status)) {
            String userId = item.getShopChatterId();
            if (TextUtils.isEmpty(userId)) {
                host.activity.openFeedback(item);
            } else {
                // The chat screen receives the whole want as a Serializable under "user_want" and
                // the chatter ID under "userId".
                Intent intent = new Intent(host.activity, IWantChatActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("user_want", item);
                intent.putExtras(bundle);
                intent.putExtra("userId", userId);
                host.activity.startActivity(intent);
            }
        } else {
            ToastUtil.showToastDefault("还未回复，请您耐心等待！");
        }

    }

}
