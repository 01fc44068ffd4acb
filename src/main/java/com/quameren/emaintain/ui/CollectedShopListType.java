/*
 * Gson type token for reading a response as a MyShopsList of MyCollectedShop items.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.MyCollectedShop;
import com.quameren.emaintain.data.model.MyShopsList;
import com.google.gson.reflect.TypeToken;

class CollectedShopListType extends TypeToken<MyShopsList<MyCollectedShop>> {
}
