/*
 * Timer task that, on each tick, posts an AdScrollRunnable to the main thread, which may then
 * advance the owner's ad pager.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.app.core.MainThreadHelper;

import java.util.TimerTask;

class AdAutoScrollTask extends TimerTask {

    final NewsListFragment.NewsHeaderADFrame owner;

    AdAutoScrollTask(NewsListFragment.NewsHeaderADFrame owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MainThreadHelper.post(new AdScrollRunnable(this));
    }
}
