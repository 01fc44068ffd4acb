/*
 * Side-menu panel that inflates its layout, binds its text and image views, and sends clicks on
 * six areas to one shared listener. Calling refresh() shows the selected city and starts two
 * requests, one for out-service data and one for the shop list, with each sent at most once per
 * instance. The results go to separate callback objects that are given this view. updateData()
 * fills the weather, fuel price, tail-limit, clock and violation views from an OutServiceslInfos
 * result, and clears them when the result is null. updateShop() shows a shop name and tries to
 * load its logo.
 */
package com.quameren.emaintain.ui.widget2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.OutServicesHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.MyCollectedShop;
import com.quameren.emaintain.data.model.MyShopsList;
import com.quameren.emaintain.data.model.OutServiceslInfos;
import com.quameren.emaintain.data.model.WeatherIndex;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.AboutUsActivity;
import com.quameren.emaintain.ui.MaintainClockActivity;
import com.quameren.emaintain.ui.NewMyCollectedShopActivity;
import com.quameren.emaintain.ui.NewsActivity;
import com.quameren.emaintain.ui.SelectCityActivity;
import com.quameren.emaintain.ui.favorite.TrafficQueryLauncher;
import com.quameren.emaintain.utils.DeviceUtils;
import com.quameren.emaintain.utils.AsyncImageLoader;

import java.util.List;

public class MainMenuContent extends FrameLayout {

	private TextView airQualityValText;
	private TextView airQualityText;
	private TextView cityText;
	private TextView changeCityText;
	private TextView weatherText;
	private TextView temperatureText;
	private TextView limitNumText;
	private TextView gasNumText;
	private TextView gasPriceText;
	private TextView gasNum2Text;
	private TextView gasPrice2Text;
	private TextView washIndexText;
	TextView shopNameText;
	private TextView violationText;
	private TextView violationTipNumText;
	private TextView versionText;
	private TextView xiaofenDaysText;
	private TextView maintainClockDaysText;
	ImageView shopImage;
	private View shopLayout;
	private View violationLayout;
	private View maintainClockLayout;
	private View xiaofenLayout;
	private View versionLayout;
	/**
	 * Set to true before the request is sent and never cleared in this class, so later refresh
	 * calls only update the city text.
	 */
	boolean outServicesRequested;
	/**
	 * The handler and click listener are field initializers, which run before the constructor
	 * body, so both already exist when initViews attaches the listener.
	 */
	private OutServicesHandler outServicesHandler = new MainMenuServiceCallback(this);
	private OnClickListener clickListener = new MainMenuClickListener(this);
	/**
	 * Works the same way as outServicesRequested, but guards the shop-list request in
	 * loadShopInfo.
	 */
	boolean shopRequested = false;

	public MainMenuContent(Context context) {
		super(context);
		initViews();
	}

