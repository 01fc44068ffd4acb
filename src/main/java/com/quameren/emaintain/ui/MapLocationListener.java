/*
 * On a location fix, sets the position, accuracy radius and direction as the map's my-location
 * data, then animates the map to center on that point. Location failures are ignored.
 */
package com.quameren.emaintain.ui;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.data.location.LocationListener2;

class MapLocationListener implements LocationListener2 { // 定位监听器

    final CarCardSupportShopMapActivity.MapLayout host;

    MapLocationListener(CarCardSupportShopMapActivity.MapLayout host) {
        this.host = host;
    }

    @Override
    public void onLocationFailure(BDLocation bdLocation) {
    }

    @Override
    public void onLocationSuccess(BDLocation bdLocation) {
        // locationData is kept on the host as well as being set on the map, so the last fix stays
        // available there.
        this.host.locationData = new MyLocationData.Builder().accuracy(bdLocation.getRadius())
                .direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        this.host.baiduMap.setMyLocationData(this.host.locationData);
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(bdLocation.getLatitude(),
                bdLocation.getLongitude()));
        this.host.baiduMap.animateMapStatus(update); // 定位到该点
    }
}
