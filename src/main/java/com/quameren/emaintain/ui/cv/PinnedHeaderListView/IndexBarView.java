/*
 * Draws a vertical strip of section titles and turns touches on it into section selections.
 * setData must run before drawing or touching, because it supplies the titles, positions, paint
 * and margin. PinnedHeaderListView draws this view itself and passes its own MotionEvents to
 * onTouchEvent, so coordinates are in the list's space; that is why the hit test and slot math use
 * getTop(). A chosen slot maps through sectionPositions to a list position and title, which go to
 * onIndexSelected.
 */
package com.quameren.emaintain.ui.cv.PinnedHeaderListView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quameren.emaintain.R;

import java.util.ArrayList;

public class IndexBarView extends View {
	boolean touching = false;
	float margin;
	int selectedIndex = -1;
	float touchY;
	/**
	 * Each value is both a list position and the index into sectionTitles of that section's label.
	 */
	public ArrayList<Integer> sectionPositions;
	ArrayList<String> sectionTitles;
	Paint paint;
	Context context;
	OnIndexSelectListener listener;

	public IndexBarView(Context context) {
		super(context);
		this.context = context;
	}

	public IndexBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public IndexBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public void setData(PinnedHeaderListView listener,
			ArrayList<String> sectionTitles, ArrayList<Integer> sectionPositions) {
		this.sectionTitles = sectionTitles;
		this.sectionPositions = sectionPositions;
		this.listener = listener;
		margin = context.getResources().getDimension(
				R.dimen.index_bar_view_margin);
		paint = new Paint();
		paint.setColor(context.getResources().getColor(R.color.col000000));
		paint.setAntiAlias(true);
		paint.setTextSize(context.getResources().getDimension(
				R.dimen.index_bar_view_text_size));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if ((sectionPositions != null) && (sectionPositions.size() > 1)) {
			// The height minus both margins is split evenly, so 520 px with margin 10 and 5
			// sections gives slots of 100 px. Offset then centres the text's ascent-to-descent
			// height in each slot.
			float itemHeightWithMargin = (getMeasuredHeight() - margin * 2)
					/ sectionPositions.size();
			float offset = (itemHeightWithMargin - (paint.descent() - paint
					.ascent())) / 2;
			for (int i = 0; i < sectionPositions.size(); i++) {
				float width = (getMeasuredWidth() - paint
						.measureText(getSectionTitle(sectionPositions.get(i)))) / 2;
				canvas.drawText(
						getSectionTitle(sectionPositions.get(i)),
						width,
						margin + i * itemHeightWithMargin + offset
								+ paint.descent(), paint);
			}
		}

		super.onDraw(canvas);
	}

	public String getSectionTitle(int index) {
		return sectionTitles.get(index);
	}

	boolean isInside(float eventX, float eventY) {
		return eventX >= getLeft()
				&& eventY >= getTop()
				&& eventY <= (getTop() + getMeasuredHeight());
	}

	void selectAt(float eventY) {
		touchY = eventY;
		float itemHeight = (getMeasuredHeight() - margin * 2)
				/ sectionPositions.size();
		// With top 10, margin 10, 100 px slots and eventY 260, this is (260-10-10)/100 = 2.4,
		// truncated to slot 2. The int cast rounds toward zero, so a touch up to one slot height
		// above the first slot still yields 0.
		selectedIndex = (int) ((touchY - getTop() - margin) / itemHeight);
		if ((selectedIndex >= 0) && (selectedIndex < sectionPositions.size())) {
			int selectIndex = sectionPositions.get(selectedIndex);
			String sectionTitle = sectionTitles.get(selectIndex);

			listener.onIndexSelected(touchY, selectIndex, sectionTitle);
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The return value tells PinnedHeaderListView whether to show its tip. It is true for a
		// DOWN inside the bar and for MOVEs inside while touching; UP returns false.
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (touching) {
				if (isInside(event.getX(), event.getY())) {
					selectAt(event.getY());
				} else {
					// Dragging outside stops reporting for this move but leaves touching set, so
					// moving back inside resumes selecting.
					selectedIndex = -1;
					return false;
				}
				return true;
			}
			break;

		case MotionEvent.ACTION_DOWN:
			if (isInside(event.getX(), event.getY())) {
				touching = true;
				selectAt(event.getY());
			} else {
				selectedIndex = -1;
				return false;
			}
			return true;

		case MotionEvent.ACTION_UP:
			if (touching) {
				touching = false;
				selectedIndex = -1;
			}
			break;
		}
		return false;
	}
}