	public MainMenuContent(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * Each lookup needs the id to exist in the inflated layout; a null layout field would make the
	 * setOnClickListener calls below throw. All six clickable views share clickListener, which
	 * must tell them apart by the view it receives.
	 */
	private void initViews() {
		// The third argument attaches the inflated layout to this FrameLayout, so the findViewById
		// calls below search its children.
		View.inflate(getContext(), R.layout.fragment_main_leftmenu, this);
		this.cityText = (TextView) this.findViewById(R.id.main_menu_city);
		this.changeCityText = (TextView) this.findViewById(R.id.main_menu_change_city);
		this.weatherText = (TextView) this.findViewById(R.id.main_menu_weather);
		this.temperatureText = (TextView) this.findViewById(R.id.main_menu_temperature);
		this.washIndexText = (TextView) this.findViewById(R.id.main_menu_washindex);
		this.airQualityValText = (TextView) this.findViewById(R.id.main_menu_airQualityVal);
		this.airQualityText = (TextView) this.findViewById(R.id.main_menu_airQuality);
		this.limitNumText = (TextView) this.findViewById(R.id.main_menu_limit_num);
		this.gasNumText = (TextView) this.findViewById(R.id.main_menu_gas_num);
		this.gasPriceText = (TextView) this.findViewById(R.id.main_menu_gas_price);
		this.gasNum2Text = (TextView) this.findViewById(R.id.main_menu_gas_num2);
		this.gasPrice2Text = (TextView) this.findViewById(R.id.main_menu_gas_price2);

		this.shopLayout = this.findViewById(R.id.main_menu_shop_lay);
		this.shopImage = (ImageView) this.findViewById(R.id.main_menu_shop_img);
		this.shopNameText = (TextView) this.findViewById(R.id.main_menu_shop_name);

		this.violationLayout = this.findViewById(R.id.main_menu_violation_lay);
		this.violationText = (TextView) this.findViewById(R.id.main_menu_violation_tv);
		this.violationTipNumText = (TextView) this.findViewById(R.id.main_menu_violation_tipnum);

		this.maintainClockLayout = this.findViewById(R.id.main_menu_maintainclock_lay);
		this.xiaofenLayout = this.findViewById(R.id.main_menu_xiaofen_lay);
		this.maintainClockDaysText = (TextView) this.findViewById(R.id.main_menu_maintainclock_days);
		this.xiaofenDaysText = (TextView) this.findViewById(R.id.main_menu_xiaofen_days);

		this.versionLayout = this.findViewById(R.id.main_menu_version_lay);
		this.versionText = (TextView) this.findViewById(R.id.main_menu_version);

		this.maintainClockLayout.setOnClickListener(clickListener);
		this.violationLayout.setOnClickListener(clickListener);

		this.changeCityText.setOnClickListener(clickListener);
		this.shopLayout.setOnClickListener(clickListener);
		this.xiaofenLayout.setOnClickListener(clickListener);
		this.versionLayout.setOnClickListener(clickListener);
	}

	/**
	 * 显示
	 */
	public void refresh() {
		setCity(LocationManager2.getInstance().getSelectedCity());
		if (!outServicesRequested) {
			outServicesRequested = true;
			// The city sent is the one selected at the first refresh; choosing another city later
			// does not trigger a new request from here.
			ApiClient.SINGLETON.requestOutServicesInfos(LocationManager2.getInstance().getSelectedCity(),
					UserSessionManager.getCustomerId(), UserSessionManager.getSessionId(), null,
					outServicesHandler);
		}
		this.loadShopInfo();
	}

	/**
	 * Each section is filled or cleared on its own, so a result with no weather still shows fuel
	 * prices. A null result resets every section, and the version label is set in both cases.
	 */
	public void updateData(OutServiceslInfos data) {
		if (data != null) {
			WeatherIndex weather = data.getWeather();
			if (weather != null && weather.getWeatherData() != null && weather.getWeatherData().size() > 0) {
				// Only the first weather entry is shown; any others are ignored.
				WeatherIndex.WeatherData weatherData = weather.getWeatherData().get(0);
				updateWashIndex(weatherData.getCarWashIndex());
				this.airQualityValText.setText("空气指数：" + weatherData.getAirQuality());
				this.airQualityText.setText(weatherData.getAirQualityDescribe());
				this.weatherText.setText(weatherData.getWeather());
				// The "~" range separator is shown as "/", so "12~20" becomes "12/20".
				this.temperatureText.setText(weatherData.getTemperature().replace("~", "/"));
			} else {
				clearWeather();
			}

			OutServiceslInfos.FuelPrice fuelPrice = data.getFuelPrice();
			if (fuelPrice != null && fuelPrice.getPrices() != null && fuelPrice.getPrices().size() > 0) {
				// At most two fuel grades are shown. For example, type "92" with price "6.5" gives
				// "92# 油价" and "6.5元". A single entry blanks the second row, and entries after the
				// second are ignored.
				List<OutServiceslInfos.FuelPrice.Prices> prices = fuelPrice.getPrices();
				OutServiceslInfos.FuelPrice.Prices one = prices.get(0);
				this.gasNumText.setText(one.getType() + "# 油价");
				this.gasPriceText.setText(one.getPrice() + "元");

				if (prices.size() > 1) {
					OutServiceslInfos.FuelPrice.Prices two = prices.get(1);
					this.gasNum2Text.setText(two.getType() + "# 油价");
					this.gasPrice2Text.setText(two.getPrice() + "元");
				} else {
					this.gasNum2Text.setText("");
					this.gasPrice2Text.setText("");
				}
			} else {
				clearGas();
			}

			OutServiceslInfos.TailLimit tailLimit = data.getTailLimit();
			// A missing or empty value for today falls back to the fixed text from showNoLimit.
			if (tailLimit != null && !TextUtils.isEmpty(tailLimit.getToday())) {
				this.limitNumText.setText(tailLimit.getToday());
			} else {
				showNoLimit();
			}
			
			// update clock
			if (UserSessionManager.isLoggedIn()) {
				OutServiceslInfos.InspectClock clock = data.getInspectClock();
				if (clock != null && !TextUtils.isEmpty(clock.getNextYearCheckDays()) && !TextUtils.isEmpty(clock.getNextReduceScoreDays())) {
					maintainClockDaysText.setBackgroundResource(R.drawable.ic_main_menu_yearcheck_hasset);
					xiaofenDaysText.setBackgroundResource(R.drawable.ic_main_menu_xiaofen_hadset);
					maintainClockDaysText.setText(clock.getNextYearCheckDays());
					xiaofenDaysText.setText(clock.getNextReduceScoreDays());
				} else {
					resetClockDays();
				}
			} else {
				resetClockDays();
			}

			// The pressed icon is set first; hideViolationTip switches back to the plain icon
			// whenever no positive count exists.
			this.violationText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_main_menu_weizhang_pressed, 0, 0);
			String tvc = data.getTrafficViolationCount();
			if (TextUtils.isEmpty(tvc)) {
				hideViolationTip();
			} else {
				// num starts at -1, so text that fails to parse, like "abc", hides the badge. "0"
				// and negative values also hide it, while "3" shows the badge with the raw text
				// "3".
				int num = -1;
				try {
					num = Integer.valueOf(tvc);
				} catch (NumberFormatException e) {
				}
				if (num <= 0) {
					hideViolationTip();
				} else {
					this.violationTipNumText.setVisibility(View.VISIBLE);
					this.violationTipNumText.setText(tvc);
				}
			}
		} else {
			// reset all
			clearAll();
		}
		versionText.setText("版本V" + DeviceUtils.getVersionName());
	}

