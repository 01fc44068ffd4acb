/*
 * Acts only on clicks from the upload photo delete button, identified by its view id; the row
 * position from the tag set in UploadPhotosAdapter.getView goes through a confirm dialog to
 * UploadPhotoDeleteCallback.
 */
package com.quameren.emaintain.ui.adapter;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.dialog.DialogUtils;

class UploadPhotoClickListener implements View.OnClickListener {

	final UploadPhotosAdapter adapter;

	UploadPhotoClickListener(UploadPhotosAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.compens_uploadpic_del:
			final int position = (Integer) v.getTag();
			DialogUtils.showDialog(adapter.context).showTitle((CharSequence) "删除确认").setMessage((CharSequence) "确定要删除吗？")
					.setCancelButton("取消").setOkButton("确定")
					.setCallback(new UploadPhotoDeleteCallback(this, position));
			break;
		}

	}
}
