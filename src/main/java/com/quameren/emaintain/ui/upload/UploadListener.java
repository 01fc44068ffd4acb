/*
 * Callback that UploadPhotoManager calls for every status change of an upload task.
 */
package com.quameren.emaintain.ui.upload;

public interface UploadListener {
    void onUploadStateChanged(UploadTask task);
}
