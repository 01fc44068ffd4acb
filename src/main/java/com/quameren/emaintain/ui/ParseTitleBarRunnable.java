package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.WebPageInfos;
import com.google.gson.Gson;

class ParseTitleBarRunnable
    implements Runnable {
        final WebViewActivity.WebAppInterface this$1;
        final String val$menuJson;
        
        ParseTitleBarRunnable(final WebViewActivity.WebAppInterface webappinterface, String s) {
            this$1 = webappinterface;
            val$menuJson = s;
        }
        
        @Override
        public void run() {
        	Gson gson = new Gson();
            this$1.activity.pageInfos = gson.fromJson(val$menuJson, WebPageInfos.class);
            this$1.initTitleBarBtns();
        }
    }
