package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.dao.ShopBroadcastTimeDao;
import com.quameren.emaintain.ui.favorite.UiFlags;

import cz.msebera.android.httpclient.Header;

class BussinessCollectHandler extends BaseHttpHandler {
      final BussinessDetailActivity.DetailView this$0;
      
      BussinessCollectHandler(final BussinessDetailActivity.DetailView detailview) {
            super();
            this$0 = detailview;
        }
        
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
          super.onSuccess(statusCode, headers, responseBody);
          this$0.setCollected(false);
          this$0.detail.setIsCollection("0");
          this$0.updateCollectCount(-1);
          this$0.dataRequested = false;
          UiFlags.collectionChanged = true;
          ShopBroadcastTimeDao.deleteByShopId(this$0.activity.business.getId());
        }
        
        @Override
        protected void showToast(String error, int code) {
          super.showToast(error, code);
          this$0.dataRequested = false;
        }
    }
