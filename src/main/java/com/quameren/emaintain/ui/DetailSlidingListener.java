/*
 * Keeps the detail screen's bottom area in step with a SlidingLayer: it is hidden once the layer
 * is fully opened and shown again once the layer is fully closed.
 */
package com.quameren.emaintain.ui;

import com.slidinglayer.SlidingLayer;

class DetailSlidingListener
    implements SlidingLayer.OnInteractListener {
        final BussinessDetailActivity.DetailView owner;
        
        DetailSlidingListener(final BussinessDetailActivity.DetailView detailView) {
            owner = detailView;
        }
        
    	/**
    	 * Start-of-motion events are ignored, so visibility changes only when the layer reaches a
    	 * finished state.
    	 */
    	@Override
        public void onClose() {
        }
    
    	@Override
        public void onClosed() {
            owner.setBottomVisible(true);
        }
    
    	@Override
        public void onOpen() {
        }
    
    	@Override
        public void onOpened() {
            owner.setBottomVisible(false);
        }
    }
