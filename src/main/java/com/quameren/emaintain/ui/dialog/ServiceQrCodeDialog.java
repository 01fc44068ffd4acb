/*
 * Pager dialog showing one page per service code, with a row of dot indicators and previous/next
 * arrows. The constructor stores the codes, builds one dot per code tagged with its index, and
 * then sets the pager adapter. Page changes come back through QrPageChangeListener, which chooses
 * arrow images by position and moves the selected dot. ServiceQrCodeClickListener reads the
 * package-visible pager, arrows and codes to change pages on arrow taps.
 */
package com.quameren.emaintain.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.OrderServiceCodeInfo;
import com.quameren.emaintain.ui.adapter.ServiceCodePagerAdapter;
import com.jfeinstein.jazzyviewpager.ViewPager;

import java.util.List;

public class ServiceQrCodeDialog extends DialogHolderView {
	ViewPager viewPager;
	ImageView preButton;
	ImageView nextButton;
	private ImageView[] indicators;
	private Context context;
	private LinearLayout qrLayout;
	private LinearLayout indicatorLayout;
	private ServiceCodePagerAdapter adapter;
	private ImageView closeButton;
	private OnClickListener clickListener = new ServiceQrCodeClickListener(
			this);
	List<OrderServiceCodeInfo> codes;

	public ServiceQrCodeDialog(Context context, List<OrderServiceCodeInfo> codes
			) {
		super(context);
		this.codes = codes;
		this.context = context;
		initViews(codes);
	}

	private void initViews(List<OrderServiceCodeInfo> codes) {
		View.inflate(getContext(), R.layout.dialoglay_service_qrcode, this);
		closeButton = (ImageView) findViewById(R.id.dcv_servvice_QRCode_close);
		nextButton = (ImageView) findViewById(R.id.dcv_service_QRCode_next);
		preButton = (ImageView) findViewById(R.id.dcv_service_QRCode_pre);
		viewPager = (ViewPager) findViewById(R.id.dcv_service_QRCode_vp);
		qrLayout = (LinearLayout) findViewById(R.id.dcv_ser_QRCode_lay);
		indicatorLayout = (LinearLayout) findViewById(R.id.dcv_service_QRCode_lay);
		closeButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		preButton.setOnClickListener(clickListener);
		// 初始化显示下标
		indicators = new ImageView[codes.size()];
		for (int i = 0; i < codes.size(); i++) {
			ImageView img = new ImageView(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Margins are raw pixels: 3 on the left and 3 on the right.
			params.setMargins(3, 0, 3, 0);
			img.setLayoutParams(params);
			img.setTag(i);
			img.setBackgroundDrawable(img.getResources().getDrawable(
					R.drawable.circle_normal));
			indicators[i] = img;
			indicatorLayout.addView(indicators[i]);
		}
		bindPager(codes);

	}

	private void bindPager(List<OrderServiceCodeInfo> codes) {
		adapter = new ServiceCodePagerAdapter(context, codes);
		viewPager.setAdapter(adapter);
		// With a single code, both arrows are hidden and the indicator row keeps its inflated
		// visibility. With more codes, the row is made visible and the first dot is marked
		// selected, matching the pager's starting page 0.
		if (codes.size() == 1) {
			preButton.setVisibility(View.GONE);
			nextButton.setVisibility(View.GONE);
		} else {
			indicatorLayout.setVisibility(View.VISIBLE);
			indicators[0].setBackgroundDrawable(getResources().getDrawable(
					R.drawable.circle_selected));
		}
		viewPager.setOnPageChangeListener(new QrPageChangeListener());
	}

	private void updateIndicator(int index) {
		for (int i = 0; i < indicators.length; i++) {
			// The tag is the Integer set in initViews, unboxed here for the comparison.
			if ((Integer) indicators[i].getTag() == index) {
				indicators[i].setBackgroundDrawable(getResources().getDrawable(
						R.drawable.circle_selected)); 
			} else {
				indicators[i].setBackgroundDrawable(getResources().getDrawable(
						R.drawable.circle_normal));
			}
		}
	}
	
	public class QrPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
			
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			List<OrderServiceCodeInfo> serviceCodes = adapter.getServiceCodes();
			// The last-page check comes first. With two codes, page 1 gets the last-page images
			// and page 0 the first-page ones; with one code, position 0 matches the last-page test
			// and takes that branch.
			if (position == codes.size() - 1) {
				preButton.setBackgroundResource(R.drawable.ic_maintainarch_guide_pre);
				nextButton.setBackgroundResource(R.drawable.ic_maintainarch_guide_finall_next);
			} else if (position == 0) {
				nextButton.setBackgroundResource(R.drawable.ic_maintainarch_guide_next);
				preButton.setBackgroundResource(R.drawable.ic_maintainarch_guide_finall_pre);
			} else {
				nextButton.setBackgroundResource(R.drawable.ic_maintainarch_guide_next);
				preButton.setBackgroundResource(R.drawable.ic_maintainarch_guide_pre);
			}
			// The modulo keeps the dot index within the adapter's list size; for example, with 3
			// codes, position 2 gives dot 2.
			int item = position % serviceCodes.size();
			updateIndicator(item);
		}
		
	}

}
