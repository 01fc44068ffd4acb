/*
 * Stand-in for the JazzyViewPager widget library (not served by any registry): a ViewPager that
 * remembers the page object of each position and turns its pages with a transition effect.
 */
package com.jfeinstein.jazzyviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class JazzyViewPager extends ViewPager {

    /**
     * Only two of the library's effects exist here; others such as Tablet or CubeIn are not in
     * this enum.
     */
    public enum TransitionEffect {
        Standard, Accordion
    }

    private final Map<Integer, Object> objects = new HashMap<Integer, Object>();

    public JazzyViewPager(Context context) {
        super(context);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        if (effect == TransitionEffect.Accordion) {
            setPageTransformer(false, new PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    // the page folds towards its outer edge as it leaves
                    page.setPivotX(position < 0 ? 0 : page.getWidth());
                    page.setScaleX(Math.abs(position) < 1 ? 1 - Math.abs(position) : 1);
                }
            });
        } else {
            setPageTransformer(false, null);
        }
    }

    public void setObjectForPosition(Object obj, int position) {
        objects.put(position, obj);
    }

    public View findViewFromObject(int position) {
        Object o = objects.get(position);
        if (o == null || getAdapter() == null) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (getAdapter().isViewFromObject(v, o)) {
                return v;
            }
        }
        return null;
    }
}
