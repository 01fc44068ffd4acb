/*
 * Routes clicks on the car model page. One button forwards to the activity's confirm handler. One
 * opens brand selection to reset the main car. The confirm button moves on to the business list
 * only once a style id is in the session, then closes this page.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.ui.dialog.ToastUtil;

// 响应点击事件
	class CarModelClickListener implements View.OnClickListener {
		final SelectCarModelActivity activity;
		
		CarModelClickListener(SelectCarModelActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(View view) {
			Intent intent = null;

			switch (view.getId()) {
			case R.id.homemaitain_select_carstyle_lay:
				activity.onConfirmClick();
				break;

			case R.id.homemaitain_change_maincar:
				// Brand selection is started for a result with request code 2. The bundle carries
				// the "IS_RESET_MAINCAR" mode and the current main car detail.
				intent = new Intent(activity, SelectBrandActivity.class);

				Bundle bundle = new Bundle();
				bundle.putString("KEY_FROM_PAGE",
						"IS_RESET_MAINCAR");
				bundle.putSerializable("carDetail", UserSessionManager.getMainCarDetail());

				intent.putExtras(bundle);

				activity.startActivityForResult(intent, 2);
				break;

			case R.id.select_car_model_confirm_btn:
				// The session style id is the check, so an empty or null id keeps the user here
				// with a prompt.
				if (TextUtils.isEmpty(UserSessionManager.getStyleId())) {
					ToastUtil.showToastDefault("请选择车型！");
				} else {
					// The activity's subService and subChildService are passed on, and this page
					// finishes right after.
					BussinessListActivity.startWithChild(activity, 5, activity.subService, activity.subChildService);
					
					activity.finish();
				}

				break;

			default:
				break;
			}
		}
	}
