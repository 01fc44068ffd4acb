/*
 * Vertical index bar that draws one letter per PositionEntry and maps touches to entries. A touch
 * selects the entry under the finger, redraws it highlighted, shows a centred popup with its
 * letter for 500 ms and reports the entry's list position to the listener. setPosition2 goes the
 * other way, highlighting the entry whose range holds a given list position, and the dirty flag
 * makes it wait until the bar has redrawn after new entries or a touch selection. The paints and
 * popup are static and shared by all instances; the first instance sets text size and popup size.
 */
package com.quameren.emaintain.ui.cv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.data.model.PositionEntry;
import com.quameren.emaintain.utils.LogUtil;

/**
 * 列表右侧的首字母选择控件
 */
public class CvLvRightCharBar extends View {
	public static final String TAG = CvLvRightCharBar.class.getSimpleName();
	protected PositionEntry[] entries;
	protected CharBarPositionListener listener;
	protected int selected = -1;

	/**
	 * The popup, its view, handler and hide task are static. The first bar that shows a popup
	 * creates them, and every instance reuses them until a bar is detached from its window.
	 */
	protected static PopupWindow popup;
	protected static int popupX;
	protected static int popupY;
	protected static int popupWidth;
	protected static int popupHeight;

	protected static CharBarPopupView popupView;
	protected static Handler handler;
	protected static Runnable hideTask;

	protected int rangeStart = -1;
	protected int rangeEnd = -1;
	protected static float textSize = 0;
	protected static Paint normalPaint = new Paint();
	protected static Paint highlightPaint;
	protected boolean drawBackground = true;
	protected boolean dirty = false;
	protected boolean ignoreFirst = true;
	static {
		normalPaint.setColor(0xFFFFFFFF);
		normalPaint.setTypeface(Typeface.DEFAULT_BOLD);
		normalPaint.setAntiAlias(true);

		highlightPaint = new Paint();
		highlightPaint.setColor(0xFF3399FF);
		highlightPaint.setAntiAlias(true);
		highlightPaint.setTypeface(Typeface.DEFAULT_BOLD);
		highlightPaint.setFakeBoldText(true);
	}

	public CvLvRightCharBar(Context context) {
		super(context);
		initPaint(context);
	}

