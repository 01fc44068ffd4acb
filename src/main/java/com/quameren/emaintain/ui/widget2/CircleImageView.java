/*
 * Clips the ImageView's normal drawing to a circle centred in the view, rebuilding one reused Path
 * on each draw so no new path is allocated per frame.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its picture cut to the largest circle that fits.
 */
public class CircleImageView extends ImageView {

	private final Path clipPath = new Path();

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Example: a 200 by 120 view gives radius 60 centred at (100, 60), so the left and right
		// sides outside the circle are cut off.
		float radius = Math.min(getWidth(), getHeight()) / 2f;
		clipPath.reset();
		clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
		// save and restore confine the clip to this view's own drawing; without restore the clip
		// would stay on the canvas for later drawing.
		canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restore();
	}
}
