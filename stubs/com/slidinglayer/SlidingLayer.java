/*
 * Stand-in for the SlidingLayer widget library (not served by any registry): a frame that slides
 * in from the right edge when opened and out when closed, telling its OnInteractListener; a swipe
 * to the right closes it.
 */
package com.slidinglayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SlidingLayer extends FrameLayout {

    public interface OnInteractListener {
        void onOpen();

        void onClose();

        void onOpened();

        void onClosed();
    }

    private OnInteractListener listener;
    private boolean opened;
    private float downX;
    private final int touchSlop;

    public SlidingLayer(Context context) {
        this(context, null);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setVisibility(INVISIBLE);
        setClickable(true);
    }

    public void setOnInteractListener(OnInteractListener listener) {
        this.listener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    public void openLayer(boolean smoothAnim) {
        if (opened) {
            return;
        }
        opened = true;
        if (listener != null) {
            listener.onOpen();
        }
        setVisibility(VISIBLE);
        slide(0, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onOpened();
                }
            }
        }, smoothAnim);
    }

    public void closeLayer(boolean smoothAnim) {
        if (!opened) {
            return;
        }
        opened = false;
        if (listener != null) {
            listener.onClose();
        }
        slide(getWidth(), new Runnable() {
            @Override
            public void run() {
                setVisibility(INVISIBLE);
                if (listener != null) {
                    listener.onClosed();
                }
            }
        }, smoothAnim);
    }

    private void slide(float x, Runnable end, boolean smoothAnim) {
        animate().cancel();
        if (smoothAnim) {
            animate().translationX(x).withEndAction(end).start();
        } else {
            setTranslationX(x);
            end.run();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!opened) {
            setTranslationX(w);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
        }
        return ev.getAction() == MotionEvent.ACTION_MOVE && ev.getRawX() - downX > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && ev.getRawX() - downX > touchSlop) {
            closeLayer(true);
        }
        return true;
    }
}
