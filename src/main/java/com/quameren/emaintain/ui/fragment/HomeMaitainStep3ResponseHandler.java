/*
 * Handles the reply to the order creation request; the progress message is passed to the base
 * handler. After the base success step, the screen either reports RESULT_OK to the caller or
 * starts the order list. Failure handling is left entirely to BaseHttpHandler.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;
import android.content.Intent;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.MaintainOrderListActivity;

import cz.msebera.android.httpclient.Header;

/**
 * 生成预约订单后，返回结果的回调。
 *
 */
class HomeMaitainStep3ResponseHandler extends BaseHttpHandler
{
	final HomeMaitainStep3Fragment step3Fragment;

	HomeMaitainStep3ResponseHandler(HomeMaitainStep3Fragment fragment, Activity activity, String progressMessage)
	{
		super(activity, progressMessage);
		step3Fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
	{
		super.onSuccess(statusCode, headers, responseBody);
		// Opened from the order list: it gets RESULT_OK. Otherwise the order list opens. Either
		// way this screen finishes.
		if (step3Fragment.isFromOrderList())
		{
			// 向上一级返回成功结果。
			step3Fragment.activity.setResult(Activity.RESULT_OK);
		}
		else
		{
			// This branch starts the order list as a new screen, so the caller receives no result
			// code from here.
			Intent intent = new Intent(step3Fragment.activity, MaintainOrderListActivity.class);
			step3Fragment.startActivity(intent);
		}
		// 这里关闭该页面。
		step3Fragment.activity.finish();
	}
}
