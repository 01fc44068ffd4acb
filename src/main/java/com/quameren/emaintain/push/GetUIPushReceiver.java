/*
 * Handles broadcasts from the Getui push SDK, branching on the integer "action" extra. For a
 * pushed message it first sends delivery feedback, then decodes the payload as JSON into a
 * GetPushMsg and routes it through dispatchPushMessage, which opens the screen named by the
 * message's one-letter type. Most account screens fall back to openHomeActivity when no user is
 * logged in. A missing payload closes all activities and ends the process. A client-id broadcast
 * stores the id as the app token and uploads it for a logged-in user; receipt broadcasts are only
 * logged.
 */
package com.quameren.emaintain.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.app.core.UrlUtils;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.GetPushMsg;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.BussinessDetailActivity;
import com.quameren.emaintain.ui.GasCardRechargeActivity;
import com.quameren.emaintain.ui.GasCardRechargeRecordActivity;
import com.quameren.emaintain.ui.HomeActivity;
import com.quameren.emaintain.ui.MaintainClockActivity;
import com.quameren.emaintain.ui.MsgDetailActivity;
import com.quameren.emaintain.ui.MyAccountActivity;
import com.quameren.emaintain.ui.MyCardListActivity;
import com.quameren.emaintain.ui.MyVouchersActivity;
import com.quameren.emaintain.ui.NewsDetailActivity;
import com.quameren.emaintain.ui.OrderListActivity;
import com.quameren.emaintain.ui.PointsMallActivity;
import com.quameren.emaintain.ui.favorite.TrafficQueryLauncher;
import com.quameren.emaintain.utils.LogUtil;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;

/**
 * 对个推的onReceive()进行处理 
 * 
 */
public class GetUIPushReceiver extends BroadcastReceiver {
	
	
	public static final String TAG = "GetUIPushReceiver-XYX";
	/**
	 * Public because this letter also serves as the key and value of the HomeActivity extra set
	 * for home pushes; TYPE_VOUCHER works the same way for voucher pushes.
	 */
	public static final String TYPE_HOME = "h";//首页
	public static final String TYPE_VOUCHER = "v";//折扣券
	/**
	 * Used as both extra key and value when openHomeActivity sends a user who is not logged in to
	 * the home screen.
	 */
	public static final String BACK_TO_HOME = "01";	//未登录时打开首页所带的标记
	/**
	 * Boolean extra set to true on every HomeActivity intent this receiver starts.
	 */
	public static final String FROM_TO_PUSH = "from_to_push"; //是否从普通推送过来 
	
