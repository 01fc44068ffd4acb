/*
 * Builds Umeng share objects: an image from a path, an image from a resource id, and one content
 * builder per platform. Every content builder follows the same order (title, target URL,
 * description, image, then video) and skips each empty string or null media argument, so its
 * setter is never called with it. The letter mapping differs between the two kinds. On the image,
 * summary goes to d and the target URL to c. On share contents, the title goes to a, the URL to d
 * and the description to b.
 */
package com.quameren.emaintain.startup;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.socialize.media.DoubanShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.RenrenShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.TencentWbShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class ShareContentFactory {

	/**
	 * Passes summary to d, targetUrl to c and shareTitle to b without any empty checks, so null
	 * values reach those calls.
	 */
	public static UMImage createImage(Context context, String shareTitle, String imagePath, String summary,
			String targetUrl) {
		UMImage umImage = new UMImage(context, imagePath);
		umImage.d(summary);
		umImage.c(targetUrl);
		umImage.b(shareTitle);
		return umImage;
	}

	/**
	 * Same as createImage, but the image is built from a resource id.
	 */
	public static UMImage createImageFromResource(Context context, String shareTitle, int ressourceId, String summary,
			String targetUrl) {
		UMImage umImage = new UMImage(context, ressourceId);
		umImage.d(summary);
		umImage.c(targetUrl);
		umImage.b(shareTitle);
		return umImage;
	}

	/**
	 * Returns a fresh QZoneShareContent on each call; if all five arguments are empty or null, no
	 * setter runs on it.
	 */
	public static QZoneShareContent createQZoneContent(String title, String description, String targetUrl,
			UMImage banner, UMediaObject video) {
		QZoneShareContent content = new QZoneShareContent();
		if (!TextUtils.isEmpty(title)) {
			content.a(title);
		}
		if (!TextUtils.isEmpty(targetUrl)) {
			content.d(targetUrl);
		}
		if (!TextUtils.isEmpty(description)) {
			content.b(description);
		}
		if (banner != null) {
			content.a(banner);
		}
		if (banner != null) {
			content.a(banner);
		}
		if (video != null) {
			content.a(video);
		}
		return content;
	}

	/**
	 * QQShareContent goes through the same five checks, and both media arguments are passed to a.
	 */
	public static QQShareContent createQQContent(String title, String description, String targetUrl, UMImage banner,
			UMediaObject video) {
		QQShareContent content = new QQShareContent();
		if (!TextUtils.isEmpty(title)) {
			content.a(title);
		}
		if (!TextUtils.isEmpty(targetUrl)) {
			content.d(targetUrl);
		}
		if (!TextUtils.isEmpty(description)) {
			content.b(description);
		}
		if (banner != null) {
			content.a(banner);
		}
		if (video != null) {
			content.a(video);
		}

		return content;
	}

	/**
	 * TencentWbShareContent builder. With a null banner and a null video, a is called only for a
	 * non-empty title.
	 */
	public static TencentWbShareContent createTencentWbContent(String title, String description, String targetUrl,
			UMImage banner, UMediaObject video) {
		TencentWbShareContent content = new TencentWbShareContent();
		if (!TextUtils.isEmpty(title)) {
			content.a(title);
		}
		if (!TextUtils.isEmpty(targetUrl)) {
			content.d(targetUrl);
		}
		if (!TextUtils.isEmpty(description)) {
			content.b(description);
		}
		if (banner != null) {
			content.a(banner);
		}
		if (video != null) {
			content.a(video);
		}

		return content;
	}

	/**
	 * WeiXinShareContent builder. An empty or null description means b is never called on this
	 * object.
	 */
	public static WeiXinShareContent createWeiXinContent(String title, String description, String targetUrl,
			UMImage banner, UMediaObject video) {
		WeiXinShareContent content = new WeiXinShareContent();
		if (!TextUtils.isEmpty(title)) {
			content.a(title);
		}
		if (!TextUtils.isEmpty(targetUrl)) {
			content.d(targetUrl);
		}
		if (!TextUtils.isEmpty(description)) {
			content.b(description);
		}
		if (banner != null) {
			content.a(banner);
		}
		if (video != null) {
			content.a(video);
		}

		return content;
	}

	/**
	 * CircleShareContent builder with the same checks; an empty targetUrl skips d entirely.
	 */
	public static CircleShareContent createCircleContent(String title, String description, String targetUrl,
			UMImage banner, UMediaObject video) {
		CircleShareContent content = new CircleShareContent();
		if (!TextUtils.isEmpty(title)) {
			content.a(title);
		}
		if (!TextUtils.isEmpty(targetUrl)) {
			content.d(targetUrl);
		}
		if (!TextUtils.isEmpty(description)) {
			content.b(description);
		}
		if (banner != null) {
			content.a(banner);
		}
		if (video != null) {
			content.a(video);
		}

		return content;
	}

	/**
	 * SinaShareContent builder. TextUtils.isEmpty treats null and "" alike, so either one skips
	 * the matching setter.
	 */
	public static SinaShareContent createSinaContent(String title, String description, String targetUrl,
			UMImage banner, UMediaObject video) {
		SinaShareContent content = new SinaShareContent();
		if (!TextUtils.isEmpty(title)) {
			content.a(title);
		}
		if (!TextUtils.isEmpty(targetUrl)) {
			content.d(targetUrl);
		}
		if (!TextUtils.isEmpty(description)) {
			content.b(description);
		}
		if (banner != null) {
			content.a(banner);
		}
		if (video != null) {
			content.a(video);
		}

		return content;
	}

	/**
	 * Douban and Renren also pass the description to c, in addition to b.
	 */
	public static DoubanShareContent createDoubanContent(String title, String description, String targetUrl,
			UMImage banner, UMediaObject video) {
		DoubanShareContent content = new DoubanShareContent();
		if (!TextUtils.isEmpty(title)) {
			content.a(title);
		}
		if (!TextUtils.isEmpty(targetUrl)) {
			content.d(targetUrl);
		}
		if (!TextUtils.isEmpty(description)) {
			content.b(description);
			content.c(description);
		}
		if (banner != null) {
			content.a(banner);
		}
		if (video != null) {
			content.a(video);
		}

		return content;
	}

	/**
	 * As in the Douban builder, the description is passed to both b and c.
	 */
	public static RenrenShareContent createRenrenContent(String title, String description, String targetUrl,
			UMImage banner, UMediaObject video) {
		RenrenShareContent content = new RenrenShareContent();
		if (!TextUtils.isEmpty(title)) {
			content.a(title);
		}
		if (!TextUtils.isEmpty(targetUrl)) {
			content.d(targetUrl);
		}
		if (!TextUtils.isEmpty(description)) {
			content.b(description);
			content.c(description);
		}
		if (banner != null) {
			content.a(banner);
		}
		if (video != null) {
			content.a(video);
		}

		return content;
	}
}
