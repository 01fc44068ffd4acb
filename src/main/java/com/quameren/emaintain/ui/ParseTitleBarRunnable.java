/*
 * Turns a JSON string into WebPageInfos, stores it on the activity as pageInfos, and then rebuilds
 * the title-bar buttons through initTitleBarBtns.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.WebPageInfos;
import com.google.gson.Gson;

class ParseTitleBarRunnable
    implements Runnable {
        final WebViewActivity.WebAppInterface owner;
        final String menuJson;
        
        ParseTitleBarRunnable(final WebViewActivity.WebAppInterface owner, String menuJson) {
            this.owner = owner;
            this.menuJson = menuJson;
        }
        
        @Override
        public void run() {
        	Gson gson = new Gson();
            // Gson yields null for a null or empty string and throws on malformed JSON.
            owner.activity.pageInfos = gson.fromJson(menuJson, WebPageInfos.class);
            owner.initTitleBarBtns();
        }
    }
