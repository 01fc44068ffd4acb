/*
 * Stand-in for the DragTopLayout widget library (not served by any registry): a vertical layout of
 * a top view over a content view; while the touch mode is on (the content stands at its top), a
 * vertical drag collapses or opens the top view, content following it.
 */
package github.chenupt.dragtoplayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class DragTopLayout extends FrameLayout {

    private boolean overDrag = true;
    private boolean touchMode = true;
    private int topOffset;
    private boolean placed;
    private float downY;
    private float lastY;
    private final int touchSlop;

    public DragTopLayout(Context context) {
        this(context, null);
    }

    public DragTopLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragTopLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Whether the top view may be pulled further down than its height. */
    public void setOverDrag(boolean overDrag) {
        this.overDrag = overDrag;
    }

    /** Whether a drag moves the top view (true while the content stands at its top). */
    public void setTouchMode(boolean touchMode) {
        this.touchMode = touchMode;
    }

    private int topHeight() {
        return getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 1) {
            // the content fills what the collapsed top view leaves
            View content = getChildAt(1);
            content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!placed) {
            // starts open
            placed = true;
            topOffset = topHeight();
        }
        int width = right - left;
        if (getChildCount() > 0) {
            View head = getChildAt(0);
            head.layout(0, topOffset - head.getMeasuredHeight(), width, topOffset);
        }
        if (getChildCount() > 1) {
            View content = getChildAt(1);
            content.layout(0, topOffset, width, topOffset + content.getMeasuredHeight());
        }
    }

    private void moveTo(int offset) {
        int max = overDrag ? getHeight() : topHeight();
        topOffset = Math.max(0, Math.min(max, offset));
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // up collapses an open top view; down opens it once the content stands at its top
                return Math.abs(dy) > touchSlop && ((dy < 0 && topOffset > 0) || (dy > 0 && touchMode));
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(topOffset + (int) (ev.getY() - lastY));
                lastY = ev.getY();
                return true;
            // On release this stub only pulls an over-dragged top view back to its height and
            // otherwise leaves it where the drag stopped, with no animation, while the library
            // settles it fully open or collapsed.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (topOffset > topHeight()) {
                    moveTo(topHeight());
                }
                return true;
            default:
                return true;
        }
    }
}
