/*
 * Shows a maintenance plan handed over as a serialized MaintainAdvice in the launching Intent,
 * then asks the server for recommended businesses. The inner AdviceView inflates the layout and
 * binds every view into the activity's fields. onCreate writes the advice into those fields, so it
 * relies on them being bound first. Season names index two static maps, one for a one-character
 * label and one for a background drawable. Tapping the plan detail opens ExclusiveDetailActivity
 * with the plan's history id, and the title's neighbour button shows an explanation dialog.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.MaintainAdvice;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.BusinessListAdapter;
import com.quameren.emaintain.ui.widget2.RecommendListView;
import com.quameren.emaintain.ui.dialog.DialogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Activiy 专属保养界面
 * 
 */
public class AdviceAndPriceActivity extends BaseBackTitleActivity {

    public static final String TAG = AdviceAndPriceActivity.class.getSimpleName();

    /**
     * Both maps are keyed by the full season name from getCurrentSeason; for example 秋季 gives the
     * label 秋 and bg_autumn.
     */
    private static Map<String, String> seasonAbbreviations;

    private static Map<String, Integer> seasonBackgrounds;

    static {
        seasonAbbreviations = new HashMap<String, String>();
        seasonAbbreviations.put("春季", "春");
        seasonAbbreviations.put("夏季", "夏");
        seasonAbbreviations.put("秋季", "秋");
        seasonAbbreviations.put("冬季", "冬");
        seasonBackgrounds = new HashMap<String, Integer>();
        seasonBackgrounds.put("春季", R.drawable.bg_spring);
        seasonBackgrounds.put("夏季", R.drawable.bg_summer);
        seasonBackgrounds.put("秋季", R.drawable.bg_autumn);
        seasonBackgrounds.put("冬季", R.drawable.bg_winter);
    }

    private AdviceView adviceView;

    private LinearLayout detailLayout;// 专属保养套餐详情

    RecommendListView recommendList;// 推荐门店

    BusinessListAdapter recommendAdapter;

    private TextView changeAdviceText;

    private TextView needCheckedText;

    private TextView totalMileageText;

    private TextView buyDateText;

    private TextView cityText;

    private TextView carBrandText;

    private TextView totalPriceText;

    private TextView illustrateText;

    private TextView seasonText;

    private View backgroundView;

    private MaintainAdvice maintainAdvice;

    private String maintainHistoryId;

    private String userId;

    private String modelId;

    private String carId;

    private String cityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The extra named maintainAdvice is required, since it is dereferenced on the next line.
        maintainAdvice = (MaintainAdvice) getIntent().getSerializableExtra("maintainAdvice");

        modelId = maintainAdvice.getModelId();
        // userId, modelId, carId and cityId are held as strings for the recommendation request at
        // the end of onCreate; carId and cityId are turned into strings by concatenation.
        userId = UserSessionManager.getUserInfoId();
        carId = "" + UserSessionManager.getMainCarDetail().getCarInfoId();
        cityId = "" + LocationManager2.getInstance().getSelectedCity();

        String sMaintainAdvice = maintainAdvice.getChangeContent();

