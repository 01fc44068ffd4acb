/*
 * A form for reporting a station's fuel price with an optional bill photo. setStation fills in the
 * gas type, the matching known price and the tip texts. The continue and photo buttons use
 * ContinueClickListener and PhotoSelectClickListener, which read the package-visible fields. A
 * photo chosen through PhotoCropActivity must be handed back with setPhoto; submitting then
 * uploads it, and PriceImageResponseHandler passes the price and uploaded URL to the
 * OnPriceSubmitListener.
 */
package com.quameren.emaintain.ui.widget2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.SettingsPrefs;
import com.quameren.emaintain.data.model.GasStation;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.PhotoCropActivity;
import com.quameren.emaintain.utils.BitmapUtils;

import java.util.List;

public class GasPriceView extends FrameLayout {

	OnPriceSubmitListener listener;
	private GasStation station;
	private TextView introText;
	private TextView gasTypeText;
	EditText priceInput;
	private Button continueButton;
	private TextView bottomTipText;
	private View photoSelectButton;
	private ImageView photoView;

	public static final int REQUEST_PHOTO = 1;

	String photoUrl;

	Activity activity;

	public GasPriceView(Context context) {
		super(context);
		initViews();
		bindListeners();
		// The context must be an Activity, since it starts the crop screen and is passed to the
		// login prompt and the upload handler.
		this.activity = (Activity) context;
	}

	private void initViews() {
		inflate(getContext(), R.layout.dialoglay_update_gas_price, this);
		introText = (TextView) findViewById(R.id.encourage_intro);
		gasTypeText = (TextView) findViewById(R.id.gas_type);
		priceInput = (EditText) findViewById(R.id.gas_price);
		continueButton = (Button) findViewById(R.id.continue_btn);
		bottomTipText = (TextView) findViewById(R.id.bottom_tip);
		photoSelectButton = findViewById(R.id.gas_bill_pic_select_btn);
		photoView = (ImageView) findViewById(R.id.gas_bill_pic);
	}

	public void setListener(OnPriceSubmitListener listener) {
		this.listener = listener;
	}

	public void setStation(GasStation station) {
		this.station = station;
		fillViews();
	}

	private void fillViews() {
		int i = 0;
		String gasType = SettingsPrefs.getSavedGasType();
		gasTypeText.setText(gasType + "#");
		List<GasStation.GasType> gasTypes = station.getPrice();
		int N = gasTypes == null ? 0 : gasTypes.size();
		while (i < N) {
			// Takes the first entry whose type contains the saved type as a substring and copies
			// its price into the input. With a null or empty list, or no match, the input keeps
			// its text.
			if (gasTypes.get(i).getType().contains(gasType)) {
				priceInput.setText(gasTypes.get(i).getPrice());
				break;
			}
			i++;
		}
		introText.setText(station.getToptip());
		bottomTipText.setText(station.getBottomtip());
	}

	private void bindListeners() {
		// resetPhoto leaves photoUrl empty here, so until setPhoto is called the continue button
		// submits without uploading.
		resetPhoto();
		continueButton.setOnClickListener(new ContinueClickListener(this));
		photoSelectButton.setOnClickListener(new PhotoSelectClickListener(this));
	}

	public static interface OnPriceSubmitListener {

		void onSubmit(String price, String photoUrl);
	}

	final void submitPrice() {
		ApiClient.SINGLETON.uploadImage(this.photoUrl, new PriceImageResponseHandler(
				this, activity));
	}

	public void resetPhoto() {
		photoView.setVisibility(View.GONE);
		photoSelectButton.setVisibility(View.VISIBLE);
		photoUrl = "";
	}

	final void openPhotoCrop() {
		Intent intent = new Intent(getContext(), PhotoCropActivity.class);
		// The result arrives in the activity's onActivityResult, not in this view.
		activity.startActivityForResult(intent, REQUEST_PHOTO);
	}

	public void setPhoto(String path, String url) {
		this.photoUrl = url;
		if (!TextUtils.isEmpty(path)) {
			photoView.setVisibility(View.VISIBLE);
			photoSelectButton.setVisibility(View.GONE);
			photoView.setImageBitmap(BitmapUtils.decodeSampledFile(path,
					photoView.getWidth(), photoView.getHeight()));

		}
	}

}
