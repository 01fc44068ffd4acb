package com.quameren.emaintain.ui;

import android.os.Bundle;

public class CarServiceListActivity extends BaseBackTitleActivity {

	@Override
	protected void setTitleViews() {
		// Generic title for any serviceType outside 1 to 4. The type is the opener's
		// curServiceType, which setContentView put on MainActivity's static field.
		title = "服务";
		switch(MainActivity.serviceType){
		case 1:
			title = "洗车";
			break;
		case 2:
			title = "美容";
			break;
		case 3:
			title = "保养";
			break;
		case 4:
			title = "维修";
			break;
		}
	}
	
	private CarServiceListView serviceView;
	
	@Override
	protected void setContentView() {
		MainActivity.serviceType = getIntent().getIntExtra("curServiceType", MainActivity.serviceType);
		serviceView = new CarServiceListView(this,this);
		setContentView(serviceView);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
