/*
 * Holds the target url and local path of one photo; it is Serializable so it can travel as an
 * intent extra and be saved in the pending-upload file.
 */
package com.quameren.emaintain.ui.upload;

import java.io.Serializable;

public class UploadPhotoInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;
    private String path;
    
    public UploadPhotoInfo(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Null-safe 17/31 combination of both fields, matching equals so equal infos land in the same
     * HashMap bucket and find each other.
     */
    public int hashCode() {
        int hash = 17;
        hash = hash * 31 + (this.url != null ? this.url.hashCode() : 0);
        hash = hash * 31 + (this.path != null ? this.path.hashCode() : 0);
        return hash;
    }
    
    public boolean equals(Object obj) {
        boolean equals = false;
        if (obj != null) {
            if (obj == this) {
                equals = true;
            } else if (getClass() == obj.getClass()) {
               UploadPhotoInfo cmp = (UploadPhotoInfo) obj;
                // Equal only for the same class with equal url and path strings.
                if (!this.url.equals(cmp.getUrl()) || !this.path.equals(cmp.getPath())) {
                    equals = false;
                } else
                    equals = true;
            }
        }
        return equals;
    }
}
