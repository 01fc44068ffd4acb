/*
 * Hand-drawn view: a translucent rounded rectangle that fills its bounds, with the current letter
 * centred in it in bold white. setLetter only stores the letter, so a redraw is needed to show it.
 */
package com.quameren.emaintain.ui.cv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import com.quameren.emaintain.R;

/**
 * The rounded bubble that shows the letter chosen on a CvLvRightCharBar.
 */
class CharBarPopupView extends View {

	final CvLvRightCharBar bar;
	private String letter;
	private final Paint bgPaint = new Paint();
	private final Paint textPaint = new Paint();

	CharBarPopupView(CvLvRightCharBar bar, Context context) {
		super(context);
		this.bar = bar;
		bgPaint.setAntiAlias(true);
		bgPaint.setColor(0xC0888888);
		textPaint.setColor(0xFFFFFFFF);
		textPaint.setAntiAlias(true);
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		// The text size is twice the font_size_30 dimension, which getDimension already returns in
		// pixels.
		textPaint.setTextSize(getResources().getDimension(R.dimen.font_size_30) * 2);
	}

	void setLetter(String letter) {
		this.letter = letter;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), 12, 12, bgPaint);
		if (letter == null) {
			return;
		}
		float x = (getWidth() - textPaint.measureText(letter)) / 2;
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		// fm.top is negative and fm.descent positive, so this centres the glyph box vertically.
		// Example: height 100, top -30 and descent 8 give a baseline of (100 + 22) / 2 = 61.
		float y = (getHeight() - (fm.descent + fm.top)) / 2;
		canvas.drawText(letter, x, y, textPaint);
	}
}
