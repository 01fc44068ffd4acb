/*
 * Serves a ViewPager a fixed list of fragments passed to the constructor. getItem and getCount
 * read that list directly, so page position N is the list's element N.
 */
package com.quameren.emaintain.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class CarArchFragmentPagerAdapter extends FragmentPagerAdapter {

	private ArrayList<Fragment> fragments;

	public CarArchFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public CarArchFragmentPagerAdapter(FragmentManager fm,
			ArrayList<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	/**
	 * Delegates to the base class, which reports every item as unchanged, so notifyDataSetChanged
	 * keeps the existing fragment pages instead of recreating them.
	 */
	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

}
