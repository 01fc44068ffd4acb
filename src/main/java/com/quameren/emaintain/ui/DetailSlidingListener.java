package com.quameren.emaintain.ui;

import com.slidinglayer.SlidingLayer;

class DetailSlidingListener
    implements SlidingLayer.OnInteractListener {
        final BussinessDetailActivity.DetailView this$1;
        
        DetailSlidingListener(final BussinessDetailActivity.DetailView detailview) {
            this$1 = detailview;
        }
        
    	@Override
        public void onClose() {
        }
    
    	@Override
        public void onClosed() {
            this$1.setBottomVisible(true);
        }
    
    	@Override
        public void onOpen() {
        }
    
    	@Override
        public void onOpened() {
            this$1.setBottomVisible(false);
        }
    }
