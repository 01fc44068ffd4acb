/*
 * Shows two pages of records for one order, fetched by the order id passed in the intent, with
 * tabs that switch a ViewPager between them. onCreate binds the views, computes half the screen
 * width and sends the request, whose reply goes to FankuanJiluListCallback. initPager builds one
 * page fragment for each of hadChargedItems and toBeChargedItems and attaches the adapter and page
 * listener. The lists are handed to the fragments at construction, so they should be filled before
 * initPager runs.
 */
package com.quameren.emaintain.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.FankuanjiluItem;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.CarArchFragmentPagerAdapter;
import com.quameren.emaintain.ui.fragment.GasCardTaoCanFankuanjiluListFragment;
import com.quameren.emaintain.utils.PackageUtil;

import java.util.ArrayList;
import java.util.List;

public class GasCardTaocanFankuanJiluActivity extends BaseActivityManager {

	private static final String className = GasCardTaocanFankuanJiluActivity.class.getName();
    
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.gas_card_fankuan_back)
    ImageView gasCardFankuanBack;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.lay_title)
    RelativeLayout layTitle;
    @BindView(R.id.gas_card_fankuan_hadcharged)
    TextView gasCardFankuanHadcharged;
    @BindView(R.id.line_center)
    View lineCenter;
    @BindView(R.id.gas_card_fankuan_tobecharged)
    TextView gasCardFankuanTobecharged;
    @BindView(R.id.gas_card_cursor)
    ImageView gasCardCursor;
    @BindView(R.id.gas_card_fankuan_viewpager)
    ViewPager gasCardFankuanViewpager;
    
    /**
     * Extra key read by requestOrders; GasCardRechargeDetailsActivity reads the same literal.
     */
    public static final String ORDER_ID_KEY = "gas_card_orderid";
    
    /**
     * Half the display width in pixels, set in onCreate before the request is sent.
     */
    public float halfWidth = 0;
    List<FankuanjiluItem> toBeChargedItems = new ArrayList<FankuanjiluItem>();
    List<FankuanjiluItem> hadChargedItems = new ArrayList<FankuanjiluItem>();
    double hadChargedTotal = 0, toBeChargedTotal = 0;
    private ArrayList<Fragment> fragments;
    
    /**
     * One callback instance is created with the activity and used for the request.
     */
    private BaseHttpHandler responseCallback = new FankuanJiluListCallback(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {

    	// Must precede setContentView, as window features cannot be requested after content is
    	// added.
    	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gas_card_taocan_fankuanjilu);
        ButterKnife.bind(this);
     
        initCursorWidth();
        
        requestOrders();
    }
    
    private void requestOrders() {
    	// May be null if the extra is absent; it is passed to the API as it is.
    	String orderId = getIntent().getStringExtra(ORDER_ID_KEY);
    	
    	ApiClient.SINGLETON.getTaocanFankuanRecords(orderId, UserSessionManager.getCustomerId(), 
    			
    			responseCallback);
    }

	void initPager() {

		fragments = new ArrayList<Fragment>();

		GasCardTaoCanFankuanjiluListFragment hadChagedFragment = new GasCardTaoCanFankuanjiluListFragment(
				hadChargedItems);
		GasCardTaoCanFankuanjiluListFragment tobeChagedFragment = new GasCardTaoCanFankuanjiluListFragment(
				toBeChargedItems);
		
		// Page 0 is the had-charged list and page 1 the to-be-charged list; onClick relies on this
		// order.
		fragments.add(hadChagedFragment);
		fragments.add(tobeChagedFragment);
		
		
		FragmentManager mFragmentManager = getSupportFragmentManager();
		
		gasCardFankuanViewpager.setAdapter(new CarArchFragmentPagerAdapter(mFragmentManager, fragments));
		gasCardFankuanViewpager.addOnPageChangeListener(new GasCardCursorPageListener(this));
		// Starts on the had-charged page.
		gasCardFankuanViewpager.setCurrentItem(0);
		
	}
 
    private void initCursorWidth() {
    	DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // widthPixels / 2 is integer division done before widening to float: a 1081-pixel width
        // gives 540.0, not 540.5.
        halfWidth = metrics.widthPixels / 2;
    }
    
    @Override
	public void finish() {
		// Same task-count check as the other gas card screens: with fewer than two activities
		// counted, restartApp runs first.
		if (PackageUtil.getTaskActivityCount(getApplication(), "com.quameren.emaintain") < 2) {
			EmaintainApp.restartApp();
		}
		
		super.finish();
	}
    
    @OnClick({R.id.gas_card_fankuan_back, R.id.gas_card_fankuan_hadcharged, R.id.gas_card_fankuan_tobecharged})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.gas_card_fankuan_back:
            	finish();
                break;
            case R.id.gas_card_fankuan_hadcharged:
                // Tab clicks select the page by index, matching the order set up in initPager.
                gasCardFankuanViewpager.setCurrentItem(0);
                break;
            case R.id.gas_card_fankuan_tobecharged:
                gasCardFankuanViewpager.setCurrentItem(1);
                break;
        }
    }
}
