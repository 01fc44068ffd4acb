/*
 * Downloads the file at the URL passed to execute into a temp file under AppConstants.APP_DIR on a
 * background thread, publishing percent progress as it goes. It then renames the temp file after
 * the URL's last path segment. Every exit path sets message; onPostExecute shows message as a
 * toast on failure, and on success hands the saved path to UpdateManager.installApk. The cancelled
 * flag is checked before starting, between chunks and again before the result is shown.
 */
package com.quameren.emaintain.update;

import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;

import com.quameren.emaintain.app.core.AppConstants;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.utils.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadTask extends AsyncTask<String, Integer, Boolean> {

	private boolean cancelled;

	private File tempFile = null;

	private File apkFile = null;

	private String filePath;

	private String message;

	/**
	 * 取消异步下载
	 */
	private void cancel() {
		this.cancelled = true;
	}

	/**
	 * 初始化
	 */
	@Override
	protected void onPreExecute() {
		if (this.cancelled) {
			return;
		}
	}

	@Override
	protected Boolean doInBackground(String... params) {
		boolean flag = false;
		if (this.cancelled) {
			message = "取消下载";
			return flag;
		}

		// 获取SD卡的可用空间大小(字节)
		File sdcardDir = Environment.getExternalStorageDirectory();
		StatFs sf = new StatFs(sdcardDir.getPath());
		long availCount = sf.getAvailableBlocks();
		long size = availCount * sf.getBlockSize();
		// Free space is available blocks times block size, and the download only starts when this
		// exceeds 10485760 bytes.
		if (size <= 10485760) {
			message = "存储卡空间不足";
			return flag;
		}

		InputStream is = null;
		RandomAccessFile raf = null;
		HttpURLConnection conn = null;
		try {
			URL url = new URL(params[0]);
			conn = (HttpURLConnection) url.openConnection();

			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setConnectTimeout(60 * 1000);
			conn.setReadTimeout(60 * 1000);

			File dir = new File(AppConstants.APP_DIR);

			if (!dir.exists()) {
				dir.mkdirs();
			}

			// The temp file is recreated empty on each run, so no bytes from an earlier attempt
			// remain in it.
			tempFile = new File(dir + "/temp");

			if (tempFile.exists()) {
				tempFile.delete();
			}

			tempFile.createNewFile();

			// getContentLength returns -1 when the server sends no length, which skips progress
			// reporting below.
			int fileSize = conn.getContentLength();
			is = conn.getInputStream();
			raf = new RandomAccessFile(tempFile, "rw");

			int len;
			byte[] buf = new byte[10 * 1024];
			int index = 0;
			while ((len = is.read(buf)) != -1) {
				if (this.cancelled) {
					message = "下载已取消";
					return flag;
				}
				raf.write(buf, 0, len);
				index += len;
				// 发送更新进度事件
				if (fileSize > 0) {
					// Long arithmetic keeps index * 100 from overflowing int; for example, 5120 of
					// 20480 bytes gives 25.
					publishProgress((int) (index * 100L / fileSize));
				}
				Thread.sleep(10);
			}

			int pos = params[0].lastIndexOf("/");

			// fileName keeps the leading slash; for example, a URL ending in /app.apk gives
			// "/app.apk".
			String fileName = params[0].substring(pos);

			apkFile = new File(dir + "/" + fileName);

			if (apkFile.exists()) {
				apkFile.delete();
			}

			tempFile.renameTo(apkFile);

			if (apkFile != null) {
				filePath = apkFile.getPath();
			}

			message = "下载成功";
			return true;
		} catch (InterruptedException e) {
			message = "下载失败";
			LogUtil.logStackTrace(e);
		} catch (MalformedURLException e) {
			message = "下载地址错误";
			LogUtil.logStackTrace(e);
		} catch (IOException e) {
			message = "网络连接失败";
			LogUtil.logStackTrace(e);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					LogUtil.logStackTrace(e);
				}
			}

			if (raf != null) {
				try {
					raf.close();
				} catch (IOException e) {
					LogUtil.logStackTrace(e);
				}
			}

			if (conn != null) {
				conn.disconnect();
			}

			// After a successful rename the temp file no longer exists, so this only removes
			// partial data left by a cancel or an error.
			if (tempFile != null && tempFile.exists()) {
				tempFile.delete();
			}
		}
		return flag;
	}

	/**
	 * 执行后根据标志判定下载是否成功
	 */
	@Override
	protected void onPostExecute(Boolean result) {
		showResult(result);
	}

	/**
	 * 下载进度更新
	 */
	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}

	protected void showResult(Boolean result) {
		if (this.cancelled) {
			return;
		}

		if (result) {
			UpdateManager.installApk(filePath);
		} else {
			ToastUtil.showToastDefault(message);
		}
	}

	/**
	 * Does nothing here; a subclass can override it to display the percentages sent by
	 * publishProgress.
	 */
	protected void updateProgress(Integer... values) {

	}
}
