/*
 * Long-pressing a message-centre category asks for confirmation before deleting. Each layout gets
 * its own dialog callback, system or account, and that callback passes its type code to the centre
 * view when OK is chosen.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.dialog.DialogUtils;

class MsgCenterLongClickListener implements View.OnLongClickListener {

	final MsgCenterActivity.MsgCenterView parent;

	MsgCenterLongClickListener(MsgCenterActivity.MsgCenterView parent) {
		this.parent = parent;
	}

	@Override
	public boolean onLongClick(View view) {
		switch (view.getId()) {
		case R.id.msgcenter_systemMsg_lay:
			DialogUtils.showDialog(parent.activity).showTitle("提示")
					.setMessage("确定要删除消息吗？").setOkButton("确定")
					.setCancelButton("取消")
					.setCallback(new SystemMsgDeleteDialogListener(this));
			break;
		case R.id.msgcenter_accountMsg_lay:
			DialogUtils.showDialog(parent.activity).showTitle("提示")
					.setMessage("确定要删除消息吗？").setOkButton("确定")
					.setCancelButton("取消")
					.setCallback(new AccountMsgDeleteDialogListener(this));
			break;
		default:
			break;
		}
		// Returning true consumes the long press even for unmatched views, so no ordinary click
		// fires afterwards.
		return true;
	}
}
