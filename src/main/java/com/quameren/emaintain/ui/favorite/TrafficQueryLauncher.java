/*
 * Starts a traffic-violation lookup for a car. If the car's carInfoId is already stored in
 * ViolationCarDao, it queries violations by plate straight away through ApiClient, and a launcher
 * object handles the reply. Otherwise it opens the plate-entry screen with the car under the extra
 * "carDetail". The NewTask variants do the same but add FLAG_ACTIVITY_NEW_TASK for callers without
 * an Activity context.
 */
package com.quameren.emaintain.ui.favorite;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quameren.emaintain.data.dao.ViolationCarDao;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.QueryTrefficOfPlateActivity;

public class TrafficQueryLauncher {

    public static final String VIOLATION_LAST_GET_TIME_KEY = "violation_last_get_time";

    /**
     * car must be non-null. Its plate and carInfoId are read before any check.
     */
    public static void queryTraffic(Context context, CarDetail car) {
        String plate = car.getPlateNumber();
        String carInfoId = car.getCarInfoId();
        if (ViolationCarDao.existsByCarInfoId(carInfoId)) {
            // 已保存该车辆，直接按车牌请求
            ApiClient.SINGLETON.queryViolation(plate, new ViolationLauncher(context, car));
        } else {
            // 输入车牌查询
            startQueryActivity(context, car);
        }
    }

    /**
     * The stored-car path uses ViolationTaskLauncher as the callback instead of ViolationLauncher.
     * The other path starts the query screen in a new task.
     */
    public static void queryTrafficNewTask(Context context, CarDetail car) {
        String plate = car.getPlateNumber();
        String carInfoId = car.getCarInfoId();
        if (ViolationCarDao.existsByCarInfoId(carInfoId)) {
            // 已保存该车辆，直接按车牌请求
            ApiClient.SINGLETON.queryViolation(plate, new ViolationTaskLauncher(context, car));
        } else {
            // 输入车牌查询
            startQueryActivityNewTask(context, car);
        }
    }

    /**
     * An empty shown plate accepts any search. A non-empty shown plate needs an exact,
     * case-sensitive match: "AB12" against "AB12" is true, while "AB12" against "ab12" is false.
     */
    static boolean isPlateMatch(String shownPlate, String searchPlate) {
        if (TextUtils.isEmpty(shownPlate)) {
            // 如果之前的车牌号码为空，则返回true
            return true;
        }
        if (TextUtils.isEmpty(searchPlate)) {
            // 如果之前的有车牌号，但查询的没有，则返回false
            return false;
        }
        return searchPlate.equals(shownPlate);
    }

    static void startQueryActivity(Context context, CarDetail car) {
        Intent intent = new Intent(context, QueryTrefficOfPlateActivity.class);
        intent.putExtra("carDetail", car);
        context.startActivity(intent);
    }

    static void startQueryActivityNewTask(Context context, CarDetail car) {
        Intent intent = new Intent(context, QueryTrefficOfPlateActivity.class);
        intent.putExtra("carDetail", car);
        // NEW_TASK is set so the screen can be started from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
