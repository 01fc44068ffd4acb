/*
 * Hosts two tabbed fragments for one inspection project type: a need-handling list and a
 * not-need-handling list, switched by a radio group. The type arrives in the intent extra written
 * by start(). It is read while CarTestProgramView builds the layout, handed to each new fragment
 * as the string argument mType, and used to pick the title. Fragments are looked up by tag in the
 * support FragmentManager, so an attached fragment is shown again rather than rebuilt.
 * previousFragment tracks which one to hide on the next switch.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.fragment.BaseFragment;
import com.quameren.emaintain.ui.fragment.NeedHandleFragment;
import com.quameren.emaintain.ui.fragment.NotNeedHandleFragment;

/**
 * <p>Title: CarTestProgramActivity</p>
 * <p>Description: 车辆检测项目</p>
 */
public class CarTestProgramActivity extends BaseBackTitleActivity implements RadioGroup.OnCheckedChangeListener {

	public static final String EXTRA_TYPE = "type";
	private static final String CONTENT_NEED_TAG = "content_need";
	private static final String CONTENT_NOT_NEED_TAG = "content_not_need";
	
    /**
     * Holds 5 until initViews replaces it with the intent extra, which falls back to 0 when the
     * extra is absent.
     */
    private int projectType = 5;
	
	public static void start(Context context, int type) {
		Intent intent = new Intent(context, CarTestProgramActivity.class);
		intent.putExtra(EXTRA_TYPE, type);
		context.startActivity(intent);
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        setContentView(new CarTestProgramView(this));
    }
    
    public RadioGroup selectGroup;
    private RadioButton handledButton;
    private ImageView handledIcon,notHandledIcon;

    /**
     * currentFragment is the one being shown; previousFragment is hidden at the start of the next
     * showFragment call.
     */
    private BaseFragment currentFragment;
    private BaseFragment previousFragment;
    
    private void showDefaultFragment() {
        showFragment(CONTENT_NEED_TAG, projectType  + "");
    }
    
    /**
     * Finds the fragment by tag first. If none is attached, it creates the type matching the tag,
     * passes mType as its argument and places it in car_test_container under that tag; otherwise
     * it only shows the existing one. Hiding the previous fragment happens in the same
     * transaction, so both changes apply together.
     */
    private void showFragment(String fragmentTag, String mType) {
        // 先根据tag找
        currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if(previousFragment != null) {
            ft.hide(previousFragment);
        }
        if(null == currentFragment) {
            if (CONTENT_NEED_TAG.equals(fragmentTag)) {
                currentFragment = new NeedHandleFragment();
            } else if (CONTENT_NOT_NEED_TAG.equals(fragmentTag)) {
                currentFragment = new NotNeedHandleFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putString("mType",mType);
            currentFragment.setArguments(bundle);
            // 再添加一个新的Fragment
            ft.replace(R.id.car_test_container, currentFragment, fragmentTag);
        } else{
            ft.show(currentFragment);
        }
        // Remembered so the next call hides whatever is visible now, even when the same tab is
        // chosen again.
        previousFragment = currentFragment;

        // 提交更改事务
        ft.commitAllowingStateLoss();
    }
    
    @Override
    protected void setTitleViews() {
    	// Maps types 5 to 9 to their titles; any other value, including the 0 default for a
    	// missing extra, leaves title unchanged.
    	switch(projectType) {
    	case 5:
    		title = "常规项目"; 
    		break;
    	case 6:
    		title = "安全项目"; 
    		break;
    	case 7:
    		title = "寿命项目"; 
    		break;
    	case 8:
    		title = "舒适项目"; 
    		break;
    	case 9:
    		title = "美观项目"; 
    		break;
    	}
    }
    
    class CarTestProgramView extends FrameLayout {
    	
        public CarTestProgramView(Context context) {
            super(context);
            clearBackStack();
            initViews();
        }
        
        /**
         * 清除回退栈
         */
        private void clearBackStack() {
        	// Pops back to the first entry inclusively, which empties the whole back stack; a
        	// finishing activity is left alone.
        	if (isFinishing()) return;
        	// 回退栈为空时不做处理
            FragmentManager fm = getSupportFragmentManager();
            if(fm.getBackStackEntryCount() > 0) {
                fm.popBackStackImmediate(getSupportFragmentManager().getBackStackEntryAt(0).getId(),
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }

    	private void initViews() {
    		View.inflate(CarTestProgramActivity.this, R.layout.activity_car_test_program, this);
    		
    		// Must run before showDefaultFragment so the first fragment gets the type from the
    		// intent, e.g. extra 7 gives the argument mType "7".
    		projectType = getIntent().getIntExtra(EXTRA_TYPE,0);
    		
            selectGroup = (RadioGroup)findViewById(R.id.top_need_select_group);
            handledButton = (RadioButton)findViewById(R.id.handled_test_project_btn);
            // The click happens before the listener is attached, so it only checks the button and
            // does not run onCheckedChanged; the default fragment is shown explicitly at the end
            // of this method instead.
            handledButton.performClick();
            selectGroup.setOnCheckedChangeListener(CarTestProgramActivity.this);
            handledIcon = (ImageView)findViewById(R.id.car_select1);
            notHandledIcon = (ImageView)findViewById(R.id.car_select2);
            showDefaultFragment();
    	}
    	
    }

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		 // Swaps in the fragment for the checked button and shows only its indicator icon; the
		 // type passed along is the same for both tabs, and unknown ids do nothing.
		 switch (checkedId) {
         case R.id.handled_test_project_btn:
             showFragment(CONTENT_NEED_TAG,projectType  + "");
             handledIcon.setVisibility(View.VISIBLE);
             notHandledIcon.setVisibility(View.GONE);
             break;
         case R.id.not_handled_test_project_btn:
             showFragment(CONTENT_NOT_NEED_TAG,projectType  + "");
             notHandledIcon.setVisibility(View.VISIBLE);
             handledIcon.setVisibility(View.GONE);
             break;
	     }
	}
}
