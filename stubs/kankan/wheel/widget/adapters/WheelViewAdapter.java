/*
 * Stand-in for the kankan wheel widget library (not served by any registry): what a WheelView
 * reads from its adapter.
 */
package kankan.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lacks the library's getEmptyItem and data-set observer methods.
 */
public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View cachedView, ViewGroup parent);
}
