/*
 * Stand-in for the JazzyViewPager widget library (not served by any registry): the library's own
 * ViewPager, here the support library's ViewPager under the library's name.
 */
package com.jfeinstein.jazzyviewpager;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends android.support.v4.view.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
