/*
 * Static helpers around Android bitmaps: decoding at a reduced size, saving to a file or the app's
 * pictures folder, downloading through the shared image loader, freeing an ImageView's bitmap, and
 * drawing an unattached view into a new bitmap.
 */
package com.quameren.emaintain.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片的解码、保存、回收和视图截图
 */
public final class BitmapUtils {

	private BitmapUtils() {
	}

	/** 解码资源图片 */
	public static Bitmap decodeBitmap(Context context, int resId) {
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}

	/** 按目标尺寸采样解码图片文件，尺寸未知（<=0）时不采样 */
	public static Bitmap decodeSampledFile(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// First pass reads only the size, without allocating pixels.
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		if (reqWidth > 0 && reqHeight > 0) {
			// Doubles the sample size while both halved sides still reach the request. For a
			// 4000x3000 file and 1000x750 requested, 2 and then 4 pass and 8 fails, giving 4 and a
			// 1000x750 result.
			while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
				sampleSize *= 2;
			}
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	/** 保存图片到文件 */
	public static boolean saveBitmap(Bitmap bitmap, String path, int quality, Bitmap.CompressFormat format) {
		FileOutputStream out = null;
		try {
			// If the file cannot be opened, the IOException path returns false.
			out = new FileOutputStream(path);
			return bitmap.compress(format, quality, out);
		} catch (IOException e) {
			LogUtil.error("BitmapUtils", e);
			return false;
		} finally {
			if (out != null) {
				try {
					// The stream is always closed, and a failing close is ignored.
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/** 下载网络图片（同步，须在后台线程调用），失败时为null */
	public static Bitmap download(String url) {
		return ImageLoader.getInstance().loadImageSync(url);
	}

	/** 把图片保存到应用的图片目录 */
	public static boolean save(Context context, Bitmap bitmap) {
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		if (dir == null || (!dir.exists() && !dir.mkdirs())) {
			return false;
		}
		// The name is the current time in milliseconds, so two saves in the same millisecond share
		// one file.
		String path = new File(dir, System.currentTimeMillis() + ".jpg").getPath();
		// JPEG at quality 100.
		return saveBitmap(bitmap, path, 100, Bitmap.CompressFormat.JPEG);
	}

	/** 清空ImageView并回收它显示的图片 */
	public static void recycleImageView(ImageView imageView) {
		if (imageView == null) {
			return;
		}
		Drawable drawable = imageView.getDrawable();
		// The view is cleared before recycling, so it never draws a recycled bitmap.
		imageView.setImageDrawable(null);
		if (drawable instanceof BitmapDrawable) {
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
	}

	/** 把未显示的视图按其自身尺寸画成图片（地图标注用） */
	public static Bitmap captureView(View view) {
		// UNSPECIFIED lets the view take its natural size.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		// Each side is at least 1 px, because creating a zero-sized bitmap fails.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
