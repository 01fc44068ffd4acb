/*
 * Runs the two-step traffic violation query for a car passed in the "carDetail" extra. The first
 * form comes from a ViewStub and takes the plate as a province button plus a suffix field.
 * onPlateConfirm checks the suffix and sends ApiClient.queryViolation. The second form, set up by
 * initEngineView, shows frame and engine fields as vioArgs allows. onEngineConfirm either saves
 * the car through ApiClient when logged in, or stores it locally and opens
 * ViolationOfListActivity. carDetail, plateProvince and vioArgs are shared across these steps.
 * vioArgs is read but not assigned here, so it must be set before initEngineView or
 * onEngineConfirm runs. The garage button can swap in another car through onActivityResult.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.dao.ViolationCarDao;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.VioArgs;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DCV_ProvincePadView;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.ui.favorite.CarDetailValidator;
import com.quameren.emaintain.utils.InputUtils;
import com.quameren.emaintain.utils.PackageUtil;

import java.util.Timer;

public class QueryTrefficOfPlateActivity extends BaseBackTitleActivity {

	/**
	 * Log tag for the car detail dumps in onCreate and onEngineConfirm.
	 */
	public static final String TAG = QueryTrefficOfPlateActivity.class
			.getName();
	/**
	 * 输入车牌的视图
	 */
	private ViewStub writePlateStub;
	/**
	 * 其他视图
	 */
	private ViewStub writeOtherStub;
	/**
	 * 输入车牌
	 */
	private View plateView;
	/**
	 * 其他视图
	 */
	private View otherView;
	/**
	 * 当前视图
	 */
	private View currentView;
	/**
	 * 选择城市按钮
	 */
	Button cityButton;
	/**
	 * 车牌号
	 */
	private EditText plateNumberEdit;
	/**
	 * 车架号
	 */
	private EditText frameNumberEdit;
	/**
	 * 发动机号
	 */
	private EditText engineNumberEdit;
	/**
	 * 车型
	 */
	private TextView carModelText;
	/**
	 * 车牌
	 */
	TextView carNumberText;

	/**
	 * 按车牌查询-下一步按钮
	 */
	private Button nextButton;
	/**
	 * 按其他查询-查询按钮
	 */
	private Button confirmButton;

	CarDetail carDetail;

	private String plateNumber;

	String plateProvince;
	VioArgs vioArgs;
	DCV_ProvincePadView provincePadView;
	CommonDialog dialog;

	/**
	 * Shown by the "说明" title button in onTitleNeighborClick.
	 */
	public static final String NOTICE_TEXT = "1. 第一次违章查询成功后，将为您自动查询违章，并免费将新增违章信息通过系统推送、手机短信的方式通知您；"
			+ "\n2. 为当前服务车辆查询违章，如需查询其他车辆违章，请到车库中切换服务车辆。";

	/**
	 * The activity registers itself so onClickBackBtn can clear every registered activity. The
	 * "carDetail" extra is required, because toString is called on it at once. carModelText is
	 * assigned by QueryContentView, so the content view must exist before that line runs.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EmaintainApp.getInstance().addActivity(this);
		carDetail = (CarDetail) getIntent().getSerializableExtra("carDetail");
		Log.i(TAG, carDetail.toString() + "====");
		plateNumber = carDetail.getPlateNumber();
		carModelText.setText(carDetail.getModelName());

		// The province pad is built before initPlateView, which wires the city button through
		// ShowPlateDialogListener.
		provincePadView = new DCV_ProvincePadView(this);
		provincePadView.setProvinceSelectListener(provinceSelectListener);
		initPlateView();
	}

	/**
	 * The back button clears every activity registered with EmaintainApp rather than only
	 * finishing this one.
	 */
	@Override
	protected void onClickBackBtn() {
		EmaintainApp.getInstance().clearActivities();
	}

	@Override
	protected void setContentView() {
		QueryContentView cv=new QueryContentView(this);
		this.setContentView(cv);
	}

	@Override
	protected void setTitleViews() {
		title = "违章查询";
		titleRightBtn.setText("车库");
		titleRightBtn.setVisibility(View.VISIBLE);
		titleNeighborBtn.setText("说明");
		titleNeighborBtn.setTextSize(14f);
		titleNeighborBtn.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onTitleRightBtnClick() {
		// 进入车库--回传车辆信息
		Intent carportIntent = new Intent(this, CarportActivity.class);
		// Request code 10 is the one onActivityResult handles.
		startActivityForResult(carportIntent, 10);
	}

	/**
	 * Same rule as elsewhere: fewer than 2 activities of the package in the task restarts the app
	 * before closing.
	 */
	@Override
	public void finish() {
		if (PackageUtil.getTaskActivityCount(getApplication(),
				"com.quameren.emaintain") < 2) {
			EmaintainApp.restartApp();
		}
		super.finish();
	}

	@Override
	protected void onTitleNeighborClick() {
		DialogUtils.showDialog(this).setTitleVisible(false).setOkButton("确定")
				.setMessage(NOTICE_TEXT);
	}

	/**
	 * 选择车牌城市监听
	 */
	private DCV_ProvincePadView.ProvinceSelectListener provinceSelectListener = new TrafficProvinceSelectedListener(
			this);

	/** 初始化输入车牌视图 */
	private void initPlateView() {
		// A ViewStub can be inflated only once, so the plate form is inflated on the first call
		// and reused when applyCarDetail calls again.
		if ((this.plateView == null || this.cityButton == null || this.plateNumberEdit == null)) {
			this.plateView = this.writePlateStub.inflate();
			this.cityButton = (Button) this.plateView
					.findViewById(R.id.city_sp);
			this.plateNumberEdit = (EditText) this.plateView
					.findViewById(R.id.plate_number_et);
			this.nextButton = (Button) this.plateView
					.findViewById(R.id.btn_next);
			this.plateNumberEdit
					.setOnEditorActionListener(new PlateQueryEditorActionListener(
							this));
			this.cityButton.setOnClickListener(new ShowPlateDialogListener(this));
		}
		// 车牌号为空时，使用默认省份
		if (TextUtils.isEmpty(this.plateNumber)) {
			this.plateProvince = DCV_ProvincePadView.PROVINCE_NAMES[0];
			this.cityButton.setText(plateProvince);
			this.plateNumberEdit.setText("");
			this.plateNumberEdit.setHint("请输入车牌号");
		} else {
			// 当车牌号不为空时，显示车牌号
			this.plateProvince = plateNumber.substring(0, 1);
			this.cityButton.setText(plateProvince);
			this.plateNumberEdit.setText(plateNumber.substring(1,
					plateNumber.length()));
			this.plateNumberEdit.setSelection(plateNumber.substring(1,
					plateNumber.length()).length());
		}

		// The suffix field is capped at 7 characters. The click listener is set again on every
		// call.
		InputUtils.setMaxLength(this.plateNumberEdit, 7);
		this.nextButton.setOnClickListener(new SearchClickListener(this));
		this.switchInputView(this.plateView);
	}

	/**
	 * 车牌号下一步处理
	 */
	void onPlateConfirm(View v) {
		InputUtils.hideSoftInput(this, v);
		String tempSuffixPlate = plateNumberEdit.getText().toString();// 除去省份的车牌号
		// A suffix under 6 characters is rejected with a toast, for example "A1234". Otherwise the
		// full plate is stored in carDetail before the query is sent.
		if (tempSuffixPlate.length() < 6) {
			ToastUtil.postToast("车牌号后6位应为字母或数字组合！", Toast.LENGTH_SHORT);
		} else {
			String tempFullPlate = plateProvince + tempSuffixPlate;
			carDetail.setPlateNumber(tempFullPlate);

			ApiClient.SINGLETON.queryViolation(tempFullPlate,
					new ViolationQueryCallback(this));
		}
	}

	/** 其他车牌处理 */
	final void initEngineView() {
		// The other-form stub is inflated once, but its views are looked up again on every call.
		// The confirmButton assigned by QueryContentView is replaced here.
		if (this.otherView == null) {
			this.otherView = this.writeOtherStub.inflate();
		}

		this.confirmButton = (Button) this.otherView
				.findViewById(R.id.btn_confirm);
		frameNumberEdit = (EditText) this.otherView
				.findViewById(R.id.frameNumber_et);
		engineNumberEdit = (EditText) this.otherView
				.findViewById(R.id.engine_et);
		// When logged in, frame and engine numbers are fetched from the server for carDetail.
		// Otherwise they are filled from the locally saved main car.
		if (UserSessionManager.isLoggedIn()) {
			this.queryCarDetail(); // 车牌补全车架、发动机号
		}else{
			fillInputFields(UserSessionManager.getMainCarDetail());
		}
		engineNumberEdit
				.setOnEditorActionListener(new SearchEditorActionListener(this));
		confirmButton.setOnClickListener(new SearchButtonClickListener(this));
		this.switchInputView(this.otherView);
	}

	// 跳转到 - 违章列表
	final void openViolationList() {
		// Reads the current field texts, so it needs the views assigned in initEngineView. The car
		// number is rebuilt from plateProvince plus the suffix field.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("vioArgs", vioArgs);
		intent.putExtras(bundle);
		intent.putExtra("engineNumber", engineNumberEdit.getText().toString());
		intent.putExtra("carInfoId", carDetail.getCarInfoId());
		intent.putExtra("frameNumber", frameNumberEdit.getText().toString());
		intent.putExtra("carNumber",
				plateProvince + plateNumberEdit.getText().toString());
		intent.putExtra("result", "QueryTrefficOfPlateActivity");
		intent.setClass(QueryTrefficOfPlateActivity.this,
				ViolationOfListActivity.class);
		startActivity(intent);
	}

	// 车架号、发动机号自动补全
	private void queryCarDetail() {
		ApiClient.SINGLETON.getCarDetail(this.carDetail.getCarInfoId(),
				new PlateCarDetailCallback(this, this));
	}

	/**
	 * 车架号、发动机号-查询处理
	 */
	void onEngineConfirm(View v) {
		InputUtils.hideSoftInput(this, v);
		// Hidden fields are skipped. A visible frame field needs at least 17 characters, which its
		// 17-character cap makes exactly 17. A visible engine field must be non-empty, up to its
		// cap of 15.
		if (frameNumberEdit.getVisibility() == View.VISIBLE
				&& frameNumberEdit.getText().toString().length() < 17) {
			ToastUtil.postToast("车架号应为17个数字或字母组合", Toast.LENGTH_SHORT);
		} else if (engineNumberEdit.getVisibility() == View.VISIBLE
				&& engineNumberEdit.getText().toString().length() == 0) {
			ToastUtil.postToast("发动机号应为1-15个数字或字母组合", Toast.LENGTH_SHORT);
		} else {
			if (frameNumberEdit.getVisibility() == View.VISIBLE) {
				carDetail.setVinNumber(frameNumberEdit.getText().toString());
			}
			if (engineNumberEdit.getVisibility() == View.VISIBLE) {
				carDetail.setMachineNumber(engineNumberEdit.getText().toString());
			}
			carDetail.setCustomerId(UserSessionManager.getCustomerId());
			Log.i(TAG, carDetail.toString());
			// Completeness is calculated and the car saved locally in both branches. Logged in, it
			// is also saved to the server behind a progress message. Logged out, the city code
			// from vioArgs is stored, the violation list opens and this screen closes.
			if (UserSessionManager.isLoggedIn()) {
				// 已登录：计算完整度并保存车辆信息
				carDetail.setInfolevel(CarDetailValidator.calcCompleteness(carDetail));
				UserSessionManager.saveCarDetail(carDetail);
				ApiClient.SINGLETON.saveCarInfo(
						carDetail,
						new QueryCompleteCallback(this, this,
								"正在保存信息..."));
			} else {
				// 未登录
				carDetail.setInfolevel(CarDetailValidator.calcCompleteness(carDetail));// 计算车辆信息完整度
				UserSessionManager.saveCarDetail(carDetail);
				UserSessionManager.saveCityCode(vioArgs.getCityCode());
				openViolationList();
				finish();
			}

		}
	}

	private void fillInputFields(CarDetail detail) {
		EditText focused = null;
		// A flag of "0" hides that field. Focus goes to the first visible field, frame before
		// engine, so frame "0" with engine "1" shows and focuses only the engine field. The
		// detail's frame and engine numbers must be non-null, as equals is called on them.
		if (vioArgs.getFrame().equals("0")) {
			this.frameNumberEdit.setVisibility(View.GONE);
		} else {
			this.frameNumberEdit.setVisibility(View.VISIBLE);
			this.frameNumberEdit.setFocusableInTouchMode(true);
			InputUtils.setMaxLength(this.frameNumberEdit, 17);
			if (detail.getVinNumber().equals("")) {
				this.frameNumberEdit.setHint("输入车架号");
			} else {
				this.frameNumberEdit.setText(detail.getVinNumber());
				this.frameNumberEdit.setSelection(detail.getVinNumber()
						.length());
			}
			focused = frameNumberEdit;
		}

		if (vioArgs.getEngine().equals("0")) {
			this.engineNumberEdit.setVisibility(View.GONE);
		} else {
			this.engineNumberEdit.setVisibility(View.VISIBLE);
			this.engineNumberEdit.setFocusableInTouchMode(true);
			InputUtils.setMaxLength(this.engineNumberEdit, 15);
			if (detail.getMachineNumber().equals("")) {
				this.engineNumberEdit.setHint("输入发动机号");
			} else {
				this.engineNumberEdit.setText(detail.getMachineNumber());
				this.engineNumberEdit.setSelection(detail.getMachineNumber()
						.length());
			}
			if (focused == null) {
				focused = engineNumberEdit;
			}
		}

		if (focused != null)
			this.focusAndShowKeyboard(focused);

	}

	/**
	 * Requests focus now and schedules DelayedSearchTask 100 ms later on a new Timer created for
	 * each call.
	 */
	private void focusAndShowKeyboard(EditText editText) {
		editText.setFocusable(true);
		editText.requestFocus();
		Timer timer = new Timer();
		timer.schedule(new DelayedSearchTask(this, editText), 100);
	}

	/**
	 * Hides the previously shown form, if any, before showing the new one, so only one form is
	 * visible at a time.
	 */
	private void switchInputView(View currentView) {
		if (this.currentView != null)
			this.currentView.setVisibility(View.GONE);

		this.currentView = currentView;
		currentView.setVisibility(View.VISIBLE);
	}

	private class QueryContentView extends FrameLayout {

		public QueryContentView(Context context) {
			super(context);

			initViews();
			initListeners();
		}

		private void initListeners() {
		}

		/**
		 * Assigns fields of the enclosing activity. confirmButton is looked up here in the main
		 * layout, before either stub is inflated.
		 */
		private void initViews() {
			View.inflate(QueryTrefficOfPlateActivity.this, R.layout.activity_query_of_plate, this);
			writePlateStub = (ViewStub) findViewById(R.id.write_plate_vs);
			writeOtherStub = (ViewStub) findViewById(R.id.write_other_vs);
			confirmButton = (Button) findViewById(R.id.btn_confirm);
			carModelText = (TextView) findViewById(R.id.car_model_text);
			carNumberText = (TextView) findViewById(R.id.car_number_text);
		}
	}

	@Override
	protected void onLeftBtnClick() {
		this.finish();
	}

	@Override
	public void onBackPressed() {
		this.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK with request code 10 is handled. The returned car is read from the
		// lower-case "cardetail" extra.
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
			case 10:
				this.applyCarDetail((CarDetail) data.getSerializableExtra("cardetail"));
				break;
			}
		}

	}

	void applyCarDetail(CarDetail detail) {
		// A car with no record in ViolationCarDao becomes the current car, and the plate form is
		// reset for it. A car that already has one opens the violation list directly, with no car
		// extras.
		if (!ViolationCarDao.existsByCarInfoId(detail.getCarInfoId())) {
			carDetail=detail;
			plateNumber = carDetail.getPlateNumber();
			carModelText.setText(carDetail.getModelName());
			carNumberText.setText("");
			initPlateView();
		} else {
			// 跳转到 - 违章列表
			Intent intent = new Intent();
			intent.putExtra("result", "ViolationOfListActivity");
			intent.setClass(QueryTrefficOfPlateActivity.this,
					ViolationOfListActivity.class);
			startActivity(intent);
		}
	}

}
