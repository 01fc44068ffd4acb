/*
 * Phone-number list panel for a dialog. The constructor inflates the layout and attaches the item
 * and cancel handlers; setPhoneList then stores the numbers and title and rebuilds the list. The
 * phones, title, cancelable flag, dialog and context fields are package-visible so the handler
 * classes can read them; setDialog stores the host Dialog for that use.
 */
package com.quameren.emaintain.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.quameren.emaintain.R;

public class DCV_TelephoneList extends RelativeLayout {
	
	public static final String TAG = "CvTelephoneList";

	private ListView listView;
	private Button cancelButton;
	
	private AdapterView.OnItemClickListener itemClickListener = new TelephoneListItemClickListener(this);
	private OnClickListener cancelClickListener = new TelephoneListClickListener(this);
	
	String[] phones;
	String title;
	boolean cancelable;
	Dialog dialog;
	//当前所属的上下文
	Context context;
	public DCV_TelephoneList(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	public DCV_TelephoneList(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public DCV_TelephoneList(Context context) {
		super(context);
		this.context = context;
		initViews();
	}
	
	private void initViews() {
		View.inflate(getContext(), R.layout.cv_telephone_list_dialog, this);
		
		// Each handler is built with this view as its argument, which lets it reach the fields set
		// through the setters.
		listView = (ListView) findViewById(R.id.bussdetail_doorder_phonelv);
		cancelButton = (Button) findViewById(R.id.bussdetail_doorder_cancel);
		listView.setOnItemClickListener(itemClickListener);
		cancelButton.setOnClickListener(cancelClickListener);
	}
	
	/**
	 * 设置电话列表
	 * @param phones
	 */
	public void setPhoneList(String[] phones, String title) {
		this.phones = phones;
		this.title = title;
		refreshList();
	}
	
	/**
	 * 设置是否可取消显示
	 * @param cancelable
	 */
	public void setCancelable(boolean cancelable) {
		// The flag is only stored here; nothing in this class applies it to a dialog.
		this.cancelable = cancelable;
	}
	
	/**
	 * 设置当前依附着的对话窗口对象
	 * @param dialog
	 */
	public void setDialog(Dialog dialog) {
		this.dialog = dialog;
	}
	
	/**
	 * Each call replaces the list's adapter with a new ArrayAdapter over the current array. It
	 * uses one lv_item_phone_order row per number and shows the number in that row's
	 * bussdetail_lv_phone_order text view.
	 */
	private void refreshList() {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
				R.layout.lv_item_phone_order, R.id.bussdetail_lv_phone_order, phones);
		listView.setAdapter(adapter);
	}
	

}
