/*
 * Serializable container for one search result set: EntityList collections of Bussiness for
 * business hits and for service hits, an EntityList of News for information hits, and an array of
 * hot words.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class SearchData implements Serializable {

    private static final long serialVersionUID = 1L;
    private EntityList<Bussiness> business_item;
    private EntityList<Bussiness> service_item;
    private EntityList<News> information_item;
    private String[] hotWords;

    public EntityList<Bussiness> getBusiness_item() {
        return business_item;
    }

    public void setBusiness_item(EntityList<Bussiness> business_item) {
        this.business_item = business_item;
    }

    public EntityList<Bussiness> getService_item() {
        return service_item;
    }

    public void setService_item(EntityList<Bussiness> service_item) {
        this.service_item = service_item;
    }

    public EntityList<News> getInformation_item() {
        return information_item;
    }

    public void setInformation_item(EntityList<News> information_item) {
        this.information_item = information_item;
    }

    /**
     * Returns the stored array itself, so a caller who writes into it changes this object's hot
     * words.
     */
    public String[] getHotWords() {
        return hotWords;
    }

    public void setHotWords(String[] hotWords) {
        this.hotWords = hotWords;
    }

}
