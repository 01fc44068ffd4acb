/*
 * Header panel for the main screen that shows the city, a car-wash icon, weather, fuel prices,
 * tail-number driving limits and inspection countdowns, and opens related screens. loadData sends
 * one request for the selected city and the main car, guarded by the loading flag, shows the
 * loading layout and passes dataCallback as the handler. bindServicesInfo fills each section from
 * an OutServiceslInfos result and falls back to cleared or placeholder text where a section is
 * missing. Clicks on the clock, violation and city areas all go to one shared listener, and the
 * screen-opening methods start activities from the view's context.
 */
package com.quameren.emaintain.ui.cv;

import com.quameren.emaintain.data.location.LocationManager2;

import com.quameren.emaintain.data.UserSessionManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.OutServicesHandler;
import com.quameren.emaintain.data.dao.ViolationCarDao;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.OutServiceslInfos;
import com.quameren.emaintain.data.model.ViolationedCar;
import com.quameren.emaintain.data.model.WeatherIndex;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.MaintainClockActivity;
import com.quameren.emaintain.ui.QueryTrefficOfPlateActivity;
import com.quameren.emaintain.ui.SelectCityActivity;
import com.quameren.emaintain.ui.ViolationOfListActivity;

import java.util.List;

/**
 * 主页顶部内容界面，包含了保养时钟，交通违章等信息
 * 
 * 
 */
public class MainTopMenuContent extends FrameLayout {

	// 保养时钟、交通违章
	private View clockRoot, violationRoot;
	// 底部占位
	private View bottomPaddingView;
	// 城市
	private TextView cityText;
	private ImageView washIndexIcon;
	private TextView weatherText, temperatureText, gasPriceText, gasPrice2Text,
			gasNumText, gasNum2Text;
	private TextView limitNum1Text, limitNum2Text;
	private TextView yearCheckDaysText, reduceScoreDaysText;
	private TextView violationInfoText;

	/**
	 * Both handlers are built from this view in field initialisers, so they exist before initViews
	 * attaches the click listener.
	 */
	private OutServicesHandler dataCallback = new MainMenuDataCallback(this);

	private OnClickListener clickListener = new MainMenuClickListener(this);

	// 加载圈
	View loadingLayout;

	/**
	 * Only loadData sets this; while it is true, further loadData calls send no request.
	 */
	boolean loading;

