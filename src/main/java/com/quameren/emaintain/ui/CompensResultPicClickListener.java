/*
 * Opens a full-screen photo viewer when a compensation picture is tapped. The original image URL
 * of every picture is copied into an array in list order. The tapped position becomes the starting
 * index of the CommentPhotosDialog, which is wrapped in a full-width CommonDialog with a
 * half-transparent background and the platform dialog animation.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.CompensDetail;
import com.quameren.emaintain.ui.dialog.CommentPhotosDialog;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;

import java.util.List;

class CompensResultPicClickListener implements AdapterView.OnItemClickListener {
    final CompensResultActivity.CompensEventAdapter holder;
    /**
     * pics holds CompensDetail.CompensPic items; the raw List is cast one element at a time.
     */
    final List pics;
    
    CompensResultPicClickListener(CompensResultActivity.CompensEventAdapter holder, List pics) {
        this.holder = holder;
        this.pics = pics;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        String[] originalUrls = new String[pics.size()];
        for (int i = 0; i < pics.size(); i++) {
            originalUrls[i] = ((CompensDetail.CompensPic)pics.get(i)).getOriginalImgUrl();
        }
        CommentPhotosDialog dialog = new CommentPhotosDialog(holder.context,
                originalUrls,
                position);
        CommonDialog maycare = DialogUtils.createFullWidthDialog(holder.context,
                dialog);
        maycare.setRootBackgroundRes(R.color.transparent_half_real);
        maycare.setAnimationStyle(android.R.style.Animation_Dialog);
        maycare.show();
    }
}
