/*
 * Shows news search results in the list inherited from SearchListFragment, replacing the list on
 * the first page and appending to it on later pages. showResults takes the news section of
 * SearchData, parses its paging fields into currentPage and totalPages, and feeds one NewsAdapter2
 * that is created once and then reused. The footer's visibility follows hasMoreData() after every
 * result. Taps go through SearchNewsItemClickListener, attached in onListReady, to openNewsDetail,
 * which opens NewsDetailActivity for the tapped item.
 */
package com.quameren.emaintain.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.News;
import com.quameren.emaintain.data.model.SearchData;
import com.quameren.emaintain.ui.NewsDetailActivity;
import com.quameren.emaintain.ui.adapter.NewsAdapter2;

import java.util.List;

public class SearchNewsFragment extends SearchListFragment {

    /**
     * Stays null until the first non-empty first page arrives, then is reused by every later
     * search in this fragment.
     */
    private NewsAdapter2 newsAdapter;
    private AdapterView.OnItemClickListener itemClickListener = new SearchNewsItemClickListener(this);

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void showResults(SearchData results) {
        setLayerVisibility(View.VISIBLE);
        EntityList<News> newsResults = results.getInformation_item();
        if (isFirstPage(newsResults)) {
            if (!isEmptyResult(newsResults)) {
                // Page fields arrive as strings, so a non-numeric value throws
                // NumberFormatException here.
                currentPage = Integer.valueOf(newsResults.getPage());
                totalPages = Integer.valueOf(newsResults.getTotalPages());
                resultCountView.setText("找到" + newsResults.getTotalCount() + "个结果:");
                if (newsAdapter == null) {
                    newsAdapter = new NewsAdapter2(context);
                }
                newsAdapter.setRecords(newsResults);
                listView.setAdapter(newsAdapter);
                onDataLoaded(newsResults, newsAdapter);
                host.hideHotLayer();
            } else {
                // Zeroing both paging fields records that no page is loaded for this search.
                currentPage = 0;
                totalPages = 0;
                if (newsAdapter != null) {
                    // Clearing the kept records and setting the adapter again empties the visible
                    // list, so the previous search's rows do not linger.
                    newsAdapter.getRecords().clear();
                    listView.setAdapter(newsAdapter);
                }
                // Passes this fragment's own type code (3) to the host when the search found
                // nothing.
                host.selectType(getSearchType());
                onDataLoaded(null, newsAdapter);
            }
        } else {
            // next page: append the new items to those already shown
            List<News> newsList = newsAdapter.getRecords();
            // The old items plus the new ones are put back into the new page object, so the
            // adapter gets the latest paging fields with the combined items; for example, 10 shown
            // items and a page "1" of 10 give 20 items marked page 1.
            newsList.addAll(newsResults.getItems());
            newsResults.setItems(newsList);
            newsAdapter.setRecords(newsResults);
            currentPage = Integer.valueOf(newsResults.getPage());
            onDataLoaded(newsResults, newsAdapter);
        }
        setFooterVisible(hasMoreData());
    }

    @Override
    protected void onListReady() {
        listView.setOnItemClickListener(itemClickListener);
    }

    void openNewsDetail(int position) {
        // Guards against a position beyond the adapter's records, such as a footer row.
        if (position < newsAdapter.getRecords().size()) {
            News news = newsAdapter.getRecords().get(position);
            if (news != null) {
                Intent detailIntent = new Intent(context, NewsDetailActivity.class);
                // The detail screen receives only the collection flag and the content URL, not the
                // whole News object.
                detailIntent.putExtra("hasCollect", news.getIsCollection());
                detailIntent.putExtra("url", news.getContentUrl());
                startActivity(detailIntent);
            }
        }
    }

    @Override
    public int getSearchType() {
        // Type code for news; services use 1 and shops use 2.
        return 3;
    }
}
