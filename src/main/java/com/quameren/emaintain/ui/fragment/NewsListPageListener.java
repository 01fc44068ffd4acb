/*
 * Closes the top frame's popup whenever the web page fragment reports a click on its top item.
 */
package com.quameren.emaintain.ui.fragment;

class NewsListPageListener implements MainWebPageFragment.OnTopActionListener {

    final NewsListFragment.NewsTopFrame owner;

    NewsListPageListener(NewsListFragment.NewsTopFrame owner) {
        this.owner = owner;
    }

    @Override
    public void onTopItemClick() {
        owner.dismissPopup();
    }

}
