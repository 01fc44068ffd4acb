/*
 * Extends EntityList with a list of MainAD entries kept alongside the inherited content.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class NewsList<E> extends EntityList<E> implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 广告条
     */
    private List<MainAD> adInfoList;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<MainAD> getAdInfoList() {
        return adInfoList;
    }

    public void setAdInfoList(List<MainAD> adInfoList) {
        this.adInfoList = adInfoList;
    }
}
