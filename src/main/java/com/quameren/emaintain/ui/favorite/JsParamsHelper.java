/*
 * Sends the app's common parameters to the loaded page by calling the page function
 * passParamsFromApp2Web. The argument is a JSON object built from UrlUtils.getCommonParams,
 * optionally extended with caller entries.
 */
package com.quameren.emaintain.ui.favorite;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.quameren.emaintain.app.core.UrlUtils;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class JsParamsHelper {

    public static final String TAG = JsParamsHelper.class.getSimpleName();
    
    public static final String PARAMS_METHOD_NAME = "passParamsFromApp2Web";
    
    @JavascriptInterface
    public static void passParams(WebView webView) {
        JSONObject jsonObject = UrlUtils.getCommonParams();
        // The JSONObject's text is inserted as a JavaScript object literal argument.
        webView.loadUrl("javascript:" + PARAMS_METHOD_NAME + "(" + jsonObject + ")");
    }
    
    @JavascriptInterface
    public static void passParams(WebView webView, Map<String, String> params) {
        JSONObject jsonObject = UrlUtils.getCommonParams();
        if (params != null && params.size() > 0) {
            Set<Map.Entry<String, String>> entrys = params.entrySet();
            // Caller entries overwrite common keys of the same name. A JSONException ends the loop
            // but keeps the entries already added, and the call still goes out.
            try {
                for (Map.Entry<String, String> entry : entrys) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
            }
        }
        webView.loadUrl("javascript:" + PARAMS_METHOD_NAME + "(" + jsonObject + ")");
    }
}
