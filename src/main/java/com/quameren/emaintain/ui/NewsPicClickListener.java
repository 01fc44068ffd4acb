/*
 * Handles clicks on the news picture screen: back, sharing with the activity's shareInfo, saving
 * the picture through a SaveImageTask, calling showShareDialog from the write-comment view, and
 * opening NewsCommentsActivity for this news.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.startup.ShareHelper;

class NewsPicClickListener implements View.OnClickListener {

    final NewsPicActivity activity;

    NewsPicClickListener(NewsPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.newspic_left_pic:
                activity.finish();
                break;
            case R.id.newspic_right_pic:
                ShareHelper.shareInfo(activity.shareInfo);
                ShareHelper.share(activity);
                break;
            case R.id.newspic_save_pic:
                // 异步操作
                activity.new SaveImageTask().execute();
                break;
            case R.id.write_comment:
                activity.showShareDialog();
                break;
            case R.id.goto_comment:
            // Three views, the comment link, its icon and the count, all open the comment list,
            // passing newsId as the informationId extra.
            case R.id.iv_goto_comment:
            case R.id.commentNum:
                Intent intent = new Intent(activity, NewsCommentsActivity.class);
                intent.putExtra("informationId", activity.newsId);
                activity.startActivity(intent);
                break;

            default:
                break;
        }

    }
}
