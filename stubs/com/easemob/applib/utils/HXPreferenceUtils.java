package com.easemob.applib.utils;

/**
 * Stand-in for the Easemob chat helper library's preferences (not served by any registry): the
 * values the app keeps there, for the app's run.
 */
public class HXPreferenceUtils {

    private static final HXPreferenceUtils INSTANCE = new HXPreferenceUtils();

    private boolean leftOpened;
    private int expand;
    private String url;

    public static HXPreferenceUtils getInstance() {
        return INSTANCE;
    }

    public boolean getIsLeftOpened() {
        return leftOpened;
    }

    public void setIsLeftOpened(boolean opened) {
        leftOpened = opened;
    }

    public int getIsExpand() {
        return expand;
    }

    public void setIsExpand(int expand) {
        this.expand = expand;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