	public MainTopMenuContent(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public MainTopMenuContent(Context context) {
		super(context);
		initViews();
	}

	/**
	 * 打开车辆违章信息
	 * 
	 * @param userCar
	 *            车辆
	 */
	final void openCarDetail(CarDetail userCar) {
		// The context must be an Activity, or this cast throws.
		final Activity activity = (Activity) getContext();
		final String carId = userCar.getCarInfoId();
		// 优先使用缓存查询
		if (ViolationCarDao.existsByCarInfoId(carId)) {
			final ViolationedCar viocar = ViolationCarDao.queryByCarInfoId(carId);
			// 跳转
			Intent intent = new Intent(activity, ViolationOfListActivity.class);
			intent.putExtra("result", "ViolationOfListActivity");
			intent.putExtra("engineNumber", viocar.getEngineNumber());
			intent.putExtra("frameNumber", viocar.getFrameNumber());
			intent.putExtra("carNumber", viocar.getCarNumber());
			intent.putExtra("cityCode", viocar.getCityCode());
			intent.putExtra("carInfoId", viocar.getCarInfoId());
			intent.putExtra("isNoQueryOrFiled", "firseQuery");
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent(activity,
					QueryTrefficOfPlateActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("carDetail", userCar);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}
	}

	/**
	 * 更新洗车指数
	 * 
	 * @param carWashIndex
	 *            洗车指数
	 */
	private void updateWashIndex(String carWashIndex) {
		// Both suitable grades share one icon and both unsuitable grades share another; any other
		// value, null included, leaves the current icon unchanged.
		if ("适宜".equals(carWashIndex) || "较适宜".equals(carWashIndex)) {
			this.washIndexIcon
					.setImageResource(R.drawable.ic_main_topmen_proper);
		} else if ("不宜".equals(carWashIndex) || "较不宜".equals(carWashIndex)) {
			this.washIndexIcon
					.setImageResource(R.drawable.ic_main_topmenu_no_proper);
		}
	}

	private void initViews() {
		inflate(getContext(), R.layout.activity_main_topmenu, this);
		clockRoot = findViewById(R.id.main_menu_clock_root);
		violationRoot = findViewById(R.id.main_menu_violation_root);
		bottomPaddingView = findViewById(R.id.main_menu_btm_padding_placeholder);
		// 城市
		cityText = (TextView) findViewById(R.id.main_menu_city);
		// 洗车指数
		washIndexIcon = (ImageView) findViewById(R.id.main_menu_washindex);
		// 天气
		weatherText = (TextView) findViewById(R.id.main_menu_weather);
		/// 温度
		temperatureText = (TextView) findViewById(R.id.main_menu_temperature);
		// 限行尾号1
		limitNum1Text = (TextView) findViewById(R.id.main_menu_limit_num1);
		// 限行尾号2
		limitNum2Text = (TextView) findViewById(R.id.main_menu_limit_num2);
		// 1号油
		gasNumText = (TextView) findViewById(R.id.main_menu_gas_num);
		// 1号油价格
		gasPriceText = (TextView) findViewById(R.id.main_menu_gas_price);
		// 2#号油
		gasNum2Text = (TextView) findViewById(R.id.main_menu_gas_num2);
		// 2号油价格
		gasPrice2Text = (TextView) findViewById(R.id.main_menu_gas_price2);
		// 違章提示
		violationInfoText = (TextView) findViewById(R.id.main_menu_violation_infos);
		// 年检
		yearCheckDaysText = (TextView) findViewById(R.id.main_menu_yearcheck_days);
		// 记分周期
		reduceScoreDaysText = (TextView) findViewById(R.id.main_menu_reducescore_days);
		// 加载圈
		loadingLayout = findViewById(R.id.main_menu_loading_lay);
		clockRoot.setOnClickListener(clickListener);
		violationRoot.setOnClickListener(clickListener);
		cityText.setOnClickListener(clickListener);
		// 更新城市
		cityText.setText(LocationManager2.getInstance().getSelectedCity());
	}

	/**
	 * 获取车辆并打开违章信息
	 */
	final void refreshHeader() {
		// A logged-in user triggers a car query answered through a callback built from this view;
		// otherwise the stored main car is opened directly.
		if (UserSessionManager.isLoggedIn()) {
			ApiClient.SINGLETON.queryUserCars(UserSessionManager.getCustomerId(), new CarInfoCallback(this));
		} else {
			openCarDetail(UserSessionManager.getMainCarDetail());
		}

	}

	/**
	 * 显示年检、消分占位
	 */
	private void showYearCheckPlaceholder() {
		yearCheckDaysText.setText("年检倒计时?天");
		reduceScoreDaysText.setText("消分倒计时?天");
	}

	/**
	 * 清除天气数据
	 */
	private void clearWeather() {
		weatherText.setText("");
		temperatureText.setText("");
	}

	/**
	 * 清除油价信息
	 */
	private void clearFuel() {
		gasPriceText.setText("");
		gasPrice2Text.setText("");
		gasNumText.setText("");
		gasNum2Text.setText("");
	}

	/**
	 * 清除限行信息
	 */
	private void clearLimit() {
		limitNum1Text.setText("无");
		limitNum2Text.setText("");
		// Resource 0 removes any highlight left by an earlier bind.
		limitNum1Text.setBackgroundResource(0);
		limitNum2Text.setBackgroundResource(0);
	}

	/**
	 * 加载数据
	 */
	public void loadData() {
		if (!loading) {
			loading = true;
			loadingLayout.setVisibility(View.VISIBLE);
			// The main car detail is dereferenced here, so it must be set before loading starts.
			ApiClient.SINGLETON.queryOutServices(LocationManager2.getInstance().getSelectedCity(),
					UserSessionManager.getMainCarDetail().getCarInfoId(), UserSessionManager.getModelId(),
					null, dataCallback);
		}
	}

	/**
	 * 绑定服务信息数据
	 * 
	 * @param servicesInfo
	 */
	public void bindServicesInfo(OutServiceslInfos servicesInfo) {
		// 空处理
		if (servicesInfo == null) {
			// A null result resets every section, exactly as showPlaceholders does.
			showPlaceholders();
			return;
		}
		// 天气
		WeatherIndex weatherIndex = servicesInfo.getWeather();
		if (weatherIndex != null && weatherIndex.getWeatherData() != null
				&& weatherIndex.getWeatherData().size() > 0) {
			// Element 0 supplies only the car-wash index and element 1 the shown weather, so a
			// one-element list still updates the icon but clears the weather text.
			final List<WeatherIndex.WeatherData> weatherDatas = weatherIndex
					.getWeatherData();
			// 洗车指数
			updateWashIndex(weatherDatas.get(0).getCarWashIndex());
			// 当日天气
			if (weatherDatas.size() > 1) {
				WeatherIndex.WeatherData weatherData = weatherDatas.get(1);
				weatherText.setText(weatherData.getWeather());
				// e.g. "10~20℃" is shown as "10/20°".
				temperatureText.setText(weatherData.getTemperature()
						.replace("~", "/").replace("℃", "°"));
			} else {
				clearWeather();
			}
		} else {
			clearWeather();
		}
		// 油价信息
		OutServiceslInfos.FuelPrice fuelPrice = servicesInfo.getFuelPrice();
		if (fuelPrice != null && fuelPrice.getPrices() != null
				&& fuelPrice.getPrices().size() > 0) {
			// 显示前两个油价
			List<OutServiceslInfos.FuelPrice.Prices> prices = fuelPrice
					.getPrices();
			OutServiceslInfos.FuelPrice.Prices first = prices.get(0);
			// e.g. type 92 at price 7.5 shows as "(92#)" and "￥7.5"; a missing second entry blanks
			// the second pair.
			gasNumText.setText("(" + first.getType() + "#)");
			gasPriceText.setText("￥" + first.getPrice());
			if (prices.size() > 1) {
				OutServiceslInfos.FuelPrice.Prices sec = prices.get(1);
				gasNum2Text.setText("(" + sec.getType() + "#)");
				gasPrice2Text.setText("￥" + sec.getPrice());
			} else {
				gasNum2Text.setText("");
				gasPrice2Text.setText("");
			}
		} else {
			clearFuel();
		}
		// 限行信息
		OutServiceslInfos.TailLimit tailLimit = servicesInfo.getTailLimit();
		if (tailLimit != null && !TextUtils.isEmpty(tailLimit.getToday())) {
			// Today's value is comma-separated, e.g. "1,6" gives ["1","6"]. The second element is
			// read below only when present.
			String[] limitNums = tailLimit.getToday().split(",");

			// 尾数与限行号码比较
			CarDetail car = UserSessionManager.getMainCarDetail();
			if (car != null) {
				String carNum = car.getPlateNumber();
				if (!TextUtils.isEmpty(carNum)) {
					// The plate's ending picks the highlight; e.g. a plate ending in 6 with "1,6"
					// marks the second number. When neither matches, backgrounds from the previous
					// bind stay as they were.
					if (carNum.endsWith(limitNums[0])) {
						limitNum2Text.setBackgroundResource(0);
						limitNum1Text
								.setBackgroundResource(R.drawable.ic_main_topmenu_num_bg);
					} else if (limitNums.length > 1 && carNum.endsWith(limitNums[1])) {
						limitNum1Text.setBackgroundResource(0);
						limitNum2Text
								.setBackgroundResource(R.drawable.ic_main_topmenu_num_bg);
					}
				}
			}
			
			limitNum1Text.setText(limitNums[0]);
			limitNum2Text.setText(limitNums.length > 1 ? limitNums[1] : "");
		} else {
			clearLimit();
		}
		// 车辆检查相关
		if (UserSessionManager.isLoggedIn()) {
			// 保养时钟
			OutServiceslInfos.InspectClock inspectClock = servicesInfo
					.getInspectClock();
			if (inspectClock != null) {
				String yearCheckDays = inspectClock.getNextYearCheckDays(), reduceScoreDays = inspectClock
						.getNextReduceScoreDays();
				// An empty count shows "?", while "30" gives 年检倒计时30天.
				yearCheckDaysText
						.setText(String.format("年检倒计时%s天",
								TextUtils.isEmpty(yearCheckDays) ? "?"
										: yearCheckDays));
				reduceScoreDaysText.setText(String.format("消分倒计时%s天",
						TextUtils.isEmpty(reduceScoreDays) ? "?"
								: reduceScoreDays));
			} else {
				showYearCheckPlaceholder();
			}
		}
	}

	public void updateCity(String city) {
		cityText.setText(LocationManager2.getInstance().getSelectedCity());
	}

	/**
	 * 设置是否显示底部占位
	 * 
	 * @param visible
	 */
	public void setBottomPaddingVisible(boolean visible) {
		// GONE also removes the placeholder's space from the layout, not just its drawing.
		bottomPaddingView.setVisibility(visible ? VISIBLE : GONE);
	}

	/**
	 * 选择城市
	 */
	protected void selectCity() {
		final Activity context = (Activity) getContext();
		// Request code 16 lets the hosting activity tell this result apart in onActivityResult.
		context.startActivityForResult(new Intent(context,
				SelectCityActivity.class), 16);
	}

	/**
	 * 设置箭头显示
	 * 
	 * @param visible
	 */
	public void setCityArrowVisible(boolean visible) {
		// Only the right-hand drawable is set, and 0 clears it; the city click listener is removed
		// whichever value is passed.
		cityText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				visible ? R.drawable.ic_main_topmenu_barrows : 0, 0);
		cityText.setOnClickListener(null);
	}

	/**
	 * 打开保养界面
	 */
	protected void openMaintainClock() {
		getContext().startActivity(
				new Intent(getContext(), MaintainClockActivity.class));
	}

	/**
	 * Resets weather, fuel and limit texts and shows "?" countdowns, giving a neutral header
	 * before any data arrives.
	 */
	public void showPlaceholders() {
		this.clearWeather();
		this.clearFuel();
		this.clearLimit();
		this.showYearCheckPlaceholder();
	}

}
