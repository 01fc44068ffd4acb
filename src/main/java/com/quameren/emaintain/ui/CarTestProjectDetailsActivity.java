/*
 * Shows the details of one inspection item: icon, name, description, an action button and a paged
 * list of maintenance archive entries. The data is requested from ApiClient using the item and
 * option ids carried in the intent. DetailsView holds all page state and is built during
 * setContentView, which inflates the layout, registers the data-change receiver and starts the
 * first load. Request, list, click, retry and broadcast callbacks are separate classes that
 * receive the DetailsView and can reach its package-private methods. onRestart cancels an open
 * side dialog and reloads when the isChang extra was true; onDestroy unregisters the receiver.
 */
package com.quameren.emaintain.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarServiceinfo;
import com.quameren.emaintain.data.model.CarTestInfoItems;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.MaintainArchiveItem;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.MaintainArchiveHistoryAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.ui.dialog.CarTestServiceDialog;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.SolveProblemDialog;
import com.quameren.emaintain.utils.DateUtils2;

import java.util.List;

import me.maxwin.view.XListView;

/**
 * <p>Title: CarTestProjectDetailsActivity</p>
 * <p>Description: 车辆检测详情</p>
 */
public class CarTestProjectDetailsActivity extends BaseBackTitleActivity {

	public static final String EXTRA_INSPECTION_ITEM_ID = "inspectionItemId";
	public static final String EXTRA_ITEM_OPTION_ID = "itemOptionId";
	public static final String EXTRA_IS_CHANG = "isChang";
	public static final String EXTRA_IS_SHOW = "isShow";
	public static final String EXTRA_BUT_NAME = "but_name";
	public static final String EXTRA_IS_SELF = "isSelf";
	
	/**
	 * The Boolean arguments are stored as boolean extras; no button name extra is put here.
	 */
	public static void start(Context context, String inspectionItemId, String itemOptionId, Boolean isChang, Boolean isShow, Boolean isSelf) {
		Intent intent = new Intent(context, CarTestProjectDetailsActivity.class);
		intent.putExtra(EXTRA_INSPECTION_ITEM_ID, inspectionItemId);
		intent.putExtra(EXTRA_ITEM_OPTION_ID, itemOptionId);
		intent.putExtra(EXTRA_IS_CHANG, isChang);
		intent.putExtra(EXTRA_IS_SHOW, isShow);
		intent.putExtra(EXTRA_IS_SELF, isSelf);
		context.startActivity(intent);
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        contentView = new DetailsView(this);
        setContentView(contentView);
    }

    /**
     * Holds the side dialog opened by showOrderDialog so that onRestart can cancel it.
     */
    private CommonDialog dialog;
    /**
     * Kept so onRestart can read isChange and trigger loadData on the same view.
     */
    DetailsView contentView;
    
    @Override
    protected void setTitleViews() {
    	title = "详情";
    }
    
    class DetailsView extends FrameLayout {
        final CarTestProjectDetailsActivity activity = CarTestProjectDetailsActivity.this;

		private ImageView itemIconView;
		private TextView itemNameView;
		private TextView itemDescView;
		XListView serviceListView;
		private Button actionButton;
		/**
		 * Set by bindItem: true when the first sub-inspection log entry has event type "4".
		 */
		boolean needsSolve;
		MaintainArchiveHistoryAdapter adapter;
		/**
		 * refreshing records whether the request in flight asks for a next page; loading blocks
		 * overlapping requests.
		 */
		boolean refreshing = false;
		boolean loading = false;
		/**
		 * Time the last request was sent; onDataLoaded shows it as HH:mm:ss, so it reflects the
		 * request time rather than the response time.
		 */
		private long requestTime;
        CommLoadErrLayout errorLayout;
        boolean showingError;
        RelativeLayout detailLayout;
        boolean isChange;
        /**
         * Starts from the isShow extra and is cleared after the service dialog has opened once.
         */
        private boolean showService;
        boolean isSelf;
        /**
         * One handler instance serves every request from this view, both first-page loads and
         * next-page loads.
         */
        private BaseHttpHandler requestCallback = new CarTestDetailsHandler(this, CarTestProjectDetailsActivity.this) ;
        Context context;
        // 创建列表页的滑动监听
      	private XListView.IXListViewListener scrollListener = new CarTestListRefreshListener(this);
      	
        public DetailsView(Context context) {
            super(context);
            this.context = context;
            initViews();
            loadData(false, false);
        }

    	private void initViews() {
    		View.inflate(CarTestProjectDetailsActivity.this, R.layout.activity_car_test_project_details, this);
    		itemIconView = (ImageView)findViewById(R.id.car_item_icon);
    		itemNameView = (TextView)findViewById(R.id.car_item_mame);
    		itemDescView = (TextView)findViewById(R.id.car_item_decs);
    		actionButton = (Button)findViewById(R.id.car_item_bt);
    		// The initial label comes from EXTRA_BUT_NAME; bindItem later overwrites it in both of
    		// its branches.
    		actionButton.setText(getIntent().getStringExtra(EXTRA_BUT_NAME));
    		serviceListView = (XListView) findViewById(R.id.car_item_lv);
    		this.isChange = getIntent().getBooleanExtra(EXTRA_IS_CHANG,false);
    		this.showService = getIntent().getBooleanExtra(EXTRA_IS_SHOW,false);
    		this.isSelf = getIntent().getBooleanExtra(EXTRA_IS_SELF,false);
            errorLayout = (CommLoadErrLayout)findViewById(R.id.loaderr_lay);
            detailLayout = (RelativeLayout) findViewById(R.id.layout_car_detial);
            // Registering here ties the receiver to view construction; onDestroy is where it is
            // unregistered.
            registerDataReceiver();
    	}

