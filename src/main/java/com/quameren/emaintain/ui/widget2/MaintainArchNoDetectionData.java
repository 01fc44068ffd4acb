/*
 * Guide panel with a three-page image pager, left and right arrows, and a row of radio-button
 * pointers. Both constructors inflate the layout, find the views and then call setupViews.
 * setupViews wires the arrow clicks and page changes to listener objects built with this view, and
 * installs GuidePageAdapter. viewPager and setPointerChecked are package-visible, so code in the
 * same package can reach them.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quameren.emaintain.R;
import com.quameren.emaintain.utils.BitmapUtils;

public class MaintainArchNoDetectionData extends FrameLayout {

	private ImageView leftArrow;

	private ImageView rightArrow;

	private GuidePageAdapter guideAdapter;

	private RadioGroup pointerGroup;

	ViewPager viewPager;

	public MaintainArchNoDetectionData(Context context) {
		super(context);
		initViews();
		setupViews();
	}

	public MaintainArchNoDetectionData(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
		setupViews();
	}

	private void initViews() {
		View.inflate(getContext(),
				R.layout.includ_maintainarch_no_detection_data, this);
		this.leftArrow = (ImageView) findViewById(R.id.maintainarch_nodetection_data_l_arrow);
		this.rightArrow = (ImageView) findViewById(R.id.maintainarch_nodetection_data_r_arrow);
		this.viewPager = (ViewPager) findViewById(R.id.maintainarch_nodetection_data_viewpager);

		this.pointerGroup = (RadioGroup) findViewById(R.id.maintainarch_nodetection_data__pointer_group);

	}

	/**
	 * Each call installs a new adapter on the pager. The listener fields are field initializers,
	 * so they are already set when the constructors reach this method.
	 */
	public void setupViews() {
		this.leftArrow.setOnClickListener(arrowClickListener);
		this.rightArrow.setOnClickListener(arrowClickListener);

		this.viewPager.setOnPageChangeListener(pageChangeListener);

		this.guideAdapter = new GuidePageAdapter(getContext());
		this.viewPager.setAdapter(guideAdapter);
	}

	private OnClickListener arrowClickListener = new MaintainArchArrowClickListener(
			this);

	public class GuidePageAdapter extends PagerAdapter {
		private int[] guideImages = {
				R.drawable.ic_maintainarch_guide0,
				R.drawable.ic_maintainarch_guide1,
				R.drawable.ic_maintainarch_guide2 };

		private Context context;

		public GuidePageAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			return guideImages == null ? 0 : guideImages.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page object is the inflated view itself, so an identity check matches what
			// instantiateItem returns.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Every instantiation inflates a new page and decodes its bitmap again; destroyItem
			// removes the view, so only the pages the pager keeps stay attached.
			View view = View.inflate(
					context,
					R.layout.viewpager_item_maintainarch_nodetectiondata_guide,
					null);
			ImageView photo = (ImageView) view
					.findViewById(R.id.item_maintainarch_guide_photo);
			photo.setImageBitmap(BitmapUtils.decodeBitmap(context, guideImages[position]));
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

	}

	/**
	 * index must be a child position of pointerGroup and that child must be a RadioButton; an
	 * out-of-range index gives a null rb. Checking one button in a RadioGroup unchecks the others.
	 */
	final void setPointerChecked(int index) {
		RadioButton rb = (RadioButton) this.pointerGroup.getChildAt(index);
		rb.setChecked(true);
	}

	private ViewPager.OnPageChangeListener pageChangeListener = new MaintainArchPageChangeListener(this);

}
