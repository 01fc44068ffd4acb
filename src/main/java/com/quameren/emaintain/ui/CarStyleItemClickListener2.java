/*
 * Applies a picked car style from the list. It records the index, shows the name and writes the id
 * and name into the session's main car detail. Logged-in users then save the detail to the server.
 * Guests get completeness computed and validated locally.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.CarStyle;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.favorite.CarDetailValidator;

// 车型选择后的处理
	class CarStyleItemClickListener2 implements AdapterView.OnItemClickListener {
		final SelectCarModelActivity activity;
		
		CarStyleItemClickListener2(SelectCarModelActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// This object is changed in place, so the session's main car sees the new style before
			// any save finishes.
			CarDetail mainCarDetail = UserSessionManager.getMainCarDetail();

			activity.selectedIndex = position;

			// position indexes activity.carStyles, so that list must match the order of the shown
			// items.
			CarStyle style = activity.carStyles.get(position);
			String selectedId = style.getId();
			String selectedStyle = style.getName();

			activity.carStyleNameView.setText(selectedStyle);
			mainCarDetail.setStyleId(selectedId);
			mainCarDetail.setStyleName(selectedStyle);

			// 不同状态的处理方式
			if (UserSessionManager.isLoggedIn()) {
				// 保存车辆详情
				ApiClient.SINGLETON.saveCarDetail(mainCarDetail,
						new CarStyleSaveResponseHandler(this, activity, selectedId, selectedStyle));
			} else {
				// 非登录状态，计算并设置车况完整度
				mainCarDetail.setInfolevel(CarDetailValidator.calcCompleteness(mainCarDetail));
				// The guest path makes no network call. The infolevel is recomputed from the
				// updated detail before validation.
				CarDetailValidator.validate(mainCarDetail);
			}
		}
	}