	public CvLvRightCharBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint(context);
	}

	public CvLvRightCharBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint(context);
	}

	protected void showPopup() {
		if (popup == null) {
			handler = new Handler();
			popup = new PopupWindow(getContext());
			popup.setWidth(popupWidth);
			popup.setHeight(popupHeight);
			popup.setBackgroundDrawable(new ColorDrawable(0));
			popupView = new CharBarPopupView(this, getContext());
			hideTask = new HidePopupTask(this);
			// 居中显示
			popupX = (AppInitializer.getScreenWidth(getContext()) - popupWidth) >> 1;
			// Centred by halving the free space: a 720 px screen and popup width 160 give popupX
			// 280, and a 1280 px screen and height 150 give popupY 565.
			popupY = (AppInitializer.getScreenHeight(getContext()) - popupHeight) >> 1;
		}

		// Cancelling the pending hide and posting a new one keeps the popup up while the selection
		// keeps changing; it disappears 500 ms after the last one. selected must index entries
		// here.
		handler.removeCallbacks(hideTask);
		popupView.setLetter(entries[selected].letter);
		popupView.invalidate();
		popup.setContentView(popupView);

		popup.showAtLocation(getRootView(), Gravity.NO_GRAVITY, popupX, popupY);
		handler.postDelayed(hideTask, 500);
	}

	protected void selectIndex(int index) {
		selected = index;
		LogUtil.debug(TAG, "update() mChoose:" + selected);
		invalidate();
		showPopup();
		// dirty makes setPosition2 ignore calls until onDraw has drawn this selection.
		dirty = true;
		// listener must be non-null; dispatchTouchEvent checks it before calling.
		listener.onPositionSelected(entries[index].position);
	}

	protected void initPaint(Context context) {
		// textSize is static, so only the first instance reads the dimension and sets the text
		// sizes and the 160 x 150 popup size.
		if (textSize == 0) {
			textSize = getResources().getDimension(R.dimen.font_size_18);
			normalPaint.setTextSize(textSize);
			highlightPaint.setTextSize(textSize);
			popupWidth = 160;
			popupHeight = 150;
		}
	}

	public void setListener(CharBarPositionListener listener) {
		this.listener = listener;
	}

	/**
	 * 设置字段和索引
	 * 
	 * @param entries
	 */
	public void setEntries(PositionEntry[] entries) {
		// Clears the selection and marks the bar dirty so the new entries are drawn before
		// setPosition2 takes effect.
		selected = -1;
		LogUtil.debug(TAG, "setPositionEntry() mChoose=" + selected);
		this.entries = entries;
		dirty = true;
		invalidate();
	}

	/**
	 * 根据给定项选择控件的高亮位置
	 * 
	 * @param position
	 *            给定的选项
	 */
	public void setPosition2(int position) {
		// The first call with position 0 is dropped, once per instance.
		if (ignoreFirst && position == 0) {
			ignoreFirst = false;
			return;
		}

		if (dirty) {
			return;
		}
		if (entries == null || entries.length == 0) {
			return;
		}
		// Entry i covers positions from its own position up to the next entry's; the last entry is
		// chosen for any position not in an earlier range. Example: with positions {0, 5, 12},
		// position 7 selects index 1 and position 20 selects index 2.
		for (int i = 0; i < entries.length; ++i) {
			int j = i + 1;
			if (j == entries.length) {
				if (selected != i) {
					selected = i;
					LogUtil.debug(TAG, "setPosition()1 mChoose=" + selected);
					invalidate();
				}
				return;
			}
			rangeStart = entries[i].position;
			rangeEnd = entries[j].position;
			if (position >= rangeStart && position < rangeEnd) {
				if (selected != i) {
					selected = i;
					LogUtil.debug(TAG, "setPosition()2 mChoose=" + selected);
					invalidate();
				}
				return;
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (entries == null || entries.length == 0) {
			return true;
		}
		int action = event.getAction();
		// 触摸的Y方向偏移
		float y = event.getY();
		int oldChoose = selected;
		// Maps the touch height to an entry by proportion: height 520, 26 entries and y 130 give
		// (int) 6.5 = 6. Indexes outside the entry range are skipped below.
		int c = (int) (y / getHeight() * entries.length);
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			if (oldChoose != c && listener != null) {
				if (c > -1 && c < entries.length) {
					selectIndex(c);
				}
			}
			break;

		case MotionEvent.ACTION_MOVE:
			if (oldChoose != c && listener != null) {
				if (c > -1 && c < entries.length) {
					selectIndex(c);
				}
			}
			break;

		case MotionEvent.ACTION_UP:
			// 手指离开后，控件保持高亮，需要重新绘画
			invalidate();
			break;
		}
		// Every event is consumed, even when there are no entries.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		LogUtil.debug(TAG, TAG + " onDraw() mChoose:" + selected);
		if (drawBackground) {
			canvas.drawColor(0x40000000);
		}

		if (entries == null || entries.length == 0) {
			return;
		}

		int height = getHeight(); // 获取布局高度
		int width = getWidth(); // 获取布局宽度
		// Each letter is centred horizontally in a row of height perH, with the baseline moved up
		// from the row's bottom by half of (perH + fontMetrics.top + descent).
		float perH = (float) height / entries.length;
		for (int i = 0; i < entries.length; i++) {
			float yPos = (float) height * (i + 1) / entries.length;
			Paint paint = (i == selected) ? highlightPaint : normalPaint;
			float xPos = (width - paint.measureText(entries[i].letter)) / 2;
			Paint.FontMetrics fontMetrics = paint.getFontMetrics();
			float baseline = perH + fontMetrics.top;
			yPos -= (baseline + fontMetrics.descent) / 2;
			canvas.drawText(entries[i].letter, xPos, yPos, paint);
		}
		// Clearing dirty here lets setPosition2 move the highlight again.
		dirty = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Detaching any bar tears down the shared popup and cancels its pending hide; the next
		// showPopup builds all four objects again.
		if (popup != null) {
			handler.removeCallbacks(hideTask);
			popup.dismiss();
			popup = null;
			popupView = null;
			hideTask = null;
			handler = null;
		}
	}
}
