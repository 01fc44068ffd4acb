/*
 * Receives the loaded car styles and stores the full list on the step-1 fragment. It then hands
 * only their names, in the same order, to the style dialog. Keeping that order lets a later click
 * position index carStyles without any mapping.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;

import com.quameren.emaintain.api.handler.CarStyleListHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型款式数据的回调。
 *
 */
class CarStyleListResponseHandler extends CarStyleListHandler
{
	final HomeMaitainStep1Fragment step1Fragment;

	CarStyleListResponseHandler(HomeMaitainStep1Fragment fragment, Activity activity)
	{
		super(activity);
		step1Fragment = fragment;
	}

	@Override
	public void onCarStylesLoaded(List<CarStyle> styles)
	{
		step1Fragment.carStyles = styles;
		// 解析出所有的车型名称。
		int styleCount = styles.size();
		List<String> styleNames = new ArrayList<String>(styleCount);
		for (int i = 0; i < styleCount; ++i)
		{
			styleNames.add(styles.get(i).getName());
		}
		// 设置到选择列表中，用于供选择。
		step1Fragment.showStyleDialog(styleNames);
		// mainCar is refreshed from the session's model name only after the dialog has been shown.
		step1Fragment.mainCar = UserSessionManager.getModelName();
	}
}
