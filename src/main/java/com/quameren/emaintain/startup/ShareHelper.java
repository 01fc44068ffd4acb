/*
 * Creates and drives one static UMSocialService shared by the app's sharing code. init creates the
 * service under the "com.umeng.share" key, hands it an l instance, adds the g_2.TENCENT and
 * g_2.RENREN constants, and sets up QQ, QZone and WeChat handlers; shareInfo, shareText and
 * shareMediaWithCallback call init with HomeActivity.instance when no service exists yet.
 * shareInfo and shareText build one piece of content per target from a title, text, link and
 * image, tagging each link with its own cid digit. shareMediaWithCallback starts the share with a
 * ShareResultListener, while shareToAllPlatforms and shareToPlatform use ShareStatusListener and
 * EmptyShareListener.
 */
package com.quameren.emaintain.startup;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.ShareInfoBean;
import com.quameren.emaintain.ui.HomeActivity;
import com.quameren.emaintain.utils.LogUtil;
import com.umeng.socialize.bean.f_2;
import com.umeng.socialize.bean.g_2;
import com.umeng.socialize.bean.l;
import com.umeng.socialize.common.m;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.sso.k;
import com.umeng.socialize.utils.i;

public class ShareHelper {

	/**
	 * Same value as the literal key init passes when it creates the service.
	 */
	public static final String UMENG_SHARE_KEY = "com.umeng.share";
	/**
	 * Each digit is appended after cid= to tell targets apart: 1 Sina, 2 circle, 3 QZone, 4
	 * WeiXin, 5 Douban and 7 QQ, as shareInfo and shareText pair them.
	 */
	public static final String CID_SUFFIX_1 = "1";
	public static final String CID_SUFFIX_2 = "2";
	public static final String CID_SUFFIX_3 = "3";
	public static final String CID_SUFFIX_4 = "4";
	public static final String CID_SUFFIX_5 = "5";
	public static final String CID_SUFFIX_6 = "6";
	public static final String CID_SUFFIX_7 = "7";
	/**
	 * Stays null until init runs, either called directly or lazily from shareInfo, shareText or
	 * shareMediaWithCallback; the other share methods read it without that check.
	 */
	private static UMSocialService mSocialService;
	
	public static UMSocialService getSocialService() {
		return mSocialService;
	}
	
	/**
	 * Stores the result of a_2.a in mSocialService and returns it; calling init again overwrites
	 * the stored reference.
	 */
	public static UMSocialService init(Activity activity) {			
		i.a = LogUtil.isLoggable();
		m.n = LogUtil.isLoggable();
		// Must be assigned before configPlatforms runs, because that method calls
		// mSocialService.a() directly instead of taking the service as a parameter.
		mSocialService = com.umeng.socialize.controller.a_2.a("com.umeng.share", f_2.SOCIAL);
		l platforms = l.b();
		mSocialService.b(platforms);
		configPlatforms(activity, platforms);
		return mSocialService;
	}

	private static void configPlatforms(Activity activity, l platforms) {
		platforms.b(new g_2[] { g_2.TENCENT });
		platforms.b(new g_2[] { g_2.RENREN });
		mSocialService.a().a(new k());
		initQq(activity);
		initQzone(activity);
		initWeixin(activity);
	}
	
	/**
	 * \brief 分享内容的callback
	 */
	public interface ShareCallback {
		public void onSuccess(g_2 platform);
		public void onFailure(g_2 platform);
	}
	