	//消息类型对应的值
	private static final String TYPE_NEWS_DETAIL = "u";//新闻详情
	/**
	 * Each letter below is compared with GetPushMsg's type in dispatchPushMessage; d and e open
	 * the same clock screen.
	 */
	private static final String TYPE_MSG_DETAIL = "m";// 消息详情
	private static final String TYPE_VOUCHERS = "a";// 优惠券推送
	private static final String TYPE_POINTS_MALL = "b";// 积分商城
	private static final String TYPE_ORDER_ALL = "c";// 全部订单
	private static final String TYPE_ORDER_PENDING = "x";// 待付款订单
	private static final String TYPE_ORDER_PAID = "y";// 已付款订单
	private static final String TYPE_ORDER_COMPLETED = "z";// 已完成订单
	private static final String TYPE_ORDER_REFUND = "w";// 退款订单
	private static final String TYPE_MAINTAIN_CLOCK = "d";// 保养闹钟
	private static final String TYPE_MAINTAIN_CLOCK_ALT = "e";// 保养闹钟
	/**
	 * Starts the traffic query for the session's main car, without the login check the account
	 * screens use.
	 */
	private static final String TYPE_DIALOG = "f";
	private static final String TYPE_MY_ACCOUNT = "g";// 我的账户
	private static final String TYPE_SHOP = "n";// 商户详情
	private static final String TYPE_SHOP_SERVICE = "i";// 商户详情 指定服务
	private static final String TYPE_SHOP_DINNER = "p";// 商户详情 指定服务 套餐
	private static final String TYPE_MY_CARDS = "j";// 我的卡包
	private static final String TYPE_GAS_RECHARGE = "k";// 加油卡充值
	private static final String TYPE_GAS_RECHARGE_RECORD = "l";// 加油卡充值记录
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Bundle.getInt returns 0 when "action" is absent, which reaches the default branch and
		// does nothing.
		Bundle bundle = intent.getExtras();
		LogUtil.error(TAG, "onReceive() action=" + bundle.getInt("action"));
		switch (bundle.getInt("action")) {
		case 10001:// 获取推送消息
			// 获取透传(payload)数据
			byte[] payload = bundle.getByteArray("payload");	//收到消息后进行提取
			// The feedback call below uses taskid and messageid before the payload is checked, so
			// a message without a payload is still acknowledged.
			String taskid = bundle.getString("taskid");
			String messageid = bundle.getString("messageid");
			
			// 第三方回执调用接口
			boolean result = PushManager.getInstance().sendFeedbackMessage(context,
					taskid, messageid, 90001);
			LogUtil.error(TAG, "第三方回执接口调用" + (result ? "成功" : "失败"));
			
			if (payload != null) {
				// Decoded with the platform default charset.
				String data = new String(payload);
				LogUtil.error(TAG, "Got Payload:" + data);
				
				try {
					// Any exception from parsing or dispatching is caught and printed here,
					// including the one a null type throws in the string switch, so a bad message
					// is simply dropped.
					GetPushMsg gPushMsg = new Gson().fromJson(data, GetPushMsg.class);
					dispatchPushMessage(context, gPushMsg);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			} else {
				LogUtil.error(TAG, "Got Payload: null");
				// With no payload the broadcast is not ignored: every activity is finished and the
				// process ends.
				restartApp();
			}
			break;
		case 10002:// 获取ClientID(CID)
			String cid = bundle.getString("clientid");
			LogUtil.debug(TAG, "clientid = " + cid);
            // The token is saved whatever the login state; the upload below needs both a non-empty
            // user id and a non-empty client id.
            EmaintainApp.getInstance().setToken(cid);	//保存cid
			if (!TextUtils.isEmpty(UserSessionManager.getUserInfoId()) && !TextUtils.isEmpty(cid)){
				// PushReceiverCallback overrides nothing, so the upload's result is handled only
				// by what it inherits from BaseHttpHandler.
				ApiClient.SINGLETON.uploadPushClientId(UserSessionManager.getUserInfoId(), cid, new PushReceiverCallback(this));
			}
			break;
		case 10006:// 第三方回执
			// Receipt fields are only logged; nothing is stored or sent.
			String appid = bundle.getString("appid");
			String taskid2 = bundle.getString("taskid");
			String actionid = bundle.getString("actionid");
			String result2 = bundle.getString("result");
			long timestamp = bundle.getLong("timestamp");
			LogUtil.debug(TAG, "appid = " + appid);
			LogUtil.debug(TAG, "taskid = " + taskid2);
			LogUtil.debug(TAG, "actionid = " + actionid);
			LogUtil.debug(TAG, "result = " + result2);
			LogUtil.debug(TAG, "timestamp = " + timestamp);

			break;
		default:
			break;
		}
	}

