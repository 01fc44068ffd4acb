/*
 * Moves the tab cursor of a two-page ViewPager. While scrolling, position 0 puts the cursor at x
 * offset 0, position 1 moves it to the activity's halfWidth, and any other position leaves it in
 * place. Only onPageScrolled acts; the other two callbacks are empty.
 */
package com.quameren.emaintain.ui;

import android.support.v4.view.ViewPager;

import com.nineoldandroids.view.ViewHelper;

 class GasCardCursorPageListener implements ViewPager.OnPageChangeListener {

	 final GasCardTaocanFankuanJiluActivity activity;
	 GasCardCursorPageListener(GasCardTaocanFankuanJiluActivity activity) {
		 this.activity = activity;
	 }

	 @Override
	 public void onPageScrollStateChanged(int state) {

	 }

	 @Override
	 public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		 switch (position) {
			 case 0:
				 ViewHelper.setTranslationX(activity.gasCardCursor, 0f);
				 break;

			 case 1:
				 ViewHelper.setTranslationX(activity.gasCardCursor, activity.halfWidth);
				 break;

			 default:
				 break;
		 }
	 }

	 @Override
	 public void onPageSelected(int position) {

	 }
 }
