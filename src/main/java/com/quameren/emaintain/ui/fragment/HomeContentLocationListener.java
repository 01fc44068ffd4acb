/*
 * After a successful location fix, acts only when a located city is known. It passes whether the
 * device is outside that city to shouldSwitchCity, and shows the city change dialog only if the
 * fragment agrees. Failed fixes are ignored.
 */
package com.quameren.emaintain.ui.fragment;

import com.baidu.location.BDLocation;
import com.quameren.emaintain.data.location.LocationListener2;
import com.quameren.emaintain.data.location.LocationManager2;

class HomeContentLocationListener implements LocationListener2
{
	final HomeContentFragment homeFragment;

	HomeContentLocationListener(HomeContentFragment fragment)
	{
		homeFragment = fragment;
	}

	@Override
	public void onLocationSuccess(BDLocation location)
	{
		if (LocationManager2.getInstance().hasLocatedCity())
		{
			// 判断是否需要进行城市切换操作。
			boolean isCityChanged = !LocationManager2.getInstance().isLocatedInCity();
			// The second argument is fixed at false here; the fragment's shouldSwitchCity makes
			// the final decision from both flags.
			if (homeFragment.shouldSwitchCity(isCityChanged, false))
			{
				homeFragment.showCityChangeDialog();
			}
		}
	}

	@Override
	public void onLocationFailure(BDLocation location)
	{
	}
}
