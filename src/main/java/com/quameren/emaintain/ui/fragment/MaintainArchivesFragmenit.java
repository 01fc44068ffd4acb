/*
 * Shows the signed-in user's car maintenance profile. The fragment builds one MaintainArchView and
 * keeps it, then decides on each show whether to reload it. The view requests the car's archive
 * data and fills a six-slice pie chart of issue categories with per-category counts. It also pages
 * through the issue list for the selected slice. Result rendering goes through refreshContent,
 * showIssueList, appendIssues and onListLoadComplete. The requesting flag makes loadCarInfo,
 * loadIssueList and the fragment's reload check back off while a request is marked in flight.
 */
package com.quameren.emaintain.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.CarTestInfo;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.MaintainArchInfos;
import com.quameren.emaintain.data.model.ObdDetectionInfo;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.CarExaminingReportActivity;
import com.quameren.emaintain.ui.WebViewDownInActivity;
import com.quameren.emaintain.ui.adapter.NeedHandleAdapter;
import com.quameren.emaintain.ui.widget2.MaintainArchNoDetectionData;
import com.quameren.emaintain.ui.widget2.MaintainArchScrollView;
import com.quameren.emaintain.ui.widget2.PieChartCallback;
import com.quameren.emaintain.ui.widget2.PieChartView;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.utils.Analytics;
import com.quameren.emaintain.utils.DateUtils2;
import com.quameren.emaintain.utils.DeviceUtils;

import java.util.List;

import me.maxwin.view.XListView;

public class MaintainArchivesFragmenit extends BaseFragment {

