/*
 * Stand-in for the kankan wheel widget library (not served by any registry): a vertical wheel
 * that shows its adapter's items around the current one; dragging turns it item by item and each
 * change of the current item reaches the changed listeners. Only the members that the app calls,
 * under the (shrunken) names that it calls.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

public class WheelView extends LinearLayout {

    private static final int VISIBLE_ITEMS = 5;

    private final List<OnWheelChangedListener> changedListeners = new ArrayList<OnWheelChangedListener>();
    private WheelViewAdapter adapter;
    private int current;
    private float lastY;
    private float dragged;
    private int itemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    /** Sets the adapter; the current item stays where the new adapter still holds it. */
    public void a(WheelViewAdapter adapter) {
        this.adapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (current >= count) {
            current = Math.max(0, count - 1);
        }
        rebuild();
    }

    public void a(OnWheelChangedListener listener) {
        changedListeners.add(listener);
    }

    /** The current item. */
    public int e() {
        return current;
    }

    /** Sets the current item; an index outside the adapter's items is ignored. */
    public void c(int index) {
        a(index, false);
    }

    /**
     * The animated flag is ignored and the item changes at once, while the library's wheel scrolls
     * to the item when animated is true.
     */
    public void a(int index, boolean animated) {
        // There is no wrap-around: an index out of range is always dropped, which the library does
        // only for a wheel that is not cyclic.
        if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == current) {
            return;
        }
        int old = current;
        current = index;
        rebuild();
        for (OnWheelChangedListener l : new ArrayList<OnWheelChangedListener>(changedListeners)) {
            l.onChanged(this, old, current);
        }
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = current - VISIBLE_ITEMS / 2; i <= current + VISIBLE_ITEMS / 2; i++) {
            View item = adapter.getItem(i, null, this);
            if (item == null) {
                // keeps the current item in the middle at the ends of the list
                item = new TextView(getContext());
                item.setVisibility(INVISIBLE);
            }
            item.setAlpha(i == current ? 1f : 0.4f);
            addView(item);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        itemHeight = getChildCount() > VISIBLE_ITEMS / 2 ? getChildAt(VISIBLE_ITEMS / 2).getHeight() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || adapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                dragged += event.getY() - lastY;
                lastY = event.getY();
                int step = Math.max(1, itemHeight);
                // dragging down shows earlier items
                while (dragged >= step && current > 0) {
                    dragged -= step;
                    a(current - 1, false);
                }
                while (dragged <= -step && current < adapter.getItemsCount() - 1) {
                    dragged += step;
                    a(current + 1, false);
                }
                break;
            // There is no fling here: lifting the finger drops the partial drag, while the
            // library's wheel keeps scrolling from a fling.
            default:
                dragged = 0;
                break;
        }
        return true;
    }
}
