/*
 * Turns the checked radio button of the gas station filter into request parameters, writing into
 * the owning view's shared filterParams map. One listener serves the company, fuel grade and
 * service groups, and each checked id writes only its own group's key. Nothing reloads here; the
 * confirm button, handled by GasStationFilterClickListener, fires the retry callback.
 */
package com.quameren.emaintain.ui.widget2;

import android.widget.RadioGroup;

import com.quameren.emaintain.R;

// 加油站菜单OncheckChanged的实现
class GasStationFilterCheckListener implements RadioGroup.OnCheckedChangeListener{

    final GasStationFilterView owner;

    GasStationFilterCheckListener(GasStationFilterView owner) {
        this.owner = owner;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // filterParams must already be set. setFilter assigns the map before it checks any
        // buttons, so checks made there land in the new map.
        switch (checkedId) {
            // 公司部分
            case R.id.gas_station_filter_all:
                // The all choice stores null in place of a company code, which replaces any
                // earlier code.
                owner.filterParams.put("type", null);
                break;
            case R.id.gas_station_filter_sinopec:
                owner.filterParams.put("type", "2");
                break;
            case R.id.gas_station_filter_cnpc:
                owner.filterParams.put("type", "1");
                break;
            case R.id.gas_station_filter_others:
                owner.filterParams.put("type", "3");
                break;

            // 油号部分
            case R.id.gas_station_filter_0:
                // Fuel grade has no all option, so once a grade is checked one of these three
                // codes is always present; the confirm button saves it as the default.
                owner.filterParams.put("oilstyle", "0");
                break;
            case R.id.gas_station_filter_9293:
                owner.filterParams.put("oilstyle", "93");
                break;
            case R.id.gas_station_filter_9597:
                owner.filterParams.put("oilstyle", "97");
                break;

            //其他服务
            case R.id.gas_station_filter_other_service_all:
                // As with company, all stores null, which replaces the wash-or-gas code.
                owner.filterParams.put("service", null);
                break;
            case R.id.gas_station_filter_other_service_washorgas:
                owner.filterParams.put("service", "1");
                break;
        }
    }
}
