/*
 * Base for search result fragments. It keeps the attached activity as both the context and the
 * SearchCallback host. loadPage sends a search for the subclass's type in pages of 10, clearing
 * results first when starting from 0. Subclasses supply the type, display, error and clearing
 * behaviour through the four abstract methods.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.data.UserSessionManager;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.SearchData;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.callback.SearchCallback;

public abstract class SearchBaseFragment extends Fragment {

    Context context;
    SearchCallback host;
    /**
     * Last keyword passed to loadPage.
     */
    String keyword;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity must implement SearchCallback, or this cast throws ClassCastException.
        host = (SearchCallback)activity;
        context = activity;
    }

    public void loadPage(int startAt, String key) {
        keyword = key;
        String token = UserSessionManager.getSessionId();
        // Starting at 0 means a new search, so old results are cleared before the request goes
        // out.
        if(startAt == 0) {
            clearResults();
        }
        ApiClient.SINGLETON.search(
                String.valueOf(getSearchType()),
                key,
                token,
                String.valueOf(startAt),
                "10",
                new SearchBaseResponseHandler(this, (Activity) context)
        );
    }

    public abstract void showResults(SearchData result);

    public abstract void showError(String msg, int code);

    public abstract int getSearchType();

    public abstract void clearResults();
}