	/**
	 * 跳转到对应的Activity
	 *
	 */
	private void dispatchPushMessage(Context context, GetPushMsg msg) {
		// A null message is ignored without opening any screen.
		if (msg == null) {
			return;
		}
		Intent intent = null;
		// The type picks the case; passParams, holding key=value text, is read only by the message
		// and shop cases.
		String type = msg.getType();
		String id = msg.getId();
		String passParams = msg.getP();

		// Switching on a String throws NullPointerException for a null type before any case runs;
		// letters with no case reach default and open nothing.
		switch (type) {
		case TYPE_NEWS_DETAIL:
			// 资讯详情
			intent = new Intent(EmaintainApp.getInstance(),
					NewsDetailActivity.class);
			intent.putExtra("url", UrlUtils.getNewsDetailUrl(new String(id)));
			// Every intent here needs FLAG_ACTIVITY_NEW_TASK because the receiver's context is not
			// an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			break;
		case TYPE_MSG_DETAIL:
			// 消息推送 --> 消息详情
			if (!TextUtils.isEmpty(passParams)
					&& passParams.contains("messageId")) {
				// Takes the text after the first '=': "messageId=42" gives "42". Text such as
				// "messageId=" splits into one element, so index 1 throws and onReceive's catch
				// drops the message.
				String msgId = passParams.split("=")[1];
				if (!TextUtils.isEmpty(msgId)) {
					intent = new Intent(EmaintainApp.getInstance(),
							MsgDetailActivity.class);
				}
				intent.putExtra("key_msgId", msgId);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
			break;
		case TYPE_VOUCHERS:
			// 优惠券推送
			intent = new Intent(EmaintainApp.getInstance(),
					MyVouchersActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			break;
		case TYPE_POINTS_MALL:
			// 积分商城
			if (UserSessionManager.isLoggedIn()) {
				intent = new Intent(EmaintainApp.getInstance(),
						PointsMallActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
				openHomeActivity(context);
			}

			break;
		case TYPE_ORDER_ALL:
			// 订单 -- >全部订单
			if (UserSessionManager.isLoggedIn()) {
				intent = new Intent(EmaintainApp.getInstance(),
						OrderListActivity.class);
				// The order cases differ only in this extra: c sends "-1", x "0", y "1", z "2" and
				// w "5".
				intent.putExtra("orderListType", "-1");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
				openHomeActivity(context);
			}

			break;
		case TYPE_ORDER_PENDING:
			// 待付款
			if (UserSessionManager.isLoggedIn()) {
				intent = new Intent(EmaintainApp.getInstance(),
						OrderListActivity.class);
				intent.putExtra("orderListType", "0");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
				openHomeActivity(context);
			}

			break;
		case TYPE_ORDER_PAID:
			// 已付款
			if (UserSessionManager.isLoggedIn()) {
				intent = new Intent(EmaintainApp.getInstance(),
						OrderListActivity.class);
				intent.putExtra("orderListType", "1");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
				openHomeActivity(context);
			}
			break;
		case TYPE_ORDER_COMPLETED:
			// 已完成
			if (UserSessionManager.isLoggedIn()) {
				intent = new Intent(EmaintainApp.getInstance(),
						OrderListActivity.class);
				intent.putExtra("orderListType", "2");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
				openHomeActivity(context);
			}
			break;
		case TYPE_ORDER_REFUND:
			// 退款
			if (UserSessionManager.isLoggedIn()) {
				intent = new Intent(EmaintainApp.getInstance(),
						OrderListActivity.class);
				intent.putExtra("orderListType", "5");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
				openHomeActivity(context);
			}
			break;
		case TYPE_MAINTAIN_CLOCK:
			// 保养闹钟
			if (UserSessionManager.isLoggedIn()) {
				intent = new Intent(EmaintainApp.getInstance(),
					MaintainClockActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
				openHomeActivity(context);
			}
			break;
		// Identical to the d case; both letters open MaintainClockActivity when logged in.
		case TYPE_MAINTAIN_CLOCK_ALT:
			// 保养闹钟
			if (UserSessionManager.isLoggedIn()) {
				intent = new Intent(EmaintainApp.getInstance(),
					MaintainClockActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
				openHomeActivity(context);
			}
	
			
			break;
		case TYPE_DIALOG:
			TrafficQueryLauncher.queryTrafficNewTask(EmaintainApp.getInstance(), UserSessionManager.getMainCarDetail());
			break;
		case TYPE_MY_ACCOUNT:
			if (UserSessionManager.isLoggedIn()) {
				intent = new Intent(EmaintainApp.getInstance(),
						MyAccountActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
				openHomeActivity(context);
			}

			break;
		case TYPE_SHOP:
			if (!TextUtils.isEmpty(passParams)
					&& passParams.contains("shopid")) {
				// Takes the value after the first '=': "shopid=7" gives "7". Unlike the two shop
				// cases below, this id is not checked for emptiness.
				String shopId = passParams.split("=")[1];
				BussinessDetailActivity.startDetailNewTask(EmaintainApp.getInstance(), shopId);
			}
			break;
		case TYPE_SHOP_SERVICE:
			if (!TextUtils.isEmpty(passParams)
					&& passParams.contains("shopid")
					&& passParams.contains("businessServiceRelId")) {
				// The first parameter is always read as the shop id:
				// "shopid=7&businessServiceRelId=3" gives "7" and "3". contains only checks that
				// both names appear, not their order, and a string without '&' throws on index 1.
				String param1 = passParams.split("&")[0];
				String param2 = passParams.split("&")[1];
				String shopId = param1.split("=")[1];
				String personalServiceId = param2.split("=")[1];
				if (!TextUtils.isEmpty(shopId)
						&& !TextUtils.isEmpty(personalServiceId)) {
					BussinessDetailActivity.startDetailNewTaskWithRel(
							EmaintainApp.getInstance(), shopId, personalServiceId);
				}
			}
			break;
		case TYPE_SHOP_DINNER:
			if (!TextUtils.isEmpty(passParams)
					&& passParams.contains("shopid")
					&& passParams.contains("busiDinnerRelId")) {
				// Same parsing as the service case, with busiDinnerRelId expected as the second
				// parameter.
				String param1 = passParams.split("&")[0];
				String param2 = passParams.split("&")[1];
				String shopId = param1.split("=")[1];
				String busiDinnerRelId = param2.split("=")[1];
				if (!TextUtils.isEmpty(shopId)
						&& !TextUtils.isEmpty(busiDinnerRelId)) {
					BussinessDetailActivity.startDetailWithPkgService(
							EmaintainApp.getInstance(), shopId, busiDinnerRelId);
				}
			}
			break;
		case TYPE_MY_CARDS:
			if (UserSessionManager.isLoggedIn()) {
				intent = new Intent(EmaintainApp.getInstance(),
						MyCardListActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
				openHomeActivity(context);
			}
			break;
		case TYPE_GAS_RECHARGE:
			if (UserSessionManager.isLoggedIn()) {
				intent = new Intent(EmaintainApp.getInstance(),
						GasCardRechargeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
				openHomeActivity(context);
			}
			break;
		case TYPE_GAS_RECHARGE_RECORD:
			if (UserSessionManager.isLoggedIn()) {
				intent = new Intent(EmaintainApp.getInstance(),
						GasCardRechargeRecordActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
				openHomeActivity(context);
			}
			break;
		case TYPE_HOME:
			// 首页消息
			EmaintainApp.getInstance().finishAllActivities();
			UserSessionManager.savePushEnabled(true);
			intent = new Intent(EmaintainApp.getInstance(),
					HomeActivity.class);
			intent.putExtra(FROM_TO_PUSH,true);
			intent.putExtra(TYPE_HOME, TYPE_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			break;
		
		case TYPE_VOUCHER:
			// 折扣券推送过来
			EmaintainApp.getInstance().finishAllActivities();
			UserSessionManager.savePushEnabled(true);
			intent = new Intent(EmaintainApp.getInstance(),
					HomeActivity.class);
			intent.putExtra(FROM_TO_PUSH,true);
			intent.putExtra(TYPE_VOUCHER, TYPE_VOUCHER);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			
			break;

		default:
			break;
		}

	}
	
	
	/**
	 * payload为空时关闭所有页面并结束程序
	 */
	private void restartApp(){
		// Activities are finished through the app before killApp ends the process; nothing here
		// starts an activity again.
		EmaintainApp.getInstance().finishAllActivities();
	
        EmaintainApp.killApp();
	}
	
	
	/**
	 * Fallback for login-gated pushes. It performs the same reset as the home push but tags the
	 * intent with BACK_TO_HOME instead of a type letter.
	 */
	private void openHomeActivity (Context context) {
		EmaintainApp.getInstance().finishAllActivities();
		UserSessionManager.savePushEnabled(true);
		Intent intent = new Intent(EmaintainApp.getInstance(),
				HomeActivity.class);
		intent.putExtra(BACK_TO_HOME,BACK_TO_HOME);
		intent.putExtra(FROM_TO_PUSH,true);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
