/*
 * Shows a grid of province abbreviation characters with a close button. Grid item clicks and the
 * close click go to listener objects built from this view. The static list of single-entry maps is
 * built once, and every instance's adapter receives that same list. Callers set the callback and
 * select listener; selectProvince passes a chosen name to the adapter to mark it.
 */
package com.quameren.emaintain.ui.cv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.adapter.ProvinceAdapter;
import com.quameren.emaintain.ui.callback.ProvinceCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProvincePadView extends RelativeLayout {

	/**
	 * The array order is the grid order; each entry becomes one map under the key province_name.
	 */
	public static final String[] provinceNames = { "京", "沪", "粤", "苏", "浙", "鲁",
			"晋", "冀", "豫", "川", "渝", "辽", "吉", "黑", "皖", "鄂", "湘", "赣", "闽",
			"陕", "甘", "宁", "蒙", "津", "贵", "云", "桂", "琼", "青", "新", "藏" };
	private static final List<Map<String, String>> provinceMaps;

	static {
		// Built once at class load, so every pad gets the same list instead of building its own.
		provinceMaps = new ArrayList<Map<String, String>>();
		for (int index = 0; index < provinceNames.length; index++) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("province_name", provinceNames[index]);
			provinceMaps.add(map);
		}
	}

	private GridView provinceGrid;

	private ImageView closeButton;

	ProvinceCallback callback;

	ProvinceSelectListener selectListener;

	/**
	 * Field initialisers run before the constructor body, so both listeners exist when initView
	 * attaches them.
	 */
	private OnClickListener closeClickListener = new ProvinceCloseClickListener(
			this);

	private AdapterView.OnItemClickListener itemClickListener = new ProvinceItemClickListener(
			this);

	ProvinceAdapter provinceAdapter;

	public ProvincePadView(Context context) {
		super(context);
		initView();
	}

	public ProvincePadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ProvincePadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		inflate(getContext(), R.layout.cv_province_select_dialog, this);
		provinceGrid = (GridView) findViewById(R.id.province_gridview);
		closeButton = (ImageView) findViewById(R.id.province_close_btn);
		provinceGrid.setOnItemClickListener(itemClickListener);
		closeButton.setOnClickListener(closeClickListener);
		// 省份
		provinceAdapter = new ProvinceAdapter(getContext());
		// The adapter is filled before it is attached, so the grid shows every province from its
		// first layout.
		provinceAdapter.setProvinces(provinceMaps);
		provinceGrid.setAdapter(provinceAdapter);
	}

	public void setCallback(ProvinceCallback callback) {
		this.callback = callback;
	}

	public void setSelectListener(ProvinceSelectListener selectListener) {
		this.selectListener = selectListener;
	}

	/**
	 * The name should match an entry of provinceNames; the adapter decides how the selection is
	 * marked.
	 */
	public void selectProvince(String item) {
		provinceAdapter.setSelectedProvince(item);
	}

}
