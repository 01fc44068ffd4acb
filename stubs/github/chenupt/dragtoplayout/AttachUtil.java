/*
 * Stand-in for the DragTopLayout widget library (not served by any registry): tells whether a
 * list or a scroll view stands at its top, where a DragTopLayout may take over the drag.
 */
package github.chenupt.dragtoplayout;

import android.widget.AbsListView;
import android.widget.ScrollView;

public class AttachUtil {

    public static boolean isAdapterViewAttach(AbsListView view) {
        if (view == null || view.getChildCount() == 0) {
            return true;
        }
        return view.getFirstVisiblePosition() == 0 && view.getChildAt(0).getTop() >= view.getPaddingTop();
    }

    public static boolean isScrollViewAttach(ScrollView view) {
        return view == null || view.getScrollY() == 0;
    }
}
