/*
 * Shows the traffic violations of one car as a paged list with handled and unhandled tabs.
 * onCreate fills the query fields (city code, plate, full and tail engine and frame numbers)
 * either from the stored record of the session's main car or from the launching intent. It then
 * either asks for the user's car list or requests page 0 at once. The inner ViolationListView owns
 * the widgets and the paging state, sends each page query through ApiClient, and offers
 * handleResponse, appendItems, onDataLoaded and updateRefreshState for processing what comes back.
 * Picking another car comes back through onActivityResult and reloads from page 0.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.CarDetailListHandler;
import com.quameren.emaintain.api.handler.VioDetailListHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.dao.ViolationCarDao;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.VioArgs;
import com.quameren.emaintain.data.model.VioDetail;
import com.quameren.emaintain.data.model.ViolationedCar;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.ViolationAdapter;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.favorite.CarDetailValidator;
import com.quameren.emaintain.utils.DateUtils2;
import com.quameren.emaintain.utils.LogUtil;
import com.quameren.emaintain.utils.PackageUtil;

import java.util.List;

import me.maxwin.view.XListView;

/**
 * 查询的违章列表
 * 
 */
public class ViolationOfListActivity extends BaseBackTitleActivity {
    /**
     * Also used as a marker: when the intent's "result" extra equals this value, onCreate takes
     * the query fields from the stored record instead of the intent.
     */
    public static final String TAG = "ViolationOfListActivity";
    /**
     * Assigned only in setContentView(); onCreate, onDestroy and the click wiring all go through
     * it, so it must exist before onCreate's own body runs.
     */
    private ViolationListView contentView;

    /** 车型 */
    TextView carModelText;
    /** 车牌号 **/
    TextView plateNumberText;

    private XListView violationListView;

    Button returnPlateButton;

    /**
     * Bound from the no_result_not_handled_iv id and shown at index 1 in showView; the next field
     * is bound from no_result_handled_iv and shown at index 2, so each field holds the view of the
     * opposite-named id.
     */
    private ImageView noResultHandledImage;
    /** 已经处理 没有数据是显示图片 **/
    private View noResultNotHandledImage;

    /** 没有结果 */
    TextView noResultText;

    /**
     * Index 3 in showView's array.
     */
    private View queryWrongView;

    private RadioButton handledRadio;
    private RadioButton notHandledRadio;
    /** RadioGroup选框 */
    private RadioGroup selectionGroup;
    private ViolationAdapter violationAdapter;

    
    /**
     * Value of the "result" extra; compared with TAG to choose where the query fields come from.
     */
    private String resultType;

    /** 城市编号 */
    String cityCode;
    /**
     * Query fields sent with every page request by loadPage; the sub numbers are tail digits of
     * the engine and frame numbers.
     */
    String carInfoId;
    String carNumber;
    String engineNumber;
    String frameNumber;
    String subEngineNumber;
    String subFrameNumber;

    /**
     * Set only on the intent path; supplies the city code and how many tail digits of the engine
     * and frame numbers to send.
     */
    private VioArgs vioArgs;

    /**
     * The car last picked in onActivityResult.
     */
    private CarDetail carDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EmaintainApp.getInstance().addActivity(this);

        // The launching intent must carry a "result" string, because equals is called on it next.
        resultType = getIntent().getExtras().getString("result");

        if (resultType.equals(TAG)) {
            // Stored path: loads the saved record for the session's main car; the record must
            // exist, as its fields are read without a check.
            ViolationedCar cars = ViolationCarDao.queryByCarInfoId(UserSessionManager.getMainCarDetail().getCarInfoId());
            cityCode = cars.getCityCode();
            engineNumber = cars.getEngineNumber();
            subEngineNumber = cars.getSubEngineNumber();
            frameNumber = cars.getFrameNumber();
            subFrameNumber = cars.getSubFrameNumber();
            carNumber = cars.getCarNumber();
            carInfoId = cars.getCarInfoId();
        } else {
            // Intent path: the tail digit counts come from vioArgs, e.g. a count of "6" sends the
            // last 6 characters of the engine number as subEngineNumber.
            vioArgs = (VioArgs) getIntent().getSerializableExtra("vioArgs");
            cityCode = vioArgs.getCityCode();
            engineNumber = getIntent().getExtras().getString("engineNumber");
            subEngineNumber = truncateToTail(engineNumber,vioArgs.getEnginenumber()); 
            frameNumber = getIntent().getExtras().getString("frameNumber");
            subFrameNumber = truncateToTail(frameNumber,vioArgs.getFrameNumber());
            carNumber = getIntent().getExtras().getString("carNumber");
            carInfoId = getIntent().getExtras().getString("carInfoId");
        }

