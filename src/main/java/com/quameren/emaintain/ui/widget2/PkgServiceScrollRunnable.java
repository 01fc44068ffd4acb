/*
 * A Runnable that scrolls the frame's content layer back to its top left corner.
 */
package com.quameren.emaintain.ui.widget2;

class PkgServiceScrollRunnable implements Runnable{
	final PkgServiceIntroFrame frame;
	PkgServiceScrollRunnable(PkgServiceIntroFrame frame){
		this.frame=frame;
	}
	@Override
	public void run() {
		frame.contentLayer.scrollTo(0, 0);
	}

}
