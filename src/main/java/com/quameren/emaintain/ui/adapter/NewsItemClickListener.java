/*
 * Handles taps on the delete button of a collected-news row. It reads the row position from the
 * button's tag and asks the adapter to confirm deleting that item's information id.
 */
package com.quameren.emaintain.ui.adapter;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.NewsColletion;

class NewsItemClickListener implements View.OnClickListener {

    final CollectNewsAdapter adapter;
    NewsItemClickListener(CollectNewsAdapter newsitemAdapter) {
        adapter = newsitemAdapter;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        int position = (Integer) v.getTag();
        final NewsColletion newsColletion = adapter.getNews(position);
        // Only the delete button id acts.
        switch (id) {
            case R.id.news_colletion_delete_btn:
                adapter.confirmDelete(position, newsColletion.getInformationId());
                break;
            default:
                break;
        }
    }
}
