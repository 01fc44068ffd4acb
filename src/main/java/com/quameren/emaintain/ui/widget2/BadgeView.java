/*
 * Draws a small bold white label on a rounded red background, which can be laid over another view
 * or a tab. When built with a target, attach re-parents the target into a new FrameLayout, placed
 * at the target's old index with its old layout params, and adds the badge on top of it, hidden;
 * without a target the badge shows itself at once. Each show builds the default background if none
 * is set and recomputes FrameLayout gravity and margins from position, so the position and margin
 * setters only take effect on the next show. The visible flag, not the view's visibility, is what
 * isShown and toggle read.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TabWidget;
import android.widget.TextView;

public class BadgeView extends TextView {

	public static final int POSITION_TOP_LEFT = 1;

	public static final int POSITION_TOP_RIGHT = 2;

	public static final int POSITION_BOTTOM_LEFT = 3;

	public static final int POSITION_BOTTOM_RIGHT = 4;

	public static final int POSITION_CENTER = 5;

	private static final int DEFAULT_MARGIN_DIP = 5;

	private static final int DEFAULT_LR_PADDING_DIP = 5;

	private static final int DEFAULT_CORNER_RADIUS_DIP = 8;

	private static final int DEFAULT_POSITION = POSITION_TOP_RIGHT;

	private static final int DEFAULT_BACKGROUND_COLOR = Color
			.parseColor("#CCFF0000");

	private static final int WHITE = Color.WHITE;

	/**
	 * Static, so each new badge replaces the animations that every badge's show(true), hide(true)
	 * and toggle(true) use.
	 */
	private static Animation fadeIn;

	private static Animation fadeOut;

	private Context context;

	private View target;

	private int position;

	private int horizontalMargin;

	private int verticalMargin;

	private int badgeColor;

	private boolean visible;

	private ShapeDrawable background;

	private int tabIndex;

	public BadgeView(Context context) {
		// No target, so init ends by showing the badge at once inside whatever layout holds it.
		this(context, (AttributeSet) null, android.R.attr.textViewStyle);
	}

	public BadgeView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public BadgeView(Context context, View target) {
		this(context, null, android.R.attr.textViewStyle, target, 0);
	}

	public BadgeView(Context context, TabWidget target, int tabIndex) {
		this(context, null, android.R.attr.textViewStyle, target, tabIndex);
	}

	public BadgeView(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs, defStyle, null, 0);
	}

	public BadgeView(Context context, AttributeSet attrs, int defStyle,
			View target, int tabIndex) {
		super(context, attrs, defStyle);
		init(context, target, tabIndex);
	}

	private void init(Context context, View target, int tabIndex) {
		this.context = context;
		this.target = target;
		this.tabIndex = tabIndex;
		position = DEFAULT_POSITION;
		// Margins are stored in pixels; 5dip at a density of 2.0 gives 10.
		horizontalMargin = dipToPx(DEFAULT_MARGIN_DIP);
		verticalMargin = horizontalMargin;
		badgeColor = DEFAULT_BACKGROUND_COLOR;
		setTypeface(Typeface.DEFAULT_BOLD);
		int paddingPixels = dipToPx(DEFAULT_LR_PADDING_DIP);
		setPadding(paddingPixels, 0, paddingPixels, 0);
		setTextColor(WHITE);
		fadeIn = new AlphaAnimation(0, 1);
		fadeIn.setInterpolator(new DecelerateInterpolator());
		fadeIn.setDuration(200);
		fadeOut = new AlphaAnimation(1, 0);
		fadeOut.setInterpolator(new AccelerateInterpolator());
		fadeOut.setDuration(200);
		visible = false;
		if (this.target != null) {
			attach(this.target);
		} else {
			show();
		}
	}

	private void attach(View target) {
		ViewGroup.LayoutParams lp = target.getLayoutParams();
		ViewParent parent = target.getParent();
		FrameLayout container = new FrameLayout(context);
		// For a TabWidget the badge goes into the tab's own child view at tabIndex, filling it,
		// instead of re-parenting the TabWidget itself.
		if (target instanceof TabWidget) {
			this.target = ((TabWidget) target).getChildTabViewAt(tabIndex);
			((ViewGroup) this.target).addView(container, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			this.setVisibility(View.GONE);
			container.addView(this);
		} else {
			// Non-tab targets must already sit in a ViewGroup; a detached target has a null parent
			// and fails here.
			ViewGroup group = (ViewGroup) parent;
			int index = group.indexOfChild(target);
			// The target is removed before the container takes its index and layout params, since
			// a view can have only one parent.
			group.removeView(target);
			group.addView(container, index, lp);
			container.addView(target);
			setVisibility(View.GONE);
			container.addView(this);
			group.invalidate();
		}
	}

	public void show() {
		showWithAnimation(false, null);
	}

	public void show(boolean animate) {
		showWithAnimation(animate, fadeIn);
	}

	public void show(Animation anim) {
		showWithAnimation(true, anim);
	}

	public void hide() {
		hideWithAnimation(false, null);
	}

	public void hide(boolean animate) {
		hideWithAnimation(animate, fadeOut);
	}

	public void hide(Animation anim) {
		hideWithAnimation(true, anim);
	}

	public void toggle() {
		toggle(false, null, null);
	}

	public void toggle(boolean animate) {
		toggle(animate, fadeIn, fadeOut);
	}

	public void toggle(Animation anim1, Animation anim2) {
		toggle(true, anim1, anim2);
	}

	private void showWithAnimation(boolean animate, Animation anim) {
		// A background set by the caller is kept; the default rounded drawable is built once and
		// reused.
		if (getBackground() == null) {
			if (background == null) {
				background = createBackground();
			}
			setBackgroundDrawable(background);
		}
		applyLayoutParams();
		if (animate) {
			// A null animation would fail here, so show(Animation) and hide(Animation) need a
			// non-null argument.
			this.startAnimation(anim);
		}
		this.setVisibility(View.VISIBLE);
		visible = true;
	}

	private void hideWithAnimation(boolean animate, Animation anim) {
		this.setVisibility(View.GONE);
		if (animate) {
			this.startAnimation(anim);
		}
		visible = false;
	}

	private void toggle(boolean animate, Animation animIn, Animation animOut) {
		if (visible) {
			// An animation runs only when requested and the matching one is non-null, so toggle()
			// with nulls just switches visibility.
			hideWithAnimation(animate && animOut != null, animOut);
		} else {
			showWithAnimation(animate && animIn != null, animIn);
		}
	}

	public int increment(int offset) {
		// Parses the current text as an int, treating null or non-numeric text as 0; for text "3",
		// increment(2) sets and returns 5, and for text "new" it returns 2.
		CharSequence text = getText();
		int i;
		if (text != null) {
			try {
				i = Integer.parseInt(text.toString());
			} catch (NumberFormatException e) {
				i = 0;
			}
		} else {
			i = 0;
		}
		i = i + offset;
		setText(String.valueOf(i));
		return i;
	}

	public int decrement(int offset) {
		return increment(-offset);
	}

	private ShapeDrawable createBackground() {
		int r = dipToPx(DEFAULT_CORNER_RADIUS_DIP);
		// Eight values give the x and y radius of each of the four corners.
		float[] outerR = new float[] { r, r, r, r, r, r, r, r };
		RoundRectShape rr = new RoundRectShape(outerR, null, null);
		ShapeDrawable drawable = new ShapeDrawable(rr);
		drawable.getPaint().setColor(badgeColor);
		return drawable;
	}

	private void applyLayoutParams() {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		switch (position) {
		case POSITION_TOP_LEFT:
			lp.gravity = Gravity.LEFT | Gravity.TOP;
			lp.setMargins(horizontalMargin, verticalMargin, 0, 0);
			break;
		case POSITION_TOP_RIGHT:
			lp.gravity = Gravity.RIGHT | Gravity.TOP;
			lp.setMargins(0, verticalMargin, horizontalMargin, 0);
			break;
		case POSITION_BOTTOM_LEFT:
			lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
			lp.setMargins(horizontalMargin, 0, 0, verticalMargin);
			break;
		case POSITION_BOTTOM_RIGHT:
			lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
			lp.setMargins(0, 0, horizontalMargin, verticalMargin);
			break;
		case POSITION_CENTER:
			lp.gravity = Gravity.CENTER;
			lp.setMargins(0, 0, 0, 0);
			break;
		// An unknown position keeps the default gravity of the new params and zero margins.
		default:
			break;
		}
		setLayoutParams(lp);
	}

	public View getTarget() {
		return target;
	}

	@Override
	public boolean isShown() {
		return visible;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getHorizontalMargin() {
		return horizontalMargin;
	}

	public int getVerticalMargin() {
		return verticalMargin;
	}

	/**
	 * Sets both margins; applyLayoutParams uses the value as pixels, with no dipToPx conversion.
	 */
	public void setHorizontalMargin(int dip) {
		horizontalMargin = dip;
		verticalMargin = dip;
	}

	public void setMargins(int horizontalDip, int verticalDip) {
		horizontalMargin = horizontalDip;
		verticalMargin = verticalDip;
	}

	public int getBadgeColor() {
		return badgeColor;
	}

	public void setBadgeColor(int colorInt) {
		badgeColor = colorInt;
		// Only swap the view's background if it currently shows the badge's own drawable, so a
		// caller-supplied background survives a color change.
		boolean applied = background != null && getBackground() == background;
		background = createBackground();
		if (applied) {
			setBackgroundDrawable(background);
		}
	}

	private int dipToPx(int dip) {
		// The float result is truncated, e.g. 5dip at density 1.5 is 7.5 and becomes 7.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dip, getResources().getDisplayMetrics());
	}
}
