/*
 * Shows the user's garage: a list of cars, an add-car row and a title button that toggles edit
 * mode. CarportView inflates the layout and builds carAdapter while setContentView runs, and
 * loadCars in onCreate needs both contentView and carAdapter to exist by then. A logged-in user's
 * cars come from ApiClient.getCarList through a fresh CarportCarListHandler; otherwise only the
 * session's main car is listed. Results returned from child screens trigger a reload when they
 * report a car change.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.CarDetailListHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.CarportAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

import java.util.LinkedList;

/**
 * 车库页面
 *
 */
public class CarportActivity extends BaseBackTitleActivity {
	
    public static final String EXTRA_IS_ADD_CAR = "IS_ADD_CAR";

    /**
     * Request codes for the add-car and car-detail screens; RESULT_CAR_CHANGED is a custom result
     * code that child screens return.
     */
    public static final int REQUEST_ADD_CAR = 1;
    public static final int REQUEST_CAR_DETAIL = 1000; // 车辆详情
    
    public static final int RESULT_CAR_CHANGED = 15; // 结果码：车辆数据发生了变化

	public static final int DEFAULT_PAGE_SIZE = 10;

	public static final String EXTRA_CAR_DETAIL = "cardetail";

	CarportAdapter carAdapter; // 车辆适配器
	ListView carListView; // 车辆列表

	private LinearLayout addCarLayout; // 添加车辆布局
	private CarportView contentView; // 页面内容布局
	LinkedList<CarDetail> carList; // 车辆详情列表
	// 编辑模式，默认为false
	boolean editMode = false;
	// 添加车辆点击监听器
	View.OnClickListener addCarClickListener = new CarportAddCarClickListener(this);
	// 车辆选择监听器
	CarportAdapter.OnCarSelectListener carAdapterListener = new CarportCarSelectListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadCars();
	}

	@Override
	protected void setContentView() {
		contentView = new CarportView(this);
		setContentView(contentView);
	}

    /**
     * 获取车辆信息
     */
    private void loadCars() {
        if (UserSessionManager.isLoggedIn()) {
            // A new handler is built for each load before it is passed to the request.
            contentView.createRequest();
            ApiClient.SINGLETON.getCarList(UserSessionManager.getCustomerId(), contentView.carRequestCallback);
        } else {
            // 未登录时只显示主车信息
            CarDetail carDetail = UserSessionManager.getMainCarDetail();
            Log.i("CarportActivity==","carDetail===="+ carDetail.toString());
            LinkedList<CarDetail> carList = new LinkedList<CarDetail>();
            carList.add(carDetail);
            carAdapter.setCarList(carList);
            carListView.setAdapter(carAdapter);
        }
    }

	@Override
	protected void setTitleViews() {
		titleRightBtn.setVisibility(View.VISIBLE);
		titleRightBtn.setText("编辑");
		title = "车库"; 
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // 在页面返回时，当车辆发生了变化后自动刷新页面
        if (resultCode == RESULT_CAR_CHANGED) {
            contentView.carRequestCallback.showProgressDialog(this);
            ApiClient.SINGLETON.getCarList(UserSessionManager.getCustomerId(), contentView.carRequestCallback);
        }
        // The detail screen returning RESULT_OK goes through loadCars instead, which also covers
        // the logged-out case.
        if (requestCode == REQUEST_CAR_DETAIL && resultCode == RESULT_OK) {
            loadCars();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onTitleRightBtnClick() {
        // Flips between the edit and done labels and puts the adapter into or out of edit mode to
        // match.
        if (editMode) {
            titleRightBtn.setText("编辑");
            carAdapter.setInEditMode(false);
            editMode = false;
        } else {
            titleRightBtn.setText("完成");
            carAdapter.setInEditMode(true);
            editMode = true;
        }
        // Redraws the rows so they switch to or from their edit-mode appearance.
        carAdapter.notifyDataSetChanged();
    }
	
	class CarportView extends FrameLayout {
		final CarportActivity activity = CarportActivity.this;
		CarDetailListHandler carRequestCallback; // 车库列表页请求回调
        boolean showingError; // 是否正在显示加载错误
		public CarportView(Context context) {
			super(context);
            initViews();
            initAdapter();
		}
		
        private void initViews() {
            View.inflate(CarportActivity.this, R.layout.activity_carport, this);
            carListView = (ListView) findViewById(R.id.carport_lv);
            addCarLayout = (LinearLayout) findViewById(R.id.add_car_ll);
        }

        private void initAdapter() {
            carAdapter = new CarportAdapter(CarportActivity.this);
            carAdapter.setOnCarSelectListener(carAdapterListener);
            addCarLayout.setOnClickListener(addCarClickListener);
        }
        
		/**
		 * Passing this view lets the handler reach showLoadError and the activity's list fields.
		 */
		private void createRequest() {
			carRequestCallback = new CarportCarListHandler(this, CarportActivity.this);
		}
		
        /**
         * 显示加载错误
         */
        final void showLoadError() {
            // Marks the error state and shows the shared error layout, whose retry listener
            // receives this view.
            showingError = true;
            CommLoadErrLayout.showIn(CarportActivity.this, new CarportLoadRetryListener(this));
        }

	}
}
