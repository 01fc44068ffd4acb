/*
 * A thread that, once started, runs owner.showShops on itself instead of the starting thread.
 */
package com.quameren.emaintain.ui;

class ShopLoadThread extends Thread {
			final RescueMapViewActivity.RescueMapLayout owner;
			
			ShopLoadThread(RescueMapViewActivity.RescueMapLayout owner) {
				this.owner = owner;
			}
			
			@Override
			public void run() {
				owner.showShops();
			}
		}
