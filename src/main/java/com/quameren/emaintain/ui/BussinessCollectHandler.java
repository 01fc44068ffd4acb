/*
 * Handles the server reply to a request made from BussinessDetailActivity's DetailView. On success
 * it puts the view into the not-collected state, lowers the shown count by one, raises
 * UiFlags.collectionChanged and deletes the shop's stored broadcast time. On an error toast it
 * only releases the dataRequested flag.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.dao.ShopBroadcastTimeDao;
import com.quameren.emaintain.ui.favorite.UiFlags;

import cz.msebera.android.httpclient.Header;

class BussinessCollectHandler extends BaseHttpHandler {
      final BussinessDetailActivity.DetailView owner;
      
      BussinessCollectHandler(final BussinessDetailActivity.DetailView detailView) {
            super();
            owner = detailView;
        }
        
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
          super.onSuccess(statusCode, headers, responseBody);
          owner.setCollected(false);
          owner.detail.setIsCollection("0");
          owner.updateCollectCount(-1);
          // Both this path and the error path set dataRequested back to false, so the flag is
          // cleared however the request ends.
          owner.dataRequested = false;
          UiFlags.collectionChanged = true;
          ShopBroadcastTimeDao.deleteByShopId(owner.activity.business.getId());
        }
        
        @Override
        protected void showToast(String error, int code) {
          super.showToast(error, code);
          owner.dataRequested = false;
        }
    }