	/**
	 * Resets weather, fuel, limit, violation and clock views only; the city, shop and version
	 * views keep their text.
	 */
	public void clearAll() {
		clearWeather();
		clearGas();
		showNoLimit();
		hideViolationTip();
		resetClockDays();
	}

	public void hideViolationTip() {
		this.violationTipNumText.setVisibility(View.GONE);
		this.violationText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_main_menu_weizhang, 0, 0);
	}
	
	private void resetClockDays() {
		maintainClockDaysText.setText(null);
		xiaofenDaysText.setText(null);
		maintainClockDaysText.setBackgroundResource(R.drawable.ic_main_menu_yearcheck_noset);
		xiaofenDaysText.setBackgroundResource(R.drawable.ic_main_menu_xiaofen_noset);
	}

	private void clearWeather() {
		this.weatherText.setText(null);
		this.temperatureText.setText(null);
		this.airQualityValText.setText(null);
		this.airQualityText.setText(null);
	}

	private void clearGas() {
		this.gasPriceText.setText(null);
		this.gasPrice2Text.setText(null);
		this.gasNumText.setText(null);
		this.gasNum2Text.setText(null);
	}

	private void showNoLimit() {
		this.limitNumText.setText("无");
	}

	private void updateWashIndex(String washTip) {
		// An empty tip shows "无洗车建议"; otherwise "洗车" is appended, so a tip "X" becomes "X洗车".
		this.washIndexText.setText(TextUtils.isEmpty(washTip) ? "无洗车建议" : washTip + "洗车");
	}

	public void setCity(String city) {
		this.cityText.setText(city);
	}

	protected void openMyCollectedShop() {
		Intent intent = new Intent(getContext(), NewMyCollectedShopActivity.class);
		getContext().startActivity(intent);
	}

	protected void openAboutUs() {
		Intent intent = new Intent(getContext(), AboutUsActivity.class);
		getContext().startActivity(intent);
	}

	protected void openNews() {
		Intent intent = new Intent();
		intent.setClass(getContext(), NewsActivity.class);
		getContext().startActivity(intent);
	}

	final void openCarDetail() {
		CarDetail car = UserSessionManager.getMainCarDetail();
		TrafficQueryLauncher.queryTraffic(getContext(), car);
	}

	/**
	 * The cast needs the view's context to be an Activity. Request code 101 is what that
	 * Activity's onActivityResult receives for this selection.
	 */
	public void selectCity() {
		Activity ac = (Activity) getContext();
		Intent intent = new Intent(ac, SelectCityActivity.class);
		ac.startActivityForResult(intent, 101);
	}
	
	protected void openMaintainClock() {
		Intent intent = new Intent(getContext(), MaintainClockActivity.class);
		getContext().startActivity(intent);
	}

	private void loadShopInfo() {
		if (!shopRequested) {
			shopRequested = true;
			// Sends the selected city along with the session ids; the response goes to a
			// MainMenuShopCallback that holds this view.
			ApiClient.SINGLETON
					.requestShopList("0", "1", UserSessionManager.getCustomerId(), UserSessionManager.getSessionId(),
							LocationManager2.getInstance().getSelectedCity(),
							new MainMenuShopCallback(this));
		}
	}
	
	/**
	 * A null response, a null item list and an empty list all count as having no items.
	 */
	boolean hasShopItems(MyShopsList<MyCollectedShop> response) {
		return (response != null && response.getItems() != null && response.getItems().size() > 0);
	}

	/**
	 * The name is always set. An empty URL skips loading, and when the loader returns null here,
	 * shopImage keeps whatever it currently shows.
	 */
	final void updateShop(String name, String photoUrl) {
		shopNameText.setText(name);
		
		if (!TextUtils.isEmpty(photoUrl)) {
			Drawable logo = AsyncImageLoader.loadDrawable(photoUrl, new MainMenuLogoLoadCallback(this));
			if (logo != null) {
				shopImage.setImageDrawable(logo);
			}
		}
	}

}