        // A logged-in user first gets the car list through requestCallback; otherwise the header
        // is filled from the main car and page 0 is requested directly.
        if (UserSessionManager.isLoggedIn()) {
            ApiClient.SINGLETON.getCarList(UserSessionManager.getCustomerId(), contentView.requestCallback);
        } else {
            CarDetail carDetail = UserSessionManager.getMainCarDetail();
            carModelText.setText(carDetail.getModelName());
            plateNumberText.setText(CarDetailValidator.formatName(carDetail.getPlateNumber()));
            contentView.loadPage(0);
        }
        // Shares the listener used by the two radio buttons.
        returnPlateButton.setOnClickListener(contentView.selectionClickListener);
    }

    @Override
    public void finish() {
        // When fewer than two activities of this package remain in the task, e.g. this is the only
        // one, the app is restarted before this activity finishes.
        if (PackageUtil.getTaskActivityCount(getApplication(), "com.quameren.emaintain") < 2) {
            EmaintainApp.restartApp();
        }
        super.finish();

    }

    @Override
    protected void onClickBackBtn() {
        // Clears every activity registered in onCreate's list instead of running the base back
        // behaviour.
        EmaintainApp.getInstance().clearActivities();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setContentView() {
        contentView = new ViolationListView(this);
        setContentView(contentView);
    }

    @Override
    protected void setTitleViews() {
        title = "违章查询";
        titleRightTV.setText("车库");
        titleRightTV.setVisibility(View.VISIBLE);
        titleRightTV.setOnClickListener(new ViolationCarportClickListener(this));

        titleNeighborBtn.setText("说明");
        titleNeighborBtn.setTextSize(14.0f);
        titleNeighborBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onTitleNeighborClick() {
        DialogUtils.showDialog(this, false)//
                .setOkButton("确定")//
                .setMessage("1. 第一次违章查询成功后，将为您自动查询违章，并免费将新增违章信息通过系统推送、手机短信的方式通知您；\n" + //
                        "2. 为当前服务车辆查询违章，如需查询其他车辆违章，请到车库中切换服务车辆。");
    }

    @Override
    protected void onDestroy() {
        // Closes any loading dialog opened by loadPage so it is not left attached to a destroyed
        // activity.
        contentView.loadingHelper.dismissLoadingDialog();
        super.onDestroy();
    }

    /** 取号码末尾指定位数，位数为"0"时取全部，号码不足时返回空串 */
    private String truncateToTail(String number, String digit) {

        // Checked first, so an empty number yields "" for any count, and e.g. "12345" with count
        // "6" yields "". A count that is not a decimal integer throws NumberFormatException.
        if (number.equals("") || number.length() < Integer.valueOf(digit)) {
            return "";
        }
        // A count of "0" keeps the whole number.
        if (digit.equals("0")) {
            return number;
        }
        // Keeps the last N characters, e.g. "AB12345678" with "4" gives "5678".
        return number.substring(number.length() - Integer.valueOf(digit), number.length());

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Then clears every tracked activity, as the title back button does.
        EmaintainApp.getInstance().clearActivities();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results for request code 10 are handled; anything else is ignored.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 10:
                    onCarSelected((CarDetail) data.getSerializableExtra("cardetail"));
                    break;
            }

        }
    }

    /**
     * With no stored violation record for the chosen car, the user is sent to the plate query
     * screen with that car and this screen closes; otherwise the header and query fields are
     * reloaded from the stored record and page 0 is requested.
     */
    private void onCarSelected(CarDetail carDetail) {
        this.carDetail = carDetail;
        if (!ViolationCarDao.existsByCarInfoId(this.carDetail.getCarInfoId())) {
            Intent intent = new Intent(this, QueryTrefficOfPlateActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("carDetail", this.carDetail);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        } else {
            carModelText.setText(this.carDetail.getModelName());
            plateNumberText.setText(CarDetailValidator.formatName(this.carDetail.getPlateNumber()));

            ViolationedCar cars = ViolationCarDao.queryByCarInfoId(this.carDetail.getCarInfoId());
            LogUtil.info(TAG, cars.toString());
            carNumber = cars.getCarNumber();
            engineNumber = cars.getEngineNumber();
            subEngineNumber = cars.getSubEngineNumber();
            frameNumber = cars.getFrameNumber();
            subFrameNumber = cars.getSubFrameNumber();
            cityCode = cars.getCityCode();

            contentView.loadPage(0);

        }
    }

    /**
     * Root view that inflates the layout into itself and keeps the paging state; the outer
     * activity's widget fields are assigned here, so the activity may only read them once this
     * view is built.
     */
    class ViolationListView extends FrameLayout {
        final ViolationOfListActivity activity = ViolationOfListActivity.this;

        /**
         * Indexes into the array built in showView; VIEW_NONE matches no index and so hides all
         * four views.
         */
        private static final int VIEW_LIST = 0;
        private static final int VIEW_NO_RESULT_NOT_HANDLED = 1;
        private static final int VIEW_NO_RESULT_HANDLED = 2;
        private static final int VIEW_QUERY_WRONG = 3;
        private static final int VIEW_NONE = -1;
        /**
         * Sent as the page size on every request.
         */
        private static final String DEFAULT_PAGE_SIZE = "20";
        private CarDetailListHandler requestCallback;
        private VioDetailListHandler loadingHelper;
        /**
         * Zero-based index of the last page received; hasMorePages compares it with totalPages.
         */
        int currentPage;
        private int totalPages;
        private long lastRequestTime;
        /**
         * Set true by loadPage; this class never sets it back, so later loadPage calls do nothing
         * until something else clears it.
         */
        boolean isRequesting = false;
        private boolean isLoadingMore = false;
        /**
         * Field initializers run before the constructor body, so both listeners already exist when
         * bindSelectionListeners attaches them.
         */
        private XListView.IXListViewListener scrollListener = new ViolationListPagingListener(this);
        private OnClickListener selectionClickListener = new ViolationListClickListener(this);

        public ViolationListView(Context context) {
            super(context);
            // Order matters: views must be bound before listeners and the adapter are attached to
            // them, and the helpers must exist before any loadPage call.
            bindViews();
            bindSelectionListeners();
            initHelpers();
            setupAdapter();
        }

        private void bindSelectionListeners() {
            handledRadio.setOnClickListener(selectionClickListener);
            notHandledRadio.setOnClickListener(selectionClickListener);
        }

        private void bindViews() {
            View.inflate(ViolationOfListActivity.this, R.layout.activity_violation_of_list, this);
            violationListView = (XListView) findViewById(R.id.violation_lv);

            noResultHandledImage = (ImageView) findViewById(R.id.no_result_not_handled_iv);
            noResultNotHandledImage = findViewById(R.id.no_result_handled_iv);

            carModelText = (TextView) findViewById(R.id.car_model_text);
            plateNumberText = (TextView) findViewById(R.id.car_number_text);
            queryWrongView = findViewById(R.id.query_wrong_v);
            returnPlateButton = (Button) findViewById(R.id.btn_return_plate);
            noResultText = (TextView) findViewById(R.id.no_result_tv);

            handledRadio = (RadioButton) findViewById(R.id.handled_traffic_tickets_btn);
            notHandledRadio = (RadioButton) findViewById(R.id.not_handled_traffic_tickets_btn);
            selectionGroup = (RadioGroup) findViewById(R.id.vio_selection_group);
        }

        private void initHelpers() {
            requestCallback = new ViolationCarListCallback(this);
            loadingHelper = new ViolationListCallback(this);

        }

        /**
         * Sends one page query; page 0 is a fresh load with a loading dialog, larger pages load
         * more. Calls made while a request is in flight are dropped.
         */
        void loadPage(int page) {
            if (!isRequesting) {
                if (page > 0) {
                    isLoadingMore = true;
                } else {
                    isLoadingMore = false;
                }

                lastRequestTime = System.currentTimeMillis();
                String customerId = UserSessionManager.getCustomerId();
                // Holds the requested page index as a string, e.g. 2 becomes "2"; the fixed size
                // of 20 is passed just before it.
                String pageSize = String.valueOf(page);
                // The checked tab decides whether handled or unhandled violations are requested.
                boolean isHandled = selectionGroup.getCheckedRadioButtonId() == R.id.handled_traffic_tickets_btn;
                if (page == 0) {
                    loadingHelper.showLoadingDialog(ViolationOfListActivity.this);
                }

                isRequesting = true;

                ApiClient.SINGLETON.queryViolations(carNumber, subEngineNumber, subFrameNumber, cityCode, DEFAULT_PAGE_SIZE, pageSize, customerId, engineNumber, frameNumber, isHandled, loadingHelper);
            }
        }

        /**
         * Passes the list the time of the last request formatted as HH:mm:ss, e.g. 14:05:09, then
         * updates the footer; null, as handleResponse passes for an empty page, leaves the footer
         * unchanged.
         */
        void onDataLoaded(EntityList<VioDetail> violations) {

            violationListView.b();
            violationListView.a();
            violationListView.a(DateUtils2.formatDateTimeWithPattern(lastRequestTime, "HH:mm:ss"));
            updateFooterText(violations);

        }

        private void updateFooterText(EntityList<VioDetail> violations) {
            if (violations != null && violationAdapter != null) {
                // Shows loaded items over the server total, e.g. 20 of 45 gives "(20/45)"; when no
                // page is left the text gets the finished prefix.
                String footerText = "(" + violationAdapter.getCount() + "/" + violations.getTotalCount() + ")";
                if (hasMorePages()) {

                    violationListView.b(footerText);
                } else {

                    violationListView.c("加载完毕" + footerText);
                }
            }
        }

        /**
         * isFailed only changes the first flag passed to the list; the second is always true.
         */
        void updateRefreshState(boolean isFailed) {
            if (isFailed) {

                violationListView.a(true, true);
            } else {

                violationListView.a(false, true);
            }
        }

        private void setupAdapter() {
            violationAdapter = new ViolationAdapter(ViolationOfListActivity.this);
            violationListView.setAdapter(violationAdapter);

            violationListView.a(scrollListener);
            violationListView.a(false);

        }

        /**
         * currentPage is zero-based: with 3 pages, page 1 gives 2 < 3 so more remain, page 2 gives
         * false. Before any response totalPages is 0, so the result is false.
         */
        final boolean hasMorePages() {
            return currentPage + 1 < totalPages;
        }

        /**
         * A page counts as empty when its item list is missing or has no entries.
         */
        private boolean isEmptyPage(EntityList<VioDetail> page) {
            return page.getItems() == null || page.getItems().size() <= 0;
        }

        /**
         * The page number arrives as a string; a non-numeric value throws NumberFormatException.
         */
        final boolean isFirstPage(EntityList<VioDetail> page) {
            return Integer.valueOf(page.getPage()) == 0;
        }

        /**
         * Adds a later page's items onto the adapter's existing list, then moves that list into
         * the new page object so the adapter keeps every item plus the latest page's counts. The
         * adapter must already hold a list, so the first page has to come through handleResponse.
         */
        final void appendItems(EntityList<VioDetail> page) {

            List<VioDetail> violations = violationAdapter.getViolations().getItems();
            violations.addAll(page.getItems());
            page.setItems(violations);
            violationAdapter.setViolations(page);
            currentPage = Integer.valueOf(page.getPage());

        }

        /**
         * Replaces the shown data with a response: an empty page shows the no-result view matching
         * the checked tab and calls onDataLoaded(null); otherwise the adapter gets the page, the
         * list is shown, and the page position and total are recorded.
         */
        final void handleResponse(EntityList<VioDetail> violations) {
            if (isEmptyPage(violations)) {

                if (selectionGroup.getCheckedRadioButtonId() == R.id.handled_traffic_tickets_btn) {
                    showView(VIEW_NO_RESULT_HANDLED);

                } else {
                    showView(VIEW_NO_RESULT_NOT_HANDLED);
                }
                onDataLoaded(null);
            } else {

                violationAdapter.setViolations(violations);
                showView(VIEW_LIST);
                currentPage = Integer.valueOf(violations.getPage());
                totalPages = Integer.valueOf(violations.getTotalPages());

            }
        }

        /**
         * Empties the current list in place when there is one and resets the page index;
         * totalPages is left as it was.
         */
        final void clearList() {
            currentPage = 0;
            if (violationAdapter.getViolations() != null) {
                violationAdapter.getViolations().getItems().clear();
            }
            violationListView.removeAllViewsInLayout();
            violationAdapter.notifyDataSetChanged();
        }

        /**
         * Shows only the view at the given index and hides the rest; an index outside 0..3 hides
         * all four.
         */
        void showView(int index) {
            View[] views = { violationListView, noResultHandledImage, noResultNotHandledImage, queryWrongView };
            for (int i = 0; i < views.length; i++) {
                if (i == index) {
                    views[i].setVisibility(View.VISIBLE);
                } else {
                    views[i].setVisibility(View.GONE);
                }
            }
        }

    }
}