	/**
	 * \brief 按分享内容设置各平台的分享
	 * @param shareData
	 */
	public static void shareInfo(ShareInfoBean shareData) {
		String title, cidContent, targetUrl, desc;
		title = shareData.getShareTitle();
		desc = shareData.getContent();
		targetUrl = shareData.getTargetUrl();
		String cid = "";
		
		if (mSocialService == null) {
			mSocialService = init(HomeActivity.instance);
		}

		if (TextUtils.isEmpty(title)) {
			title = "养车宝分享";
		}
		
		String imgPath = shareData.getImgUrl();

		// Without an image URL the app's launcher icon is used; otherwise the same URL is passed
		// as both image arguments.
		UMImage image = null;
		if (TextUtils.isEmpty(imgPath)) {
			image = ShareContentFactory.createImageFromResource(EmaintainApp.getInstance(), title, 
					R.drawable.ic_launcher, null, targetUrl);
		} else {
			image = ShareContentFactory.createImage(EmaintainApp.getInstance(), title, 
					imgPath, imgPath, targetUrl);
		}
		
		cidContent = desc;
		
		// 链接后追加 cid 参数，各平台以不同的值区分来源
		cid = targetUrl + (targetUrl.contains("?") ? "&cid=" : "?cid=");
		// Example: for targetUrl x?id=5, cid is x?id=5&cid=, while for x it is x?cid=; the text
		// becomes 【养车宝】 plus desc, a comma and cid, and each target's link adds its digit, so QQ
		// gets x?id=5&cid=7.
		cidContent = "【养车宝】" + cidContent + "," + cid;
		mSocialService.a(ShareContentFactory.createQQContent(
				title, cidContent, cid + CID_SUFFIX_7, image, image));
		mSocialService.a(ShareContentFactory.createQZoneContent(
				title, cidContent, cid + CID_SUFFIX_3, image, image));
		mSocialService.a(ShareContentFactory.createCircleContent(
				title, cidContent, cid + CID_SUFFIX_2, image, image));
		mSocialService.a(ShareContentFactory.createWeiXinContent(
				title, cidContent, cid + CID_SUFFIX_4, image, image));
		mSocialService.a(ShareContentFactory.createSinaContent(
				title, cidContent, cid + CID_SUFFIX_1, image, image));
		mSocialService.a(ShareContentFactory.createDoubanContent(
				title, cidContent, cid + CID_SUFFIX_5, image, image));
	}
	
	/**
	 * \brief 按标题、文本、链接和图片设置各平台的分享
	 */
	public static void shareText(String title, String text, String targetUrl, String imgUrl) {
		String title1, cidContent, targetUrl1;
		title1 = title;
		targetUrl1 = targetUrl;
		String cid1 = "";
		
		if (mSocialService == null) {
			mSocialService = init(HomeActivity.instance);
		}

		if (TextUtils.isEmpty(title1)) {
			title1 = "养车宝分享";
		}
		

		UMImage image1 = null;
		if (TextUtils.isEmpty(imgUrl)) {
			image1 = ShareContentFactory.createImageFromResource(EmaintainApp.getInstance(), title1, 
					R.drawable.ic_launcher, null, targetUrl);
		} else {
			image1 = ShareContentFactory.createImage(EmaintainApp.getInstance(), title1, 
					imgUrl, imgUrl, targetUrl);
		}
		
		cidContent = text;
		
		cid1 = targetUrl1 + (targetUrl1.contains("?") ? "&cid=" : "?cid=");
		cidContent = "【养车宝】" + cidContent + "," + cid1;
		mSocialService.a(ShareContentFactory.createQQContent(
				title1, cidContent, cid1 + CID_SUFFIX_7, image1, image1));
		mSocialService.a(ShareContentFactory.createQZoneContent(
				title1, cidContent, cid1 + CID_SUFFIX_3, image1, image1));
		mSocialService.a(ShareContentFactory.createCircleContent(
				title1, cidContent, cid1 + CID_SUFFIX_2, image1, image1));
		mSocialService.a(ShareContentFactory.createWeiXinContent(
				title1, cidContent, cid1 + CID_SUFFIX_4, image1, image1));
		mSocialService.a(ShareContentFactory.createSinaContent(
				title1, cidContent, cid1 + CID_SUFFIX_1, image1, image1));
		mSocialService.a(ShareContentFactory.createDoubanContent(
				title1, cidContent, cid1 + CID_SUFFIX_5, image1, image1));
	}
	
