/*
 * Custom view that inflates a layout holding a list of phone numbers and a cancel button, and
 * attaches a listener object to each; both listener objects are built from this view. A caller
 * passes the hosting dialog to setDialog and the numbers to setPhoneData. setPhoneData stores the
 * numbers and the order name in package-visible fields, then builds a new adapter for the list.
 */
package com.quameren.emaintain.ui.cv;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.quameren.emaintain.R;

public class CvTelephoneList extends RelativeLayout {

	private ListView telephoneList;
	
	private Button cancelButton;
	
	Dialog dialog;
	
	String orderName;
	
	String [] phoneNumbers;
	
	Context context;
	
	/**
	 * Field initialisers run before the constructor body, so both listeners already exist when
	 * initView attaches them.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new PhoneItemClickListener(this);
	
	private OnClickListener cancelClickListener = new PhoneCancelClickListener(this);

	public CvTelephoneList(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public CvTelephoneList(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public CvTelephoneList(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	private void initView() {
		inflate(getContext(), R.layout.cv_telephone_list_dialog, this);
		telephoneList = (ListView) findViewById(R.id.bussdetail_doorder_phonelv);
		cancelButton = (Button) findViewById(R.id.bussdetail_doorder_cancel);
		telephoneList.setOnItemClickListener(itemClickListener);
		cancelButton.setOnClickListener(cancelClickListener);
	}
	
	/**
	 * Builds a new adapter from the current array on every call; each row inflates
	 * lv_item_phone_order and shows one number in its bussdetail_lv_phone_order text view.
	 */
	private void updateAdapter() {
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(),
				R.layout.lv_item_phone_order,
				R.id.bussdetail_lv_phone_order,
				this.phoneNumbers);
		this.telephoneList.setAdapter(arrayAdapter);
	}
	
	public void setDialog(Dialog dialog) {
		this.dialog = dialog;
	}
	
	/**
	 * 设置要显示的电话列表
	 * @param phoneNumbers
	 */
	public void setPhoneData(String [] phoneNumbers, String orderName) {
		this.phoneNumbers = phoneNumbers;
		this.orderName = orderName;
		// The list stays empty until this is called, because the constructors never set an
		// adapter.
		updateAdapter();
	}
}
