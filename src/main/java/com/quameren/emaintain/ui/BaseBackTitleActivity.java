/*
 * Sets up the window title bar before a subclass supplies its content. onCreate requests either a
 * custom title or no title, runs the superclass onCreate and calls the subclass setContentView;
 * with a title bar it then installs mTitleViewResId and either wires the default title views or
 * calls initCustomTitleViews. setShowTitleBar and setCustomTitleView only take effect if called
 * before onCreate, since onCreate reads both flags once.
 */
package com.quameren.emaintain.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.widget2.XTextView;

/**
 * 
 * 带返回按钮、标题和右侧按钮的Activity基类
 * */
public abstract class BaseBackTitleActivity extends BaseActivityManager {

	protected int mTitleViewResId = R.layout.comm_title_bar; // 默认
	protected boolean isCustomTitleView; // 是否个性化定制标题view
	// 默认标题Title
	protected TextView commTitleLeftTV; // 默认标题左侧文字
	protected XTextView titleTV;
	protected ImageView backIMG; // 默认标题左侧返回按钮
	protected TextView titleRightBtn; // 默认标题右侧按钮
	protected TextView titleRightTV;
	protected ImageView titleRightIMG;
	protected ImageView titleRight2IMG;
	protected String title; // 标题
	protected TextView titleNeighborBtn;

	protected boolean isShowTitleBar = true; // 是否显示标题栏

	/** 是否显示标题栏 */
	public void setShowTitleBar(boolean isShowTitleBar) {
		this.isShowTitleBar = isShowTitleBar;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before any content is set, which is why it precedes
		// setContentView in both branches.
		if (isShowTitleBar) {
			// 使用自定义标题栏
			requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
			super.onCreate(savedInstanceState);
			setContentView();
			
			// 设置标题栏布局
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, mTitleViewResId);
			// The default views are looked up only after setFeatureInt has put the title layout
			// into the window.
			if(isCustomTitleView == false){	// 没有自定义标题Title
				initDefaultTitleView();
			} else {	// 自定义标题Title,调用该接口
				initCustomTitleViews();
			}
		} else {
			// 没有title
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			super.onCreate(savedInstanceState);
			setContentView();
		}
	}
	
	// 初始化默认的Title
	private void initDefaultTitleView(){
		commTitleLeftTV = (TextView) findViewById(R.id.comm_titlebar_left_tv);
		titleTV = (XTextView)  findViewById(R.id.comm_titlebar_title);
		backIMG = (ImageView) findViewById(R.id.comm_titlebar_back);
		titleRightBtn = (TextView) findViewById(R.id.comm_titlebar_rbtn);
		titleRightTV = (TextView) findViewById(R.id.comm_titlebar_rtv);
		titleRightIMG = (ImageView) findViewById(R.id.comm_titlebar_rimg);
		titleRight2IMG = (ImageView) findViewById(R.id.comm_titlebar_rimg2);
		titleNeighborBtn = (TextView) findViewById(R.id.comm_titlebar_title_neighbor);
		// 设置标题
		setTitleViews();
		titleTV.setText(title);
		titleRightBtn.setOnClickListener(onClickListener);
		backIMG.setOnClickListener(onClickListener);
		titleNeighborBtn.setOnClickListener(onClickListener);
		commTitleLeftTV.setOnClickListener(onClickListener);
	}

	/**
	 * One listener instance handles the right button, back image, neighbour button and left text.
	 */
	private android.view.View.OnClickListener onClickListener = new BaseBackTitleClickListener(this);

	/**
	 * 返回按钮点击
	 */
	protected void onClickBackBtn() {
		finish();
	}

	/**
	 * 设置自定义标题Title
	 */
	protected void setCustomTitleView(int customTitleResId){
		isCustomTitleView = true;
		mTitleViewResId = customTitleResId;
	}
	
	/**
	 * 标题Title右侧按钮点击跳转处理
	 */
	protected void onTitleRightBtnClick() {
	}
	
	/**
	 * 标题左侧按钮点击跳转处理
	 */
	protected void onLeftBtnClick(){
	}

	/**
	 * 标题中间栏点击跳转处理
	 */
	protected void onTitleNeighborClick() {
	}

	/**
	 * 设置标题Title
	 */
	abstract protected void setTitleViews();

	/**
	 * 初始化Title的控件
	 */
	protected void initCustomTitleViews() {
	}

	abstract protected void setContentView();

	/**
	 * 设置标题的文字
	 */

	protected void setBackActivityTitle(String title) {
		String name = title;
		// Names longer than 10 characters are cut to 9 plus "...", e.g. "abcdefghijkl" becomes
		// "abcdefghi..."; titleTV stays null when the default title view was not set up, so the
		// text is then dropped.
		if (!TextUtils.isEmpty(name) && name.length() > 10) {
			name = name.substring(0, 9) + "...";
		}
		if (titleTV != null) {
			titleTV.setText(name);
		}
	}

	// 隐藏返回按钮
	protected void setBackBtnVisibale(boolean isShow) {
		backIMG.setVisibility(View.INVISIBLE);
	}

}
