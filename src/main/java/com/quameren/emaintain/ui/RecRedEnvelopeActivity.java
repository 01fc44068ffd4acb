/*
 * Shows a red-envelope image loaded from the URL passed in the intent and records that it has been
 * shown. Tapping close just finishes the activity. Tapping the lower image opens the red-packet
 * web page and then finishes.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quameren.emaintain.R;
import com.quameren.emaintain.net.api.ApiConfig;
import com.quameren.emaintain.utils.PreferenceHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class RecRedEnvelopeActivity extends BaseActivityManager {

	/**
	 * Intent extra key for the image URL shown in the top view.
	 */
	public static final String EXTRA_CONTENT_URL = "contentUrl";
	@BindView(R.id.rec_red_envelope_close)
	ImageView recRedEnvelopeClose;
	@BindView(R.id.rec_red_envelope_up)
	ImageView recRedEnvelopeUp;
	@BindView(R.id.rec_red_envelope_down)
	ImageView recRedEnvelopeDown;
	DisplayImageOptions displayOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rec_red_envelope);
		ButterKnife.bind(this);
		Intent intent = getIntent();
		String contentUrl = intent.getStringExtra(EXTRA_CONTENT_URL);
		// Uses the same loading picture as a placeholder, for an empty URI and after a failure,
		// and caches in memory and on disk.
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.newspic_loading)
				.showImageForEmptyUri(R.drawable.newspic_loading)
				.showImageOnFail(R.drawable.newspic_loading).cacheInMemory()
				.cacheOnDisc().build();
		ImageLoader.getInstance().displayImage(contentUrl, recRedEnvelopeUp,
				displayOptions);
		// Runs on every creation, so the flag stays false after the first display.
		PreferenceHelper.getInstance().putBoolean("IS_1ST_SHOW_HONG_BAO",
				false);
	}

	/**
	 * Both ids share one handler, and ButterKnife wires these clicks through the generated binder.
	 */
	@OnClick({ R.id.rec_red_envelope_close, R.id.rec_red_envelope_down })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rec_red_envelope_close:
			finish();
			break;
		case R.id.rec_red_envelope_down:
			// Starts the web page before finishing, so the user lands on it rather than on the
			// previous screen.
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("url", ApiConfig.redPacketUrl);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}

}