	/**
	 * Created once in onCreateView and returned on every later call, so loaded data and list state
	 * survive a rebuilt fragment view.
	 */
	private MaintainArchView archView;
	/**
	 * Snapshots written by MaintainArchView.loadCarInfo when a request starts; needsRefresh
	 * compares current values against them. While still null, cityChanged and accountChanged
	 * report a change as long as a current value exists.
	 */
	private String lastCity;
	private String lastAccount;
	private String lastCarCode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (archView == null) {
			archView = new MaintainArchView(getActivity());
		}
		return archView;
	}

	@Override
	public void trackPageOnResume() {
		super.trackPageOnResume();
		Analytics.onEvent(getActivity(), "FileCarProfilePage");
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Reloads only when the fragment becomes visible and only once the view exists.
		if (archView != null) {
			if (!hidden) {
				refreshIfNeeded();
			}
		}
	}

	@Override
	public void refreshOnShow() {
		super.refreshOnShow();
		refreshIfNeeded();
	}

	public void refreshIfNeeded() {
		if (needsRefresh()) {
			archView.loadCarInfo();
		}
	}

	/**
	 * No reload while a request is marked in flight; otherwise any one of a changed account,
	 * missing carInfo, a switched car or a changed city is enough.
	 */
	private boolean needsRefresh() {
		boolean needsRefresh = !archView.requesting
				&& (accountChanged() || isDataMissing() || carChanged() || cityChanged());
		return needsRefresh;
	}

	private boolean cityChanged() {
		return !LocationManager2.getInstance().getSelectedCity().equals(lastCity);
	}

	private boolean isDataMissing() {
		return archView.carInfo == null;
	}

	private boolean accountChanged() {
		return !UserSessionManager.getAccount().equals(lastAccount);
	}

	/**
	 * An empty current car code never counts as a change, even if a different code was stored
	 * before.
	 */
	private boolean carChanged() {
		return !TextUtils.isEmpty(UserSessionManager.getCarCode())
				&& !UserSessionManager.getCarCode().equals(lastCarCode);
	}

	/**
	 * Inflates the archive layout, holds the loaded carInfo and obdInfo, the selected pie category
	 * and the paging state of the issue list, and routes clicks, pie rotation and list loading to
	 * listener objects built with this view.
	 */
	class MaintainArchView extends FrameLayout {
		final MaintainArchivesFragmenit fragment = MaintainArchivesFragmenit.this;

		/**
		 * Grey that replaces a slice's own color when its category has no issues.
		 */
		private static final String COLOR_INACTIVE = "#EAEAEF";
		private ViewGroup hasLoginRoot;
		private ViewGroup noLoginLayout;
		private ImageView noDetectionImage;
		private TextView noDetectionLoginText;
		private TextView obdDetectionText;
		private TextView selfDetectionText;
		private TextView qt1Text;
		private TextView qt2Text;
		private TextView qt3Text;
		private TextView qt4Text;
		private TextView qt5Text;
		private TextView qt6Text;
		private TextView qtLevelText;
		private TextView updateTimeText;
		private TextView qtCountText;
		ViewGroup lookAllQtLayout;
		private TextView lookAllQtText;
		private TextView homeDetectionText;
		private PieChartView pieChart;
		XListView issueList;
		NeedHandleAdapter adapter;
		MaintainArchInfos carInfo;
		TextView noQtText;
		MaintainArchInfos.DetailIssue selectedIssue;
		/**
		 * Six count labels in pie-slice order, filled by updateQtCounts.
		 */
		private TextView[] qtTextViews;
		private int totalPages;
		private int currentPage;
		private ViewGroup noDataLayout;
		private ViewGroup hasDataLayout;
		private MaintainArchNoDetectionData noDetectionView;
		/**
		 * Maps itemType codes 5 to 9 and 0 to category labels; filled in initViews.
		 */
		private final SparseArray<String> categoryNames = new SparseArray<String>();
		/**
		 * One color per pie slice, indexed like the issue list; refreshContent overwrites entries
		 * with COLOR_INACTIVE.
		 */
		private String[] segmentColors = new String[] { "#ff825f", "#a0e0a9", "#00b9f4", "#89c143",
				"#ff7bac", "#ffc000" };
		/**
		 * Six equal weights give six equal slices.
		 */
		private float[] segmentWeights = new float[] { 20, 20, 20, 20, 20, 20 };
		/**
		 * Replaced in initViews by 100dp converted to pixels.
		 */
		private int pieRadius = 100;
		private int pieBorderWidth = 8;
		private String pieBorderColor = "#bbffffff";
		/**
		 * Passed to setRotationSpeed in initViews.
		 */
		private float pieRingWidth = 8f;
		private ViewGroup pieLayout;
		ObdDetectionInfo obdInfo;
		private long lastRequestTime;
		private MaintainArchScrollView carScrollView;
		private View.OnClickListener clickListener = new MaintainArchivesClickListener(this);
		/**
		 * Set when loadCarInfo or loadIssueList sends a request; while true both return without
		 * sending another, and the fragment skips its reload.
		 */
		boolean requesting;
		boolean firstLoad = true;
		private BaseHttpHandler requestCallback;
		private PieChartCallback pieChartListener = new MaintainArchivesPieListener(this);
		private AdapterView.OnItemClickListener itemClickListener = new MaintainArchivesItemClickListener(this);
		private XListView.IXListViewListener loadListener = new MaintainArchivesLoadMoreListener(this);
		
		/**
		 * Views and listeners are wired first, then either the signed-in layout is shown and
		 * loading starts, or the login prompt is shown.
		 */
		public MaintainArchView(Context context) {
			super(context);
			initViews();
			if (UserSessionManager.isLoggedIn()) {
				resetLayoutState();
				loadCarInfo();
			} else {
				showNoLoginLayout();
			}
		}

		private void initViews() {
			inflate(getContext(), R.layout.fragment_maintain_archives, this);
			hasLoginRoot = (ViewGroup) findViewById(R.id.maintainarch_hasLogin_root);
			noLoginLayout = (ViewGroup) findViewById(R.id.maintainarch_nologin_lay);
			noDetectionImage = (ImageView) findViewById(R.id.maintain_archives_nodetection_img);
			noDetectionLoginText = (TextView) findViewById(R.id.maintain_archives_nodetection_gologin);
			noDataLayout = (ViewGroup) findViewById(R.id.maintainarch_obd_nodata_lay);
			hasDataLayout = (ViewGroup) findViewById(R.id.maintainarch_hasdata_lay);
			noDetectionView = (MaintainArchNoDetectionData) findViewById(R.id.maintainarch_no_detection_lay);
			homeDetectionText = (TextView) findViewById(R.id.maintain_archives_home_detection);
			obdDetectionText = (TextView) findViewById(R.id.maintain_archives_OBD_detection);
			selfDetectionText = (TextView) findViewById(R.id.maintain_archives_self_detection);
			qt1Text = (TextView) findViewById(R.id.maintain_archives_qt1);
			qt2Text = (TextView) findViewById(R.id.maintain_archives_qt2);
			qt3Text = (TextView) findViewById(R.id.maintain_archives_qt3);
			qt4Text = (TextView) findViewById(R.id.maintain_archives_qt4);
			qt5Text = (TextView) findViewById(R.id.maintain_archives_qt5);
			qt6Text = (TextView) findViewById(R.id.maintain_archives_qt6);
			qtLevelText = (TextView) findViewById(R.id.maintain_archives_qt_level);
			updateTimeText = (TextView) findViewById(R.id.maintain_archives_updatetime);
			qtCountText = (TextView) findViewById(R.id.maintain_archives_qt_count);
			lookAllQtLayout = (ViewGroup) findViewById(R.id.maintain_archives_lookallqt_lay);
			lookAllQtText = (TextView) findViewById(R.id.maintain_archives_lookallqt);
			pieChart = (PieChartView) findViewById(R.id.maintain_archives_wheelMenu);
			pieLayout = (ViewGroup) findViewById(R.id.maintain_archives_piecv_lay);
			issueList = (XListView) findViewById(R.id.maintain_archives_lv);
			noQtText = (TextView) findViewById(R.id.maintain_archives_noqt);

			homeDetectionText.setOnClickListener(clickListener);
			obdDetectionText.setOnClickListener(clickListener);
			selfDetectionText.setOnClickListener(clickListener);
			lookAllQtText.setOnClickListener(clickListener);
			noDetectionLoginText.setOnClickListener(clickListener);

			// Starts at qt3 so that updateQtCounts gives the first label the issue for the
			// selected slice and the following labels the next slices.
			qtTextViews = new TextView[] { qt3Text, qt4Text, qt5Text, qt6Text, qt1Text, qt2Text };

			pieRadius = DeviceUtils.dpToPx(getContext(), 100f);
			pieChart.setRadius(pieRadius);
			pieChart.setAnimationEnabled(true);
			pieChart.setValues(segmentWeights);
			pieChart.setRotationSpeed(pieRingWidth);
			pieChart.setBorderWidth(pieBorderWidth);
			pieChart.setStrokeColor(pieBorderColor);
			pieChart.setDirection(1);
			pieChart.setSeparateDistance((float) DeviceUtils.dpToPx(getContext(), 4f));
			pieChart.setTextSize(DeviceUtils.spToPx(getContext(), 15f));
			pieChart.addListener(pieChartListener);

			adapter = new NeedHandleAdapter(getActivity());
			issueList.setAdapter(adapter);
			
			issueList.setOnItemClickListener(itemClickListener);
			issueList.a(loadListener);
			issueList.a(false);
			issueList.a(true, true);

			categoryNames.put(5, "常规");
			categoryNames.put(6, "安全");
			categoryNames.put(7, "寿命");
			categoryNames.put(8, "舒适");
			categoryNames.put(9, "美观");
			categoryNames.put(0, "智能");

			((LinearLayout.LayoutParams) pieLayout.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
		}

		/**
		 * While carInfo is null only the layout reset happens. Otherwise it starts the OBD
		 * detection request, toggles the no-data panel for OBD-registered cars, and either builds
		 * the pie and first issue page or shows the no-detection panel.
		 */
		final void refreshContent() {
			resetLayoutState();
			if (carInfo != null) {
				loadCarIssues();
				// The no-data panel is touched only for OBD-registered cars; for others it keeps
				// its current visibility.
				if (isObdRegistered()) {
					MaintainArchInfos.CarGeneralData carGeneralData = carInfo.getCarGeneralData();
					if (hasGeneralData(carGeneralData)) {
						hideNoDataLayout();
					} else {
						showNoDataLayout();
					}
				}
				if (hasIssueData()) {
					showHasDataLayout();
					// Must run before the coloring loop: it appends the extra itemType 0 entry, so
					// the list below holds one more item than the server sent.
					fillIssueCategories();

					MaintainArchInfos.CarIssues carIssues = carInfo.getCarIssues();
					String level = carIssues.getIssueLevel();
					
					if (carIssues != null) {
						// Levels "1" and "2" give the two better ratings; any other value,
						// including null, shows the worst one.
						if ("1".equals(level)) {
							qtLevelText.setText("车况优秀");
						} else if ("2".equals(level)) {
							qtLevelText.setText("车况良好");
						} else {
							qtLevelText.setText("车况严重");
						}

						updateTimeText.setText("更新时间：" + carIssues.getUpdateDate());
						qtCountText.setText(carIssues.getIssueCount());
						List<MaintainArchInfos.DetailIssue> issueList = carIssues.getDetailIssue();

						if (issueList != null) {
							if (issueList.size() > 0) {
								for (int i = 0; i < issueList.size(); i++) {
									MaintainArchInfos.DetailIssue issue = issueList.get(i);
									// A category with no issues is greyed, except itemType 0,
									// which keeps its color at count 0. Example: index 2 with
									// count "0" and type "6" sets segmentColors[2] to grey. A
									// non-numeric count throws NumberFormatException.
									if (Integer.valueOf(issue.getDetailIssueCount()) < 1
											&& !"0".equals(issue.getItemType()) /* itemType 0智能 */) {
										segmentColors[i] = COLOR_INACTIVE;
									}
								}
								pieChart.setColors(segmentColors);
								// Starts on slice 1 and sets selectedIssue to list index 1 before
								// asking for the first page of that category.
								pieChart.selectItem(1, pieChart.isAnimationEnabled(), true);
								selectedIssue = getDetailIssue2(1);
								loadIssueList(false);
							}
						}
					}
				} else {
					showNoDetectionLayout();
				}
			}
		}

		/**
		 * True when at least one of fuel, mileage or voltage parses to a non-zero number, with
		 * empty strings counted as 0. Example: "", "0", "12.5" gives true; "0", "", "0" gives
		 * false. A non-numeric value throws NumberFormatException.
		 */
		private boolean hasGeneralData(MaintainArchInfos.CarGeneralData carGeneralData) {
			if (carGeneralData == null) {
				return false;
			}
			if (TextUtils.isEmpty(carGeneralData.getFuel()) && TextUtils.isEmpty(carGeneralData.getMileage()) && TextUtils.isEmpty(carGeneralData.getVoltage())) {
				return false;
			}
			float fuel = TextUtils.isEmpty(carGeneralData.getFuel()) ? 0 : Float.valueOf(carGeneralData.getFuel());
			float mileage = TextUtils.isEmpty(carGeneralData.getMileage()) ? 0 : Float.valueOf(carGeneralData.getMileage());
			float voltage = TextUtils.isEmpty(carGeneralData.getVoltage()) ? 0 : Float.valueOf(carGeneralData.getVoltage());

			boolean hasData = fuel != 0 || mileage != 0 || voltage != 0;

			return hasData;
		}

		/**
		 * Only the exact string "yes" counts; null or any other value means not registered.
		 */
		private boolean isObdRegistered() {
			return "yes".equals(carInfo.getIsRegObd());
		}

		private boolean hasIssueData() {
			return "yes".equals(carInfo.getIsHaveData());
		}

		/**
		 * Builds one label per slice from each entry's itemType, the appended one included, then
		 * refreshes the count labels; a null or empty server list leaves labels and counts
		 * untouched.
		 */
		private void fillIssueCategories() {
			String[] labels = null;
			List<MaintainArchInfos.DetailIssue> issueList = carInfo.getCarIssues().getDetailIssue();

			if (issueList != null && issueList.size() > 0) {
				labels = new String[issueList.size() + 1];
				
				/*将服务器返回的detailIssues数组后面加一个detailIssue,补充雷达
				 * 的第7项，保持其在雷达底部*/
				MaintainArchInfos.DetailIssue fakeDetail = new MaintainArchInfos.DetailIssue();
				fakeDetail.setDetailIssueCount("0");
				fakeDetail.setItemType("0");
				issueList.add(fakeDetail);
				
				// Item i goes to slice (i + 2) % 6. With five server items plus the appended one,
				// items 0 to 5 land on slices 2, 3, 4, 5, 0, 1, so the appended itemType 0 entry
				// sits on slice 1.
				for (int i = 0; i < issueList.size(); i++) {
					MaintainArchInfos.DetailIssue issue = getDetailIssue2(i);
					labels[(i + 2) % 6] = getCategoryName(Integer.valueOf(issue.getItemType()));
				}
			}

			if (labels != null) {
				pieChart.setLabels(labels);
				updateQtCounts();
			}
		}

		//根据类别itemType获得名称
		private String getCategoryName(int type) {
			// Returns null for any type not registered in initViews.
			return categoryNames.get(type);
		}

		/**
		 * Skipped when logged out or while a request is in flight. City, account and car code are
		 * recorded before sending, so the fragment's change checks compare against what this
		 * request was made for, and the snapshot car code is what gets sent.
		 */
		private void loadCarInfo() {
			if (!UserSessionManager.isLoggedIn() || requesting) {
				return;
			}
			requesting = true;

			lastCity = LocationManager2.getInstance().getSelectedCity();
			lastAccount = UserSessionManager.getAccount();
			lastCarCode = UserSessionManager.getCarCode();
			ApiClient.SINGLETON.requestMaintainArchives(lastCarCode, 
					new MaintainArchivesHandler(this, getActivity()));
		}

		/**
		 * Only an explicit "no" disables inspection; null or other values let openInspectionPage
		 * continue.
		 */
		private boolean isNotSupportInspection() {
			return "no".equals(carInfo.getIsSupportIns());
		}

		private void hideNoDataLayout() {
			noDataLayout.setVisibility(View.GONE);
		}

		private void showNoDataLayout() {
			noDataLayout.setVisibility(View.VISIBLE);
		}

		private void showHasDataLayout() {
			hasDataLayout.setVisibility(View.VISIBLE);
			noDetectionView.setVisibility(View.GONE);
		}

		private void showNoDetectionLayout() {
			hasDataLayout.setVisibility(View.GONE);
			noDetectionView.setVisibility(View.VISIBLE);
		}

		private void resetLayoutState() {
			noDetectionImage.setBackgroundDrawable(null);
			hasLoginRoot.setVisibility(View.VISIBLE);
			noLoginLayout.setVisibility(View.GONE);
		}

		private void showNoLoginLayout() {
			hasLoginRoot.setVisibility(View.GONE);
			noLoginLayout.setVisibility(View.VISIBLE);
		}

		/**
		 * Does nothing until obdInfo is set; a car whose isRegObd is "no" gets the install-box
		 * dialog instead of the report screen.
		 */
		final void startDetectionReport() {
			Analytics.onEvent(getContext(), "FileIntelligenceInspecting");
			if (obdInfo != null) {
				if (obdInfo.getIsRegObd().equals("no")) {
					showInstallBoxDialog();
				} else {
					CarExaminingReportActivity.start(getActivity(), obdInfo);
				}
			}
		}

		/**
		 * Cities marked "no" only get a toast. With skipLogin the URL comes from
		 * getInspectionNoDateUrl, otherwise from the inspection status, left as an empty string
		 * when there is no status.
		 */
		void openInspectionPage(boolean skipLogin) {
			if (carInfo == null) {
				return; 
			}
			if (isNotSupportInspection()) {
				ToastUtil.showToastDefault("您所在城市暂未开通上门检测，敬请期待！");
			} else {
				String url = "";
				if (skipLogin) {
					url = carInfo.getInspectionNoDateUrl();
				} else {
					MaintainArchInfos.InspectionStatus status = carInfo.getInspectionStatus();
					if (status != null) {
						url = status.getInspectionUrl();
					}
				}
				WebViewDownInActivity.start(getContext(), url);
			}
		}

		/**
		 * Uses the session's current car code rather than the lastCarCode snapshot.
		 */
		private void loadCarIssues() {
			ApiClient.SINGLETON.requestObdDetection(UserSessionManager.getCarCode(), 
					new ObdDetectionHandler(this));
		}
		
		//当转动饼状图后，更新数字
		final void updateQtCounts() {
			// No selection (-1) is treated as slice 1.
			int pieIndex = pieChart.getSelectedIndex();
			if (pieIndex == -1) {
				pieIndex = 1;
			}

			for (int i = 0; i < qtTextViews.length; i++) {
				TextView qtText = qtTextViews[i];
				// Slice p reads list index (p % 6 - 1) % 6 with -1 wrapped to 5, the item one
				// place before p. Example: selected slice 3 fills qt3, qt4, qt5, qt6, qt1, qt2
				// from indices 2, 3, 4, 5, 0, 1; slice 0 or 6 reads index 5.
				MaintainArchInfos.DetailIssue issue = getDetailIssue2(((pieIndex % 6 - 1) % 6 == -1 ? 5:
					(pieIndex % 6 - 1) % 6) /*非0智能项在服务器返回列表中的位置*/);
				// Zero or negative counts hide the label.
				if (Integer.valueOf(issue.getDetailIssueCount()) > 0) {
					qtText.setVisibility(View.VISIBLE);
					qtText.setText(issue.getDetailIssueCount());
				} else {
					qtText.setVisibility(View.GONE);
				}
				pieIndex++;
			}
		}

		void setQtViewsVisible(boolean visible) {
			for (int i = 0; i < qtTextViews.length; i++) {
				TextView qtText = qtTextViews[i];
				qtText.setVisibility(visible ? View.VISIBLE : View.GONE);
			}
		}

		//按位置获取DetailIssue
		MaintainArchInfos.DetailIssue getDetailIssue2(int notIntelligenceIndx) {
			// Returns null when the list is null or empty; an index at or past the list size
			// throws IndexOutOfBoundsException. Needs carInfo and its CarIssues to be set.
			MaintainArchInfos.DetailIssue issue = null;
			List<MaintainArchInfos.DetailIssue> issueList = carInfo.getCarIssues().getDetailIssue();

			if (issueList != null && issueList.size() >= 1) {
				issue = issueList.get(notIntelligenceIndx);
			}

			return issue;
		}

		/**
		 * Returns early while a request is in flight. A fresh load asks for page 0 with the
		 * progress dialog; loading more asks for currentPage + 1 without it. Pages hold 10 items
		 * and the category sent is selectedIssue's itemType, so selectedIssue must be set first.
		 */
		void loadIssueList(boolean requestMore) {
			if (requesting) { 
				return;
			}

			requesting = true;

			ensureRequestCallback();

			int nextPage = 0;
			if (requestMore) {
				nextPage = Integer.valueOf(currentPage) + 1;
			} else {
				requestCallback.showProgressDialog(getActivity());
			}
			// Kept for onListLoadComplete, which shows it as the last refresh time.
			lastRequestTime = System.currentTimeMillis();
			String pageNumber = String.valueOf(nextPage);
			ApiClient.SINGLETON.requestCarTestList(lastCarCode, selectedIssue.getItemType(), "1", pageNumber, "10", requestCallback);
		}

		/**
		 * One CarTestListHandler is created lazily and reused for every page request.
		 */
		private void ensureRequestCallback() {
			if (requestCallback == null) {
				requestCallback = new CarTestListHandler(this);
			}
		}

		/**
		 * A missing or empty page hides the list and shows a message naming the selected category.
		 * Otherwise the adapter contents are replaced and the page number and page count are
		 * stored for hasNextPage.
		 */
		final void showIssueList(EntityList<CarTestInfo> carTestList) {
			if (isListEmpty(carTestList)) {
				issueList.setVisibility(View.GONE);
				noQtText.setVisibility(View.VISIBLE);
				noQtText.setText(getCategoryName(Integer.valueOf(selectedIssue.getItemType())) + "模块暂无需要处理的项目");
				return;
			} else {
				noQtText.setVisibility(View.GONE);
				issueList.setVisibility(View.VISIBLE);
				currentPage = Integer.valueOf(carTestList.getPage());
				totalPages = Integer.valueOf(carTestList.getTotalPages());

				adapter.setCarTests(carTestList);
			}
		}

		/**
		 * Adds a later page to the adapter and advances currentPage; totalPages keeps the value
		 * stored by showIssueList.
		 */
		final void appendIssues(EntityList<CarTestInfo> carTestList) {
			currentPage = Integer.valueOf(carTestList.getPage());

			adapter.addCarTests(carTestList.getItems());
		}

		final void onListLoadComplete(EntityList<CarTestInfo> carTestList) {
			issueList.b();
			issueList.a();
			// Shows lastRequestTime formatted as HH:mm:ss.
			issueList.a(DateUtils2.formatDateTimeWithPattern(lastRequestTime, "HH:mm:ss"));
			updateLoadMoreText(carTestList);
		}

		private void updateLoadMoreText(EntityList<CarTestInfo> carTestList) {
			if (carTestList != null && adapter != null) {
				// Loaded versus total items, e.g. "(20/35)" after two pages of 10 out of 35.
				String countText = "(" + adapter.getCount() + "/" + carTestList.getTotalCount() + ")";
				// When no page remains, the count text is prefixed with a completion message.
				if (hasNextPage()) {
					issueList.b(countText);
				} else {
					issueList.c("加载完毕" + countText);
					issueList.b(false);
					issueList.c(false);
				}
			}
		}

		final void setPullEnabled(boolean enabled) {
			if (enabled) {
				issueList.a(true, true);
			} else {
				issueList.a(false, true);
			}
		}

		/**
		 * Pages count from 0: with totalPages 3, pages 0 and 1 have a next page and page 2 does
		 * not.
		 */
		final boolean hasNextPage() {
			return currentPage + 1 < totalPages;
		}

		/**
		 * Page 0 is the first page, matching the page loadIssueList sends on a fresh load.
		 */
		final boolean isFirstPage(EntityList<CarTestInfo> carTestList) {
			return Integer.valueOf(carTestList.getPage()) == 0;
		}

		/**
		 * A null list, null items or zero items all count as empty.
		 */
		private boolean isListEmpty(EntityList<CarTestInfo> carTestList) {
			return carTestList == null || carTestList.getItems() == null
					|| carTestList.getItems().size() <= 0;
		}

		private void showInstallBoxDialog() {
			DialogUtils.showDialog(getActivity()).showTitle("检测失败")
					.setMessage("你尚未安装车载盒子，无法进行智能检测！")
					.setOkButton("购买盒子").setCancelButton("取消")
					.setCallback(new MaintainArchivesDialogListener(this));
		}

	}
}
