/*
 * Extends EntityList with a list of nearby shops returned as stored.
 */
package com.quameren.emaintain.data.model;

import java.util.List;

public class MyShopsList<E> extends EntityList<E> {
    /**
     * 附近的店铺
     */
    private List<MyCollectedShop> nearShopList;
    private static final long serialVersionUID = 1L;

    public List<MyCollectedShop> getNearShopList() {
        return nearShopList;
    }


}
