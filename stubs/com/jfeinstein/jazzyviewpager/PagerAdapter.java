/*
 * Stand-in for the JazzyViewPager widget library (not served by any registry): the library's own
 * PagerAdapter, here the support library's PagerAdapter under the library's name.
 */
package com.jfeinstein.jazzyviewpager;

public abstract class PagerAdapter extends android.support.v4.view.PagerAdapter {
}
