/*
 * Tracks photos still to upload and drives PhotoUploadService through start intents. Each pending
 * info maps to its url in pendingUploads; results come back through notifyListeners, which drops a
 * succeeded info from the map and queues a failed one again. stopUploads stops the service and
 * saves the map to a file under the current customer id, and resumeUploads reads that entry back
 * and queues each info again.
 */
package com.quameren.emaintain.ui.upload;

import android.content.Intent;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.app.core.AppConstants;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.utils.FileUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UploadPhotoManager {
	public static final String UPLOAD_DIR = AppConstants.APP_DIR + "/UploadPhotos/";
	public static final String UPLOAD_INFO_FILE = UPLOAD_DIR + "uploadPhotoInfos.list";
    private Map<UploadPhotoInfo, String> pendingUploads;
	private Set<UploadListener> listeners;

	private UploadPhotoManager() {
	    initCollections();
    }
	
	/**
	 * The holder class is initialized on the first getInstance call, which builds the single
	 * instance once under the class-initialization lock.
	 */
	private static class Holder {
		private static UploadPhotoManager instance = new UploadPhotoManager();
	}

	public static UploadPhotoManager getInstance() {
		return Holder.instance;
	}
	
	private void initCollections() {
	    pendingUploads = new HashMap<UploadPhotoInfo, String>();
        listeners = new HashSet<UploadListener>();
	}
	
	public synchronized void addUpload(final UploadPhotoInfo info) {
	    if(pendingUploads == null) {
	        pendingUploads = new HashMap<UploadPhotoInfo, String>();
	    }
	    
	    // A missing file is skipped silently: nothing is recorded and no intent is sent.
	    if(FileUtils.exists2(info.getPath())) {
    		pendingUploads.put(info, info.getUrl());
    		Intent intent = new Intent(EmaintainApp.getInstance(), PhotoUploadService.class);
    		intent.setAction(PhotoUploadService.ACTION_ADD_UPLOAD);
    		intent.putExtra(PhotoUploadService.EXTRA_UPLOAD_PHOTO, info);
    		EmaintainApp.getInstance().startService(intent);
	    }
	}

    public synchronized void removeUpload(final UploadPhotoInfo info) {
        removeFromPending(info);
        
        Intent intent = new Intent(EmaintainApp.getInstance(), PhotoUploadService.class);
        intent.setAction(PhotoUploadService.ACTION_REMOVE_UPLOAD);
        intent.putExtra(PhotoUploadService.EXTRA_UPLOAD_PHOTO, info);
        EmaintainApp.getInstance().startService(intent);
    }
    
    public synchronized void removeFromPending(final UploadPhotoInfo info) {
        if(pendingUploads != null) {
            pendingUploads.remove(info);
        }
    }

	public void stopUploads() {
	    Intent stopIntent = new Intent(EmaintainApp.getInstance(), PhotoUploadService.class);
        EmaintainApp.getInstance().stopService(stopIntent);
        if(pendingUploads != null && pendingUploads.size() > 0) {
            saveState();
        }
	}

	public void addListener(UploadListener listener) {
	    if(listeners == null) {
	        initCollections();
	    }
        this.listeners.add(listener);
    }
	
	public void removeListener(UploadListener listener) {
        if(listeners != null && listeners.size() > 0) {
            this.listeners.remove(listener);
        }
    }
	
	/**
	 * Pending bookkeeping runs once per notification after all listeners are told. With no
	 * listeners, none happens.
	 */
	public void notifyListeners(UploadTask task) {
        if(listeners != null && listeners.size() > 0) {
            for(UploadListener listener : listeners) {
                listener.onUploadStateChanged(task);
            }
            if(task.status == UploadTask.Status.SUCCESS) {
                removeFromPending(task.getInfo());
            } else if(task.status == UploadTask.Status.FAILED) {
                // A failed upload is queued again through addUpload, so it retries as long as the
                // file still exists.
                addUpload(task.getInfo());
            }
        }
    }

	// Persists the pending uploads, keyed by the current customer id
	public void saveState() {
	    // Deleting the directory also removes the earlier info file, so entries saved before for
	    // other customers are lost.
	    FileUtils.deleteDir(UploadPhotoManager.UPLOAD_DIR);
	    Map<String, Map<UploadPhotoInfo, String>> state = new HashMap<String, Map<UploadPhotoInfo,String>>();
	    state.put(UserSessionManager.getCustomerId(), pendingUploads);
	    FileUtils.saveObject(state, UPLOAD_INFO_FILE);
    }
	
	/**
	 * Replaces pendingUploads with the stored map for this customer, which is null when the file
	 * has no entry for that id; a missing or empty file leaves the current map untouched.
	 */
	public void loadState(String customerId) {
        Map<String, Map<UploadPhotoInfo, String>> state 
        	= (Map<String, Map<UploadPhotoInfo, String>>) FileUtils.readObject(UPLOAD_INFO_FILE);
	    if(state != null && state.size() > 0) {
	    	pendingUploads = state.get(customerId);
	    }
    }
	
	public void resumeUploads() {
	    loadState(UserSessionManager.getCustomerId());
		if(pendingUploads != null && pendingUploads.size() > 0) {
			// addUpload only puts keys that are already present, which does not structurally
			// change the HashMap, so iterating its key set here does not fail.
			for(UploadPhotoInfo info : pendingUploads.keySet()) {
			    addUpload(info);
			}
		}
	}

}
