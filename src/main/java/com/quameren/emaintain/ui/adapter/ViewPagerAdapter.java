/*
 * Drives a ViewPager over a fixed list of page views using the older View-based PagerAdapter
 * callbacks. Pages are added and removed by their list position. On the last page, the button with
 * id view_next is pushed up from the bottom by a share of the screen height and wired to a
 * listener given this adapter. launchMainScreen opens HomeActivity when a brand id is stored, or
 * SelectBrandActivity flagged as coming from the splash page, then finishes the hosting activity.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.ui.HomeActivity;
import com.quameren.emaintain.ui.SelectBrandActivity;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private Activity activity;
    private List<View> views;

    public ViewPagerAdapter(List<View> views, Activity activity) {
        this.views = views;
        this.activity = activity;
    }

    /**
     * Removes the page view held at this position in the list, the same instance instantiateItem
     * added.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        if (views != null) {
            return views.size();
        }
        return 0;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position), 0);

        if(position == views.size()-1) {
            // Searches the whole container, so the button must be in a page added by now; its
            // parent must be a RelativeLayout for the cast below.
            Button button = (Button) container.findViewById(R.id.view_next);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) button.getLayoutParams();
            // For a 1920 px tall screen, the bottom margin is 1920 × 0.158 = 303.36, truncated to
            // 303 px.
            layoutParams.bottomMargin = (int) (AppInitializer.getScreenHeight(activity) * 0.158);

            button.setLayoutParams(layoutParams);

            button.setOnClickListener(new GuideDismissListener(this));
        }
        return views.get(position);
    }

    /**
     * Package-private and final so the dismiss listener in this package can call it without
     * subclasses changing the flow.
     */
    final void launchMainScreen(){
        boolean hasBrandId = UserSessionManager.hasBrandId();

        if (hasBrandId) {
            Intent intent = new Intent(activity, HomeActivity.class);
            activity.startActivity(intent);
        } else {
            Intent i = new Intent(activity, SelectBrandActivity.class);
            i.putExtra("is_from_splash_page", true);
            activity.startActivity(i);
        }

        // Finishing the hosting activity keeps Back from returning to it after the next screen
        // opens.
        activity.finish();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    /**
     * No pager state is saved, and restoreState ignores whatever it gets.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {

    }
}
