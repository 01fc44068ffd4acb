/*
 * Holds one news item's id, title, summary, creation date, first picture, content address and a
 * collection flag, all as strings with setters. Identity is the numeric value of informationId,
 * which equals and hashCode share. Changing the id through setInformationId while the object sits
 * in a HashSet or HashMap leaves it filed under the old hash.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class NewsColletion implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;
    /**
     * 资讯编号
     */
    private String informationId;
    /**
     * 标题
     */
    private String title;
    /**
     * 内容摘要
     */
    private String summary;
    /**
     * 创建时间
     */
    private String createDate;
    /**
     * 首张图片
     */
    private String pic;
    /**
     * 内容地址
     */
    private String contentUrl;
    /**
     * 是否收藏
     */
    private String isCollection;

    /**
     * Shallow copy via Object.clone. Every field is an immutable String, so the copy can be
     * changed through its setters without touching the original.
     */
    @Override
    public NewsColletion clone() {
        NewsColletion news = null;
        try {
            news = (NewsColletion) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return news;
    }

    /**
     * id "100" hashes to 578 + 100 = 678. A null or non-numeric id throws NumberFormatException.
     */
    public int hashCode() {
        long tempResult = Long.valueOf(informationId);
        int result = 17;
        result = result * 34 + (int) (tempResult ^ (tempResult >>> 32));
        return result;
    }

    public boolean equals(Object o) {
        boolean result = false;
        if (null != o) {
            if (o == this) {
                result = true;
            } else {
                // The comparison is numeric, so "0100" equals "100". Both ids must parse as longs.
                if (o instanceof NewsColletion) {
                    long oldId = Long.valueOf(((NewsColletion) o).informationId);
                    long nowId = Long.valueOf(this.informationId);
                    result = (oldId == nowId) ? true : false;
                }
            }
        }
        return result;
    }

    public String getInformationId() {
        return informationId;
    }

    public void setInformationId(String informationId) {
        this.informationId = informationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }
}
