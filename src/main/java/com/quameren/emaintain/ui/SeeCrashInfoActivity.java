/*
 * Shows crash details in an EditText: the text passed in the Intent under KEY_CRASH_EXCTION_INFO
 * when present, otherwise the contents of every file CrashHandler lists in its crash log
 * directory.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.CrashHandler;
import com.quameren.emaintain.utils.FileUtils;

import java.io.File;

/**
 * @title 查看崩溃后生成的错误日志
 */
public class SeeCrashInfoActivity extends Activity {

	String crashInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		crashInfo = intent.getStringExtra("KEY_CRASH_EXCTION_INFO");
		this.setContentView(R.layout.activity_see_crashinfo);
		EditText detailEt = (EditText) findViewById(R.id.seecrashinfo_et);
		detailEt.setText(buildCrashText());
	}

	/**
	 * 创建Crash信息
	 */
	private String buildCrashText() {
		StringBuilder builder = new StringBuilder();
		// 优先显示从Intent传递过来的错误日志信息
		if(!TextUtils.isEmpty(crashInfo)) {
			builder.append(crashInfo);
		} else {
			for(String crashFileName : CrashHandler.getInstance().listCrashFiles()) {
				String crashFilePath = CrashHandler.CRASH_LOG_DIR + File.separator + crashFileName;
				String text = FileUtils.readFileToString(crashFilePath);
				// Each file's text is preceded by three \n\r pairs to keep the logs apart, and its
				// path and text are also written to Logcat.
				builder.append("\n\r\n\r\n\r");
				builder.append(text);
				Log.i("SeeCrashInfoActivity", "Crash log file path->" + crashFilePath);
				Log.e("SeeCrashInfoActivity", text);

			}
		}
		return builder.toString();
	}
	
}