        // Empty content leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(sMaintainAdvice)) {
            changeAdviceText.setText(sMaintainAdvice);
        }

        String sNeedChecked = maintainAdvice.getCheckContent();
        if (!TextUtils.isEmpty(sNeedChecked)) {
            needCheckedText.setText(sNeedChecked);
        }

        totalMileageText.setText(maintainAdvice.getTotalMileage() + "公里");

        carBrandText.setText(maintainAdvice.getModelName());

        buyDateText.setText(maintainAdvice.getBuyDate());

        String city = maintainAdvice.getCityName();
        // An empty or null city in the advice falls back to the city selected in LocationManager2.
        if ("".equals(city) || city == null) {
            city = LocationManager2.getInstance().getSelectedCity();
        }
        cityText.setText(city);

        totalPriceText.setText(maintainAdvice.getTotalPrice() + "元");

        seasonText.setText(seasonAbbreviations.get(maintainAdvice.getCurrentSeason()));

        String season = maintainAdvice.getCurrentSeason();
        // An empty season keeps the layout's default background.
        if (!TextUtils.isEmpty(season)) {
            backgroundView.setBackgroundResource(seasonBackgrounds.get(season));
        }

        // Only an empty string hides the note; any other value is shown as text.
        if ("".equals(maintainAdvice.getIllustrate())) {
            illustrateText.setVisibility(View.GONE);
        } else {
            illustrateText.setText(maintainAdvice.getIllustrate());
        }
        // Kept for openExclusiveDetail, which passes it to the detail page.
        maintainHistoryId = maintainAdvice.getMaintainHistoryId();
        // The model comes from the advice, the user and car from the session, and the city is the one
        // picked in LocationManager2.
        AdviceAndPriceLoadCallback loadingHandler = new AdviceAndPriceLoadCallback(this, this);
        // Issued last in onCreate, after all fields are filled; the reply is handled by
        // AdviceAndPriceLoadCallback, not here.
        ApiClient.SINGLETON.getRecommendBusinesses(userId, modelId, carId, cityId, loadingHandler);
    }

    @Override
    protected void setContentView() {
        adviceView = new AdviceView(this);
        setContentView(adviceView);
    }

    @Override
    protected void setTitleViews() {
        title = "专属保养";
        // Shown with a 14-size label; its taps are handled by onTitleNeighborClick below.
        titleNeighborBtn.setText("说明");
        titleNeighborBtn.setTextSize(14);
        titleNeighborBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onTitleNeighborClick() {
        // The message says the plan is made for the car model and region and only for the current
        // service car, and that other cars must be switched in the garage.
        DialogUtils.showDialog(this, false).setOkButton("确定").setMessage("1. 根据您的车型和地域制定最合适的保养方案，绝非复制官方保养模型；\n2. 为当前服务车辆制定保养方案，如需为其他车辆制定保养方案，请到车库中切换服务车辆。");

    }

    class AdviceView extends FrameLayout {
        final AdviceAndPriceActivity activity = AdviceAndPriceActivity.this;
        View.OnClickListener clickListener;

        public AdviceView(Context context) {
            super(context);
            // The listener is built before initView and setListeners so both can use it;
            // setListeners runs after initView because it needs the bound views.
            clickListener = new AdviceAndPriceClick(this);
            initView();
            setListeners();
        }

        private void setListeners() {
            detailLayout.setOnClickListener(clickListener);
            recommendList.setFocusable(false);
            // Item taps go to a listener that receives this view.
            recommendList.setOnItemClickListener(new AdviceBussinessItemClickListener(this));
        }

        private void initView() {
            inflate(AdviceAndPriceActivity.this, R.layout.activity_advice_price, this);
            detailLayout = (LinearLayout) findViewById(R.id.exclusive_detail_ll);
            recommendList = (RecommendListView) findViewById(R.id.recommend_busslist_lv);

            changeAdviceText = (TextView) findViewById(R.id.change_advice_tv);
            needCheckedText = (TextView) findViewById(R.id.need_checked_tv);
            totalMileageText = (TextView) findViewById(R.id.totalmileage_tv);
            carBrandText = (TextView) findViewById(R.id.car_brand_tv);
            buyDateText = (TextView) findViewById(R.id.buydate_tv);
            cityText = (TextView) findViewById(R.id.city_tv);
            totalPriceText = (TextView) findViewById(R.id.total_price_tv);
            seasonText = (TextView) findViewById(R.id.season_tv);
            backgroundView = findViewById(R.id.advice_price_bg);
            illustrateText = (TextView) findViewById(R.id.illustrate_tv);
            // The adapter is built in compact mode and kept in the activity's recommendAdapter
            // field.
            recommendAdapter = new BusinessListAdapter(AdviceAndPriceActivity.this);
            recommendAdapter.setCompact(true);

        }

        /** Go to exclusive detail page. */
        final void openExclusiveDetail() {
            Intent intent = new Intent();
            // The extra key is spelled mMaintainHistroryId exactly as here; a reader of this extra
            // must use the same key.
            intent.putExtra("mMaintainHistroryId", maintainHistoryId);
            intent.setClass(AdviceAndPriceActivity.this, ExclusiveDetailActivity.class);
            startActivity(intent);
        }
    }

}
