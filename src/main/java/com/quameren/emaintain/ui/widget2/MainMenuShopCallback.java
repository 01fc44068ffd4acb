/*
 * Parses the shop list response with Gson and shows one shop in the menu. It picks the first
 * collected shop if the menu reports any, otherwise the first nearby shop, otherwise a placeholder
 * color and a prompt to collect shops. shopRequested is cleared after success and in the failure
 * toast path, so the menu can request again.
 */
package com.quameren.emaintain.ui.widget2;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.MyCollectedShop;
import com.quameren.emaintain.data.model.MyShopsList;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.google.gson.Gson;

import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

// 显示第一个收藏或附近的商家
class MainMenuShopCallback extends BaseHttpHandler {

    final MainMenuContent menu;

    MainMenuShopCallback(MainMenuContent menu) {
        super();
        this.menu = menu;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Gson g = new Gson();
        // ShopListTypeToken carries the generic MyShopsList<MyCollectedShop> type, which a plain
        // class literal cannot express.
        MyShopsList<MyCollectedShop> shopList = g.fromJson(response.toString(), new ShopListTypeToken(this).getType());
        if (menu.hasShopItems(shopList)) {
            List<MyCollectedShop> shops = shopList.getItems();
            MyCollectedShop shop = shops.get(0);
            menu.updateShop(shop.getName(), shop.getLogo());
        }
        else {
            // A null or empty nearby list falls through to the placeholder.
            List<MyCollectedShop> shops = shopList.getNearShopList();
            if (shops != null && shops.size() > 0) {
                MyCollectedShop shop = shops.get(0);
                menu.updateShop(shop.getName(), shop.getLogo());
            }
            else {
                menu.shopImage.setImageResource(R.color.dark_background);
                menu.shopNameText.setText("您还没有收藏商家，快收藏吧！");
            }
        }

        // Cleared after the views have been updated.
        menu.shopRequested = false;
    }
    @Override
    protected void showToast(String content, int duration) {
        super.showToast(content, duration);
        // The failure path also clears the flag, so a failed request does not block the next one.
        menu.shopRequested = false;
    }
}