    	/**
    	 * 加载检测项目详情数据
    	 * @param nextPage
    	 *            是否加载下一页
    	 * @param silence
    	 *            是否进行静默加载
    	 */
    	void loadData(boolean nextPage, boolean silence) {
    		// While loading is true every call returns at once; nothing in this method resets it,
    		// so it stays true until cleared after the response.
    		if (loading) return;
    		loading = true;
    		refreshing = nextPage;

    		int page = 0;
    		if (nextPage) {
    			// Pages are zero-based strings: if the adapter's archive is on page "2", this
    			// requests page 3. A next-page load needs an existing adapter.
    			page = Integer.valueOf(adapter.getArchive().getPage()) + 1;
    		} else if (!silence) {
    			// The progress dialog appears only for a first-page load that is not silent;
    			// next-page loads never show it.
    			requestCallback.showProgressDialog(CarTestProjectDetailsActivity.this);
    		}

    		String inspectionItemId = getIntent().getStringExtra(EXTRA_INSPECTION_ITEM_ID);
    		String itemOptionId = getIntent().getStringExtra(EXTRA_ITEM_OPTION_ID);
    		
    		requestTime = System.currentTimeMillis();
    		// Asks for 15 entries per page, sending the page number as a string.
    		ApiClient.SINGLETON.getInspectionItemDetail(UserSessionManager.getCustomerId(),inspectionItemId,itemOptionId,page + "", "15", requestCallback);
    	}
    	
    	void bindItem(CarTestInfoItems item, boolean isFromCache) {
    		// The drawable is found by name, e.g. picId 12 looks up "ins12"; getIdentifier returns
    		// 0 when no such drawable exists.
    		int resId =  context.getResources().getIdentifier("ins" + item.getPicId(), "drawable", context.getPackageName());
    		itemIconView.setImageResource(resId);
    		itemNameView.setText(item.getInspectionName());
    		itemDescView.setText(item.getItemDesc());
    		List<CarServiceinfo> carInfoLists = item.getService();
    		// The order dialog opens at most once per screen: only when requested by the extra,
    		// when services exist, and never for cached data. Clearing showService prevents it
    		// from reopening on later binds.
    		if(showService && item.getService().size() != 0 && !isFromCache) {
    			showOrderDialog(carInfoLists, item.getInspectionItemId(),getIntent().getStringExtra(EXTRA_ITEM_OPTION_ID) ,isChange, isSelf);
    			showService = false;
    		}
    		// Without services there is nothing to offer, so the button is hidden.
    		if(item.getService().size() == 0){
    			actionButton.setVisibility(View.GONE);
    		}
    		// Requires at least one sub-inspection log item. Event type "4" switches the button to
    		// the solve style and text; any other type shows the shop-list style.
    		if("4".equals(item.getSubInspectionLog().getItems().get(0).getEventType())) {
                actionButton.setBackgroundResource(R.drawable.selector_orderlist_status_btn_bg);
    			actionButton.setText("立即解决此问题");
    			needsSolve = true;
    		}else {
                actionButton.setBackgroundResource(R.drawable.selector_orderlist_sendmsg_btn_bg);
    			actionButton.setText("查看维护此项目商家");
    			needsSolve = false;
    		}
    		// A new listener is attached on every bind, carrying the current service list and
    		// item.
    		actionButton.setOnClickListener(new CarTestProjectClickListener(this, carInfoLists ,item));
    	}

    	private CommonDialog serviceDialog;
    	void showServiceDialog(List<CarServiceinfo> carInfoLists) {
    		CarTestServiceDialog view = new CarTestServiceDialog(context,carInfoLists);
    		serviceDialog = DialogUtils.createDialog(context, view);
    		serviceDialog.setTitleVisible(false).show();
    	}
    	
    	final void sendServiceRequest(String shopInfoId, Context context, String inspectionItemId,String itemOptionId) {
    		// Self-handled items send event type "5"; otherwise "2" is sent.
    		String eventType = isSelf ? "5" : "2";
				ApiClient.SINGLETON.submitInspectionItemEvent(UserSessionManager.getCustomerId(),inspectionItemId, itemOptionId, shopInfoId, eventType,new CarTestBroadcastHandler(this ,context));
		}
    	final void showOrderDialog(List<CarServiceinfo> carInfoLists,String inspectionItemId,String itemOptionId, Boolean isShow, Boolean isSelf) {
  		  SolveProblemDialog solvrProblemDialog = new SolveProblemDialog(context,carInfoLists, inspectionItemId, itemOptionId, isShow, isSelf);
  	      // Opens as a side dialog with half dimming behind a transparent root, and is stored in
  	      // the activity's dialog field.
  	      dialog = DialogUtils.createSideDialog(context, solvrProblemDialog).setDimAmount(0.5f)
  	              .setRootBackgroundColor(context.getResources().getColor(R.color.transparent));
  	      dialog.show();
  		}
    	
