/*
 * Handles the package-service list reply for the shop package page. A successful reply is a bare
 * JSON array, which Gson turns into a List<PackageService> through PkgServiceTypeToken, and the
 * list is wrapped and handed to the page's adapter. Both success and failure clear the page's
 * loading flag so the page is no longer marked busy.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.PackageService;
import com.google.gson.Gson;

import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;

/**
 * 类说明：返回事件
 */
class PkgServiceResponseHandler extends BaseHttpHandler {

    final ShopPkgServiceActivity.ShopPkgServicePage pkgServicePage;

    PkgServiceResponseHandler(ShopPkgServiceActivity.ShopPkgServicePage pkgServicePage, Activity activity) {
        super(activity);
        this.pkgServicePage = pkgServicePage;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          JSONArray response) {
        super.onSuccess(statusCode, headers, response);

        Gson gson = new Gson();
        // A plain List.class would lose the element type; the token supplies List<PackageService>
        // so each array element is built as a PackageService.
        List<PackageService> itemList = gson.fromJson(response.toString(),
                new PkgServiceTypeToken(this).getType());

        // The reply is a bare array, so it is wrapped in an EntityList because setPackageServices takes that
        // type.
        EntityList<PackageService> result = new EntityList<PackageService>();
        result.setItems(itemList);

        pkgServicePage.loading = false;
        pkgServicePage.adapter.setPackageServices(result);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes,
                          Throwable throwable) {
        super.onFailure(statusCode, headers, bytes, throwable);
        // Failure only resets loading; the adapter keeps whatever services it already held.
        pkgServicePage.loading = false;
    }
}
