/*
 * Pairs a NewsPicInfoBean with a ShareInfoBean in one serializable holder.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and any change to
 * its members alters it.
 */
public class NewsPicWithShareInfo implements Serializable {
    private NewsPicInfoBean newsPicInfo;
    private ShareInfoBean shareInfo;

    public NewsPicInfoBean getNewsPicInfo() {
        return newsPicInfo;
    }

    public void setNewsPicInfo(NewsPicInfoBean newsPicInfo) {
        this.newsPicInfo = newsPicInfo;
    }

    public ShareInfoBean getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfoBean shareInfo) {
        this.shareInfo = shareInfo;
    }
}
