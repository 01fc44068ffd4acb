/*
 * Avatar picker that shows the six drawables in headIcons in a grid through ChooseHeadAdapter and
 * hands taps to HeadItemClickListener, which receives this activity. The array order fixes the
 * order of the choices given to the adapter.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.GridView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.adapter.ChooseHeadAdapter;

public class ChooseHeadActivity extends BaseBackTitleActivity {

	public static final String TAG = ChooseHeadActivity.class.getSimpleName();
	public static final int headIcons[] = {R.drawable.user_head_0,R.drawable.user_head_1,R.drawable.user_head_2,R.drawable.user_head_3,R.drawable.user_head_4,R.drawable.user_head_5 };
	@Override
	protected void setTitleViews() {
		title = "选择头像";
	}

	@Override
	protected void setContentView() {
		headView = new ChooseHeadView(this, this);
		setContentView(headView);
	}
	
	GridView gridView;
	
	ChooseHeadAdapter headAdapter;

	private Context context;
	private ChooseHeadView headView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context = this;
		
		headAdapter = new ChooseHeadAdapter(context); 
        headAdapter.setImageResIds(headIcons);  
        // gridView is used without a null check, so it must already be assigned by the time
        // super.onCreate returns.
        gridView.setAdapter(headAdapter); 
        gridView.setOnItemClickListener(new HeadItemClickListener(this)); 
	}
}
