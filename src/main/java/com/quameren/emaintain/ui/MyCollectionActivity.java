/*
 * Shows the user's collections by placing a NewsCollectionFragment in the container. The title's
 * right button toggles an edit flag, and the new value is pushed to the fragment while it is the
 * current one. Because currentFragment is compared by identity, only the fragment created in
 * onCreate counts as shown.
 */
package com.quameren.emaintain.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.fragment.NewsCollectionFragment;

/**
 *我的收藏页面
 */
public class MyCollectionActivity extends BaseBackTitleActivity {
	
	private Fragment currentFragment;
	private NewsCollectionFragment newsFragment;
	protected boolean editMode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		
		newsFragment = new NewsCollectionFragment();
		
		// isNewsFragmentShown compares against this reference, so it must point at the same
		// instance that was placed in the container.
		currentFragment = newsFragment;
		ft.replace(R.id.mycollection_container, newsFragment);
		ft.commit();
	}

	@Override
	protected void setTitleViews() {
		title = "我的收藏";
		// Only the label is set here; the button's visibility is left to setRightBtnVisible.
		titleRightBtn.setText("编辑");

	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_mycollection);
	}

	@Override
	protected void onTitleRightBtnClick() {
		// The flag is flipped first, so the fragment receives the new mode. For example, the first
		// tap sets editMode to true and passes true.
		if(!editMode){
			enterEditMode();
		}else{
			exitEditMode();
		}
		
		if(isNewsFragmentShown()){
			newsFragment.setEditMode(editMode); 
		}
	}

	public void enterEditMode() {
		titleRightBtn.setText("完成");
		editMode = true;
	}

	public void exitEditMode() {
		titleRightBtn.setText("编辑");
		editMode = false;
	}
	
	public boolean isNewsFragmentShown(){
		return currentFragment == newsFragment;
	}

	public void setRightBtnVisible(boolean b) {
		titleRightBtn.setVisibility(b?View.VISIBLE:View.GONE);
	}

}
