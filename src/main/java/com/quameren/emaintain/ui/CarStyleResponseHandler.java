/*
 * Receives the loaded car style list. It keeps the full objects on the activity and passes only
 * their names, in the same order, to the style dialog.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.CarStyleListHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarStyle;

import java.util.ArrayList;
import java.util.List;

// 车型列表请求处理器
	class CarStyleResponseHandler extends CarStyleListHandler {
		final SelectCarModelActivity activity;
		
		CarStyleResponseHandler(SelectCarModelActivity activity, Activity context) {
			super(context);
			this.activity = activity;
		}

		@Override
		public void onCarStylesLoaded(List<CarStyle> carStyles) {
			// Kept so a dialog index can be mapped back to its CarStyle by position.
			activity.carStyles = carStyles;

			// 取出车型名称列表
			int s = carStyles.size();
			// Sized to the list, so adding the names does not grow the array.
			List<String> styleNames = new ArrayList<String>(s);
			for (int i = 0; i < s; i++) {
				styleNames.add(carStyles.get(i).getName());
			}

			activity.showCarStyleDialog(styleNames);

			// Read after the dialog is shown, from the session's model name.
			activity.mainCarStyle = UserSessionManager.getModelName();
		}
	}
