/*
 * Info dialog body with a promise image, four spot images, and confirm and cancel controls. Both
 * controls go to one click listener that cancels the dialog. The constructor only finds the views.
 * The images are set when the view is attached to a window and passed to
 * BitmapUtils.recycleImageView when it is detached, so each attach loads them again.
 */
package com.quameren.emaintain.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.utils.BitmapUtils;

/** 说明对话框 */
public class HomeMaintainInfoDialog extends DialogHolderView {

	private ImageView promiseImage;
	private ImageView spotImage1;
	private ImageView spotImage2;
	private ImageView spotImage3;
	private ImageView spotImage4;
	private ImageView cancelImage;
	private Button confirmButton;

	public HomeMaintainInfoDialog(Context context) {
		super(context);
		View.inflate(getContext(), R.layout.dialoglay_homemaintain_shuoming,
				this);
		cancelImage = (ImageView) findViewById(R.id.comm_dialog_btn_cancel);
		promiseImage = (ImageView) findViewById(R.id.homemaintain_shuoming_promise);
		spotImage1 = (ImageView) findViewById(R.id.homemaintain_shuoming_spot1);
		spotImage2 = (ImageView) findViewById(R.id.homemaintain_shuoming_spot2);
		spotImage3 = (ImageView) findViewById(R.id.homemaintain_shuoming_spot3);
		spotImage4 = (ImageView) findViewById(R.id.homemaintain_shuoming_spot4);
		confirmButton = (Button) findViewById(R.id.dcv_maintain_shuoming_confirm);

		// clickListener is declared at the bottom of the class, but as a field initializer it is
		// assigned before this constructor body runs, so it is non-null here.
		cancelImage.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);
	}

	@Override
	protected void onAttachedToWindow() {
		// Loading here rather than in the constructor means that every re-attach after a
		// detach-time recycle sets the images again.
		setImages();
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Recycling runs before the superclass detach call, while the five image views still hold
		// their drawables.
		recycleImages();
		super.onDetachedFromWindow();
	}

	// 附加到窗口时加载图片，分离时回收
	private void setImages() {
		promiseImage
				.setImageResource(R.drawable.ic_homemaintain_shuoming);
		spotImage1
				.setImageResource(R.drawable.ic_homemaintain_shuoming_spot1);
		spotImage2
				.setImageResource(R.drawable.ic_homemaintain_shuoming_spot2);
		spotImage3
				.setImageResource(R.drawable.ic_homemaintain_shuoming_spot3);
		spotImage4
				.setImageResource(R.drawable.ic_homemaintain_shuoming_spot4);

	}

	private void recycleImages() {
		BitmapUtils.recycleImageView(promiseImage);
		BitmapUtils.recycleImageView(spotImage1);
		BitmapUtils.recycleImageView(spotImage2);
		BitmapUtils.recycleImageView(spotImage3);
		BitmapUtils.recycleImageView(spotImage4);
	}

	private OnClickListener clickListener = new HomeMaintainInfoClickListener(
			this);

}