	/**
	 * \brief 分享
	 * @param activity
	 */
	public static void share(Activity activity) {
		// Passes null image and media and null text, so only the final call in
		// shareMediaWithCallback runs.
		shareMedia(activity, null, null, null);
	}
	
	/**
	 * @param activity
	 * @param callback
	 * @see #shareMediaWithCallback(Activity, UMImage, BaseMediaObject, String, ShareCallback)
	 */
	public static void shareWithCallback(Activity activity, ShareCallback callback) {
		shareMediaWithCallback(activity, null, null, null, callback);
	}
	
	/**
	 * @param activity
	 * @param image
	 * @param media
	 * @param text
	 * @see #shareMediaWithCallback(Activity, UMImage, BaseMediaObject, String, ShareCallback)
	 */
	public static void shareMedia(Activity activity, UMImage image, BaseMediaObject media, String text) {
		shareMediaWithCallback(activity, image, media, text, null);
	}
	
	/**
	 * \brief 分享
	 * @param activity
	 * @param image
	 * @param media
	 * @param text
	 * @param callback
	 */
	public static void shareMediaWithCallback(Activity activity, UMImage image, 
			BaseMediaObject media, String text, ShareCallback callback) {
		if (mSocialService == null) {
			mSocialService = init(HomeActivity.instance);
		}
		
		if (!TextUtils.isEmpty(text)) {
			mSocialService.a(text);
		}
		
		if (image != null) {
			mSocialService.a(image);
		}
		
		if (media != null) {
			mSocialService.a(media);
		}
		
		// A null callback is kept in the listener, which then shows only its start toast and none
		// of the result toasts.
		mSocialService.a(activity, new ShareResultListener(callback, activity));  
	}
	
	/**
	 * \brief 分享到所有平台
	 * @param context
	 * @param media
	 * @param text
	 */
	public static void shareToAllPlatforms(Context context, UMediaObject media, String text) {
		mSocialService.a(text);
		mSocialService.a(media);
		mSocialService.a(context, new ShareStatusListener(context), 
				new g_2[] { g_2.SINA, g_2.RENREN, g_2.DOUBAN, 
				g_2.TENCENT, g_2.QZONE, g_2.FACEBOOK });
	}
	
	/**
	 * \brief 分享到一个平台
	 * @param context
	 * @param platform
	 */
	public static void shareToPlatform(Context context, g_2 platform) {
		// Uses EmptyShareListener, so nothing reacts to this share's callbacks; like
		// shareToAllPlatforms it needs an existing service.
		mSocialService.a(context, platform, new EmptyShareListener());
	}
	
	/**
	 * \brief 去除平台
	 * @param platforms
	 */
	public static void disablePlatforms(g_2... platforms) {
		mSocialService.a().c(platforms);
	}
	
	/**
	 * \brief 初始化微信平台
	 */
	public static final void initWeixin(Activity activity) {
		new com.umeng.socialize.weixin.a.a_2(activity, "YOUR_WECHAT_SHARE_APP_ID").e();
		com.umeng.socialize.weixin.a.a_2 wxCircleHandler = new com.umeng.socialize.weixin.a.a_2(activity, "YOUR_WECHAT_SHARE_APP_ID");
		wxCircleHandler.d(true);
		wxCircleHandler.e();
	}
	
	/**
	 * \brief 初始化腾讯空间平台
	 */
	public static final void initQzone(Activity activity) {
		// Takes the same app id and key pair as initQq.
		com.umeng.socialize.sso.b_2 qzoneHandler = new com.umeng.socialize.sso.b_2(activity, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		qzoneHandler.e();
	}
	
	/**
	 * \brief 初始化QQ平台
	 */
	public static final void initQq(Activity activity) {
		com.umeng.socialize.sso.m qqSsoHandler = new com.umeng.socialize.sso.m(activity, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		qqSsoHandler.e();
	}

}
