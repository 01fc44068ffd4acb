/*
 * Posted by UploadTask.run; when run it calls the task's upload.
 */
package com.quameren.emaintain.ui.upload;

class UploadTaskRunnable implements Runnable {
    
    final UploadTask task;
    
    UploadTaskRunnable(UploadTask task) {
        this.task = task;
    }

    public void run() {
        this.task.upload();
    }

}
