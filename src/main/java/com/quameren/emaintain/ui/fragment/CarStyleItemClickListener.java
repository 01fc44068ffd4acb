/*
 * Handles a pick from the car style list. It records the picked index, shows the style name,
 * writes the style id and name into the session's main car detail, and sends that detail to the
 * server. The reply goes to CarStyleSaveResponseHandler, which stores the style and resyncs the
 * car.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.CarStyle;
import com.quameren.emaintain.net.api.ApiClient;

class CarStyleItemClickListener implements AdapterView.OnItemClickListener
{
	final HomeMaitainStep1Fragment step1Fragment;

	CarStyleItemClickListener(HomeMaitainStep1Fragment fragment)
	{
		step1Fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		step1Fragment.selectedIndex = position;
		// The position indexes carStyles directly, so the dialog's rows must be in the same order
		// as the list CarStyleListResponseHandler stored.
		final CarStyle selectedStyle = step1Fragment.carStyles.get(position);
		final String styleName = selectedStyle.getName();
		step1Fragment.carStyleNameView.setText(styleName);
		CarDetail detail = UserSessionManager.getMainCarDetail();
		detail.setStyleId(selectedStyle.getId());
		detail.setStyleName(styleName);
		// 发送车型款式的更新请求，并在返回后进行后续保存和同步工作。
		ApiClient.SINGLETON.updateCarDetail(detail, new CarStyleSaveResponseHandler(this, step1Fragment.getActivity(), selectedStyle, styleName));
	}
}