      /**
       * 显示加载错误
       */
      final void showLoadError() {
          // Swaps the detail layout for the error layout; the retry listener receives this view so
          // it can start a new load.
          showingError = true;
          detailLayout.setVisibility(View.GONE);
          errorLayout.setVisibility(View.VISIBLE);
          errorLayout.setLoadErrorListener(new CarTestRetryListener(this));
      }
		/**
		 * 显示数据加载完毕
		 */
		private void onDataLoaded(EntityList<MaintainArchiveItem> data) {
			serviceListView.b();
			serviceListView.a();
			serviceListView.a(DateUtils2.formatDateTimeWithPattern(requestTime, "HH:mm:ss"));

			updateFooter(data);
		}

		/**
		 * 更新列表页脚
		 * 
		 * @param archive
		 */
		void updateFooter(EntityList<MaintainArchiveItem> archive) {
			if (archive == null || adapter == null) {
				return;
			}

			// Shows loaded versus total, e.g. 15 rows of 40 gives "(15/40)"; on the last page the
			// text is prefixed with the loaded-complete label.
			String footer = "(" + adapter.getCount() + "/" + archive.getTotalCount() + ")";
			if (hasNextPage(archive)) {
				serviceListView.b(footer);
			} else {
				footer = "加载完毕" + footer;
				serviceListView.c(footer);
			}
		}
		
		final boolean hasNextPage(EntityList<MaintainArchiveItem> archive) {
			// page is zero-based, so page "1" of totalPages "3" gives 2 < 3 (more pages), while
			// page "2" gives 3 < 3 (last page).
			int currentPage = Integer.valueOf(archive.getPage()) + 1;
			int totalPages = Integer.valueOf(archive.getTotalPages());
			return currentPage < totalPages;
		}

		final boolean isFirstPage(EntityList<MaintainArchiveItem> archive) {
			// Integer.valueOf yields an Integer, and comparing it with the int literal unboxes it,
			// so this is a value comparison.
			return Integer.valueOf(archive.getPage()) == 0;
		}
		final void showList(EntityList<MaintainArchiveItem> archive) {
			// An empty or null item list keeps whatever adapter and rows were already shown.
			if (isEmpty(archive)) {
				return;
			}
			// Each call builds a fresh adapter and reattaches it and the scroll listener, so
			// showList always starts the list over.
			setupList(hasNextPage(archive));
			adapter.setArchive(archive);
		}

		final void appendItems(EntityList<MaintainArchiveItem> data) {
			// Appends the new page's items to the existing list, then moves that combined list
			// into the new response. The adapter thereby gets the latest page number and totals
			// with all rows, e.g. 15 old + 15 new rows under page "1".
			List<MaintainArchiveItem> items = adapter.getArchive().getItems();
			items.addAll(data.getItems());
			data.setItems(items);
			adapter.setArchive(data);
		}

		@SuppressLint("NewApi")
		private void setupList(boolean hasNextPage) {
			adapter = new MaintainArchiveHistoryAdapter(CarTestProjectDetailsActivity.this);
			serviceListView.setOverScrollMode(OVER_SCROLL_NEVER);
			serviceListView.setAdapter(adapter);
			serviceListView.a(scrollListener);
		}

		private boolean isEmpty(EntityList<MaintainArchiveItem> data) {

			// Treats a null item list the same as an empty one.
			return data.getItems() == null || data.getItems().size() <= 0;
		}

		void stopListLoading(boolean hasNextPage) {
			if (hasNextPage) {
				serviceListView.a(true, true);
			} else {
				serviceListView.a(false, true);
			}
		}
    }
    
    @Override
    protected void onRestart() {
    	super.onRestart();
    	// Closes any side dialog left open before the activity was stopped.
    	if(dialog != null) {
    		dialog.cancel();
    	}
    	// Only screens opened with the isChang extra set to true reload on return, and they do so
    	// with a progress dialog.
    	if(contentView.isChange) {
    		contentView.loadData(false, false);
    	}
    }
    
    private BroadcastReceiver dataChangeReceiver = new CarTestDataChangeReceiver(this);
    
    /**
     * description: 注册广播
     */
    public void registerDataReceiver() {
  	    IntentFilter filter = new IntentFilter();
  	    // Only broadcasts with this exact action string reach dataChangeReceiver.
  	    filter.addAction("com.quameren.emaintain.ui.dialog.DCV_SolveProblem.datachang");
  	    registerReceiver(dataChangeReceiver, filter);
  	  }
  	  
  	  @Override
  	  public void onDestroy(){
  	    super.onDestroy();
  	    unregisterReceiver(dataChangeReceiver);
  	  }
}
