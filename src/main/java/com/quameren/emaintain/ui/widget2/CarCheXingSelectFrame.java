/*
 * Shows a list of ModelCheXing entries for one ModelChild, inflated from a layout, with its close
 * and back buttons wired to a caller-supplied click listener. The list is filled by an
 * asynchronous ApiClient request whose response goes to CarCheXingDataHandler, and item taps go to
 * CarCheXingItemClickListener. The package-level helpers save the chosen brand and model to the
 * user session, build a local CarDetail, submit the choice to the server, or finish the host
 * activity with the selection. The host must be a SelectBrandActivity.
 */
package com.quameren.emaintain.ui.widget2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.Brand;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.ModelCheXing;
import com.quameren.emaintain.data.model.ModelChild;
import com.quameren.emaintain.data.model.User;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.HomeActivity;
import com.quameren.emaintain.ui.SelectBrandActivity;
import com.quameren.emaintain.ui.adapter.CarModelAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarCheXingSelectFrame extends FrameLayout {

	private static final String TAG = CarCheXingSelectFrame.class
			.getSimpleName();

	private ListView listView;
	private ImageView closeButton;
	private ImageView backButton;
	CarModelAdapter adapter;
	ModelChild modelChild;
	Brand brand;
	SelectCarModelSlidingFrameNew slidingFrame;
	SelectBrandActivity activity;
	View.OnClickListener clickListener;

	/** 宽度偏移量 */
	protected int widthOffset;
	protected int extraOffset;

	List<ModelCheXing> models = new ArrayList<ModelCheXing>();

	private AdapterView.OnItemClickListener itemClickListener = new CarCheXingItemClickListener(
			this);

	// Constructors
	// ---------------------------------------------------------------------------------------

	public CarCheXingSelectFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public CarCheXingSelectFrame(Context context, ModelChild modelChild,
			OnClickListener clickListener) {
		super(context);
		this.modelChild = modelChild;
		this.clickListener = clickListener;
		initViews();
	}

	public CarCheXingSelectFrame(Context context, ModelChild modelChild,
			OnClickListener clickListener, Brand brand) {
		super(context);
		this.modelChild = modelChild;
		this.clickListener = clickListener;
		this.brand = brand;
		initViews();
	}

	private void initViews() {
		// Casts the context, so placing this frame in any other activity throws
		// ClassCastException.
		activity = (SelectBrandActivity) getContext();
		View.inflate(getContext(), R.layout.cv_select_carchexing, this);
		listView = (ListView) findViewById(R.id.selmodel_lv);
		closeButton = (ImageView) findViewById(R.id.selmodel_close);
		backButton = (ImageView) findViewById(R.id.selmodel_title_back);

		// The adapter exists before loadModels starts the request.
		adapter = new CarModelAdapter(getContext());
		listView.setAdapter(adapter);
		loadModels();
		listView.setOnItemClickListener(itemClickListener);
		closeButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		// Found in the host activity's layout, not in this frame; it is null when the activity has
		// no view with that id.
		slidingFrame = (SelectCarModelSlidingFrameNew) ((Activity) getContext())
				.findViewById(R.id.selbrand_leftScroll_frame);
	}

	public void loadModels() {
		// The attrs-only constructor leaves modelChild null, so such a frame loads nothing until
		// modelChild is set and this is called again.
		if (modelChild == null || modelChild.getId() == null) {
			return;
		}
		ApiClient.SINGLETON.fetchCarStyles(modelChild.getId(),
				new CarCheXingDataHandler(this));
	}

	final void finishWithSelection(ModelChild child, ModelCheXing cheXing) {
		Intent intent = new Intent();
		// brand is set only by the four-argument constructor; without it this line throws
		// NullPointerException.
		intent.putExtra("brandName", brand.getName());// 品牌名称
		intent.putExtra("brandId", brand.getId());// 品牌id
		intent.putExtra("mModleName", child.getName());// 车系名称
		intent.putExtra("mModleId", child.getId());// 车系id
		intent.putExtra("mStyleName", cheXing.getName());// 车型名称
		// The selection goes back to the caller with result code 17; only brand and model names
		// and ids plus the style name are passed, no style id.
		activity.setResult(17, intent);
		activity.finish();
	}

	final void saveUserModel(ModelChild selectedChild) {
		// Writes brand and model into the session user and saves it back;
		// UserSessionManager.getUser must return a non-null user.
		User user = UserSessionManager.getUser();
		user.setBrandId(this.brand.getId());
		user.setBrandName(this.brand.getName());
		user.setModelId(selectedChild.getId());
		user.setModelName(selectedChild.getName());
		UserSessionManager.saveUser(user);
	}

	final void saveCarDetailFromSelection(ModelChild selectedChild,
			ModelCheXing selectedCheXing) {
		CarDetail carDetail = new CarDetail();
		carDetail.setBrandId(brand.getId());
		carDetail.setBrandName(brand.getName());
		carDetail.setBrandLogo(brand.getLogo());
		carDetail.setModelId(selectedChild.getId());
		carDetail.setModelName(selectedChild.getName());
		carDetail.setStyleName(selectedCheXing.getName());
		// Fields the user has not supplied are saved as empty strings, with an info level of "0%"
		// and a main status of "1".
		carDetail.setBuyDate("");
		carDetail.setCarPrice("");
		carDetail.setInfolevel("0%");
		carDetail.setMachineNumber("");
		carDetail.setMainStatus("1");
		carDetail.setOwnerName("");
		carDetail.setPlateNumber("");
		carDetail.setStyleId("");
		carDetail.setTotalMileage("");
		carDetail.setVinNumber("");
		// Save
		UserSessionManager.saveCarDetail(carDetail);
		Log.i(TAG, "CarDetail:" + carDetail);
	}

	final void uploadCarDetail(ModelChild modelChild2,
			ModelCheXing selectedCheXing) {
		// The server call carries the model id, the session's customer id and the chosen entry's
		// id; the callback is given both selections to act on the response.
		ApiClient.SINGLETON.submitCarStyle(modelChild2.getId(),
				UserSessionManager.getCustomerId(), selectedCheXing.getId(),
				new CarCheXingSubmitCallback(this, modelChild2,
						selectedCheXing));
	}

	private boolean hasMainCarBrand() {
		return !TextUtils.isEmpty(UserSessionManager.getMainCarDetail()
				.getBrandId());
	}

	final boolean isAddCarPage() {
		Bundle bundle = activity.getIntent().getExtras();
		if (bundle == null)
			return false;
		// True only when the launching intent has extras whose KEY_FROM_PAGE is "IS_ADD_CAR"; no
		// extras means false.
		return "IS_ADD_CAR".equals(bundle.getString("KEY_FROM_PAGE"));
	}

	final void openHome() {
		getContext().startActivity(new Intent(getContext(), HomeActivity.class));
	}

	public void setWidthOffset(int offset) {
		this.widthOffset = offset;
	}

	public void setMinHeight(int minHeight) {
		this.adapter.setMinHeight(minHeight);
	}

	public void setExtraOffset(int offset) {
		this.extraOffset = offset;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		LayoutParams params = (LayoutParams) getLayoutParams();
		int screenW = AppInitializer.getScreenWidth(getContext());
		// Width is the screen width minus widthOffset, e.g. 1080 − 120 = 960 pixels, and is set
		// before the children are laid out.
		params.width = (screenW - widthOffset);
		setLayoutParams(params);
		super.onLayout(changed, left, top, right, bottom);
	}

}
