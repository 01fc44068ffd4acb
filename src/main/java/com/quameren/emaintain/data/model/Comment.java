/*
 * Serializable record of one remark: id, channel, type, text, date, nickname, service name, image
 * and thumbnail arrays, and a float rating. Identity is the remarkId read as a number. equals and
 * hashCode both parse it with Long.valueOf, so ids such as "7" and "007" count as the same remark
 * and hash alike, and hash-based collections keep them as one entry.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class Comment implements Serializable {
    private static final long serialVersionUID = 1L;
    private String remarkId;
    private String remarkChannel;
    private String remarkType;
    private String remarks;
    private String remarkDate;
    private String nicName;
    private String serviceName;
    /**
     * Images and thumbnails are separate arrays held by reference; nothing checks that they have
     * the same length or line up index by index.
     */
    private String[] remarkImgs;
    private String[] remarkThumbnails;
    private float level;
    @Override
    public String toString() {
        // The arrays are concatenated directly, so they print as an array type and identity hash,
        // not their contents.
        return "[remarkId="+remarkId+",remarkChannel=" + remarkChannel + ",remarkType="+remarkType+",remarks="+remarks+",remarkDate="+remarkDate+","
                +"nicName="+nicName+",serviceName="+serviceName+",remarkImgs="+remarkImgs+",remarkThumbnails="+remarkThumbnails+",level="+level+"]";
    }

    @Override
    public int hashCode() {
        // Long.valueOf throws NumberFormatException when remarkId is null or not a decimal number,
        // so a Comment needs a numeric id before it goes into a hash collection.
        long count = Long.valueOf(remarkId);
        // Folds the 64-bit id into 32 bits the way Long.hashCode does, then adds 578. For example,
        // "5" gives 5 ^ 0 = 5 and a hash of 583. "4294967297" gives 4294967297 ^ 1 = 4294967296,
        // which casts to int 0, for a hash of 578.
        return (int)(count ^ (count >>> 32)) + 578;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj != null) {
            if(obj == this) {
                return true;
            }
            else if(obj instanceof Comment) {
                // Compares parsed values, not strings, which keeps it in step with hashCode. Both
                // ids must parse; otherwise NumberFormatException propagates out of equals instead
                // of it returning false.
                if(Long.valueOf(((Comment)obj).remarkId).longValue() == Long.valueOf(remarkId).longValue()) {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    public String getRemarkId() {
        return remarkId;
    }
    public void setRemarkId(String remarkId) {
        this.remarkId = remarkId;
    }
    public String getRemarkChannel() {
        return remarkChannel;
    }
    public void setRemarkChannel(String remarkChannel) {
        this.remarkChannel = remarkChannel;
    }
    public String getRemarkType() {
        return remarkType;
    }
    public void setRemarkType(String remarkType) {
        this.remarkType = remarkType;
    }
    public String getNicName() {
        return nicName;
    }
    public void setNicName(String nicName) {
        this.nicName = nicName;
    }
    public float getLevel() {
        return level;
    }
    public void setLevel(float level) {
        this.level = level;
    }
    public String getRemarks() {
        return remarks;
    }
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    public String getServiceName() {
        return serviceName;
    }
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
    public String[] getRemarkImgs() {
        return remarkImgs;
    }
    public void setRemarkImgs(String[] remarkImgs) {
        this.remarkImgs = remarkImgs;
    }
    public String[] getRemarkThumbnails() {
        return remarkThumbnails;
    }
    public void setRemarkThumbnails(String[] remarkThumbnails) {
        this.remarkThumbnails = remarkThumbnails;
    }

    public String getRemarkDate() {
        return remarkDate;
    }

    public void setRemarkDate(String remarkDate) {
        this.remarkDate = remarkDate;
    }
    
}
