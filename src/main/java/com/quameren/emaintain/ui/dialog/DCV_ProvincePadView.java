/*
 * Province-abbreviation picker panel. It inflates a grid, fills it from a shared list built once
 * from PROVINCE_NAMES, and routes grid taps and the close icon to separate listener objects that
 * receive this view. The selection listener and the CommonDialog stored here are package-visible
 * so those listener classes can read them; callers set them through the two setters.
 * selectProvince forwards to the adapter, which exists once any constructor has run.
 */
package com.quameren.emaintain.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.adapter.ProvinceAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DCV_ProvincePadView extends RelativeLayout {
	
	public static final String TAG = "ProvincePadView";
	
	/**
	 * This order is the grid order, because PROVINCES is built by walking this array from index 0.
	 */
	public static final String[] PROVINCE_NAMES = {"京","沪","粤","苏","浙","鲁","晋","冀","豫",
		"川","渝","辽","吉","黑","皖","鄂","湘","赣","闽","陕","甘","宁","蒙","津","贵","云","桂","琼","青","新","藏"};
	
	/**
	 * Each entry is a one-key map under province_name, the shape handed to ProvinceAdapter; it is
	 * built once per class load and shared by every instance.
	 */
	private static final List<Map<String, String>> PROVINCES = new ArrayList<Map<String,String>>();
	
	static {
		for(int i = 0; i<PROVINCE_NAMES.length; i++) {
			Map<String, String> pro = new HashMap<String, String>();
			pro.put("province_name", PROVINCE_NAMES[i]);
			PROVINCES.add(pro);
		}
	}
	
	private GridView gridView;

	private ImageView closeButton;
	
	/**
	 * Both listeners are field initializers, so they exist before the constructor calls initViews,
	 * which attaches them.
	 */
	private OnClickListener closeClickListener = new ProvincePadCancelListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new ProvincePadItemClickListener(this);
	ProvinceAdapter adapter;
	ProvinceSelectListener listener;
	CommonDialog dismissListener;

	public DCV_ProvincePadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	public DCV_ProvincePadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public DCV_ProvincePadView(Context context) {
		super(context);
		initViews();
	}
	
	public void selectProvince(String province) {
		// Valid only after initViews has created the adapter; every constructor does that.
		adapter.setSelectedProvince(province);
	}
	
	private void initViews() {
		View.inflate(getContext(), R.layout.cv_province_select_dialog, this);
		
		gridView = (GridView) findViewById(R.id.province_gridview);
		closeButton = (ImageView) findViewById(R.id.province_close_btn);
		
		gridView.setOnItemClickListener(itemClickListener);
		closeButton.setOnClickListener(closeClickListener);
		
		adapter = new ProvinceAdapter(getContext());
		adapter.setProvinces(PROVINCES);
		gridView.setAdapter(adapter);
	}
	
	public void setProvinceSelectListener(ProvinceSelectListener l){
		listener = l;
	}

	public void setDismissListener(CommonDialog listener) {
		this.dismissListener = listener;
	}
	
	public interface ProvinceSelectListener {
		public void onProvinceSelected(String province);
	}

}
