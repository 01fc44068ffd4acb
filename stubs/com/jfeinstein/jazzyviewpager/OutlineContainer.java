/*
 * Stand-in for the JazzyViewPager widget library (not served by any registry): the frame that may
 * wrap a page; its page is its first child.
 */
package com.jfeinstein.jazzyviewpager;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Draws nothing of its own, unlike the library's OutlineContainer, which paints an outline around
 * its page.
 */
public class OutlineContainer extends FrameLayout {

    public OutlineContainer(Context context) {
        super(context);
    }
}
