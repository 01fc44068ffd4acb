/*
 * Stand-in for the SlidingMenu widget library (not served by any registry): holds a menu behind
 * a content view; opening slides the content aside (leaving the behind offset of it on screen),
 * closing slides it back, and the open and close listeners hear of it. A swipe from the left margin
 * opens the menu and a swipe back closes it. Only the members that the app calls, under the
 * (shrunken) names that it calls.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    /** Hears that the menu opens. */
    public interface e_2 {
        void a();
    }

    /** Hears that the menu closed. */
    public interface c_2 {
        void a();
    }

    private final FrameLayout menuFrame;
    private final FrameLayout contentFrame;
    private final int touchSlop;
    private final int margin;
    private int mode;
    private int touchModeAbove;
    private int behindOffset;
    private float fadeDegree;
    private boolean open;
    private e_2 openListener;
    private c_2 closeListener;
    private float downX;
    private float downY;

    public SlidingMenu(Context context) {
        super(context);
        menuFrame = new FrameLayout(context);
        contentFrame = new FrameLayout(context);
        addView(menuFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        menuFrame.setVisibility(INVISIBLE);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        margin = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    /** Side of the menu (0: left). */
    public void d(int mode) {
        // The side is stored but never read, so the menu always shows on the left here, whereas
        // SlidingMenu puts it on the right for RIGHT.
        this.mode = mode;
    }

    /** Where a swipe may open the menu (0: the left margin, 1: anywhere). */
    public void l(int touchMode) {
        this.touchModeAbove = touchMode;
    }

    /** Width of the content that stays on screen while the menu is open. */
    public void e(int offset) {
        this.behindOffset = offset;
    }

    /** How much the menu fades while closed. */
    public void b(float degree) {
        this.fadeDegree = degree;
        menuFrame.setAlpha(open ? 1f : 1f - degree);
    }

    /** Menu from a layout resource. */
    public void b(int layoutRes) {
        menuFrame.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, menuFrame, true);
    }

    /** Content from a layout resource. */
    public void a(int layoutRes) {
        contentFrame.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, contentFrame, true);
    }

    public void a(e_2 listener) {
        openListener = listener;
    }

    public void a(c_2 listener) {
        closeListener = listener;
    }

    /**
     * Puts this menu in the activity's content; the activity's own content views become the
     * content unless a content was already set.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        // slideStyle is ignored: the content view's children are always moved in, as SlidingMenu
        // does for SLIDING_CONTENT, while its SLIDING_WINDOW wraps the window decor instead.
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        boolean keep = contentFrame.getChildCount() == 0;
        while (root.getChildCount() > 0) {
            View child = root.getChildAt(0);
            root.removeViewAt(0);
            if (keep) {
                contentFrame.addView(child);
            }
        }
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the menu. */
    public void c(boolean animate) {
        if (open) {
            return;
        }
        open = true;
        menuFrame.setVisibility(VISIBLE);
        menuFrame.setAlpha(1f);
        if (openListener != null) {
            openListener.a();
        }
        float x = Math.max(0, getWidth() - behindOffset);
        if (animate) {
            contentFrame.animate().translationX(x).start();
        } else {
            contentFrame.setTranslationX(x);
        }
    }

    /** Shows the content. */
    private void showContent() {
        if (!open) {
            return;
        }
        open = false;
        // Closing always jumps back unanimated, even from i() or a swipe, whereas SlidingMenu
        // animates closing as it does opening.
        contentFrame.setTranslationX(0);
        menuFrame.setVisibility(INVISIBLE);
        menuFrame.setAlpha(1f - fadeDegree);
        if (closeListener != null) {
            closeListener.a();
        }
    }

    /** Opens a closed menu and closes an open one. */
    public void i() {
        if (open) {
            showContent();
        } else {
            c(true);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (open) {
            contentFrame.setTranslationX(Math.max(0, w - behindOffset));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // a tap on the content beside an open menu closes it
                return open && downX >= contentFrame.getTranslationX();
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    // Any touch mode but 1 allows a margin swipe, so the library's 2 (no swipe)
                    // still opens the menu here.
                    return open ? dx < 0 : dx > 0 && (touchModeAbove == 1 || downX < margin);
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - downX;
            if (open && (dx < -touchSlop || ev.getAction() == MotionEvent.ACTION_UP)) {
                showContent();
            } else if (!open && dx > touchSlop) {
                c(true);
            }
        }
        return true;
    }
}
