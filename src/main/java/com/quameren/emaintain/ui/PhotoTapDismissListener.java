/*
 * Treats a tap anywhere on the photo as a request to open the map, calling openMap(false) where
 * the distance button calls openMap(true).
 */
package com.quameren.emaintain.ui;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoTapDismissListener implements PhotoViewAttacher.OnPhotoTapListener {
    final BussinessDetailActivity.DetailView detailView;

    PhotoTapDismissListener(BussinessDetailActivity.DetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        detailView.openMap(false);
    }

}
