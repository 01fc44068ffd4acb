package com.quameren.emaintain.data.location;

import com.baidu.location.BDLocation;

/**
 * At most one method fires per registration; LocationManager2 then drops the listener.
 */
public interface LocationListener2 {
	
	/**
	 * 定位成功
	 * @param bdLocation 返回bdLocation以获取更多信息
	 * void
	 */
    void onLocationSuccess(BDLocation bdLocation);
    /**
	 * 定位失败
	 * @param bdLocation 返回bdLocation以获取更多信息
	 * void
	 */
    void onLocationFailure(BDLocation bdLocation);
}
