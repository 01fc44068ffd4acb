/*
 * Keeps the signed-in user and their main car in two preference stores, and provides the login
 * prompts and session check built on them. The user store holds identity fields plus a copy of
 * brand and model. The car store holds the full main car. The brand, model, brand logo and brand
 * name getters read the user store first and fall back to the car store. saveCarDetail writes the
 * car store and mirrors brand and model into the user store. The clear methods blank the user
 * store, the car store, or both, together with cached app data and collections. syncUserInfo asks
 * the server to check the session and, through LoginResponseHandler, prompts a new login when it
 * has expired.
 */
package com.quameren.emaintain.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.data.dao.CollectionDao;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.User;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.QuicklyRegistActivity;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.utils.LogUtil;
import com.quameren.emaintain.utils.PreferenceHelper;
import com.quameren.emaintain.utils.RegexUtils;

public class UserSessionManager {

    public final static String TAG = UserSessionManager.class.getSimpleName();
    /**
     * Holds identity fields, head id, the push flag and a mirrored copy of brand and model. It is
     * static, so every caller of this class shares the same store.
     */
    private static PreferenceHelper userPrefs = new PreferenceHelper(
            "sp_userinfo");
    /**
     * Holds the main car's detail and the city code. A non-empty brandId here is what hasMainCar
     * treats as having a main car.
     */
    private static PreferenceHelper carPrefs = new PreferenceHelper(
            "sp_cardetail");
    /**
     * Same text that LoginResponseHandler falls back to when the server sends no message.
     */
    public static final String LOGIN_EXPIRED_MESSAGE = "登录已失效，请重新登入！";

    public static PreferenceHelper getUserPrefs() {
        return userPrefs;
    }

    public static PreferenceHelper getCarPrefs() {
        return carPrefs;
    }

    public static boolean isLoggedIn() {
        // Counts as logged in only while customerId is non-empty. clearUser writes an empty string
        // there, which reads as logged out.
        return !TextUtils.isEmpty(getCustomerId());
    }

    public static boolean hasBrandId() {
        // True if either store holds a non-empty brandId. For example, an empty user store with
        // "12" in the car store gives true; only both empty gives false.
        return !(TextUtils.isEmpty(userPrefs.getString("brandId", null)) && TextUtils.isEmpty(carPrefs.getString("brandId", null)));
    }

    /**
     * Builds a fresh User from the user store on every call, so changes to the returned object are
     * not written back. Keys never saved come back null.
     */
    public static User getUser() {
        User user = new User();
        user.setCustomerId(userPrefs.getString("customerId", null));
        user.setUid(userPrefs.getString("uid", null));
        user.setUserInfoId(userPrefs.getString("userInfoId", null));
        user.setAccount(userPrefs.getString("account", null));
        user.setNicName(userPrefs.getString("nicName", null));
        user.setBrandId(userPrefs.getString("brandId", null));
        user.setBrandName(userPrefs.getString("brandName", null));
        user.setModelId(userPrefs.getString("modelId", null));
        user.setModelName(userPrefs.getString("modelName", null));
        user.setCarInfoId(userPrefs.getString("carInfoId", null));
        user.setIntegral(userPrefs.getString("integral", null));
        user.setSessionId(userPrefs.getString("sessionId", null));
        LogUtil.info(TAG, user.toString());
        return user;
    }

    /**
     * Fills the detail only when hasMainCar is true; otherwise it returns a newly constructed
     * CarDetail as is. customerId comes from the user store, not the car store. engineOilLevel
     * defaults to "0" when unset.
     */
    public static CarDetail getMainCarDetail() {
        CarDetail carDetail = new CarDetail();
        if (hasMainCar()) {
            carDetail.setCustomerId(getCustomerId());
            carDetail.setBrandId(carPrefs.getString("brandId", null));
            carDetail.setBrandName(carPrefs.getString("brandName", null));
            carDetail.setBuyDate(carPrefs.getString("buyDate", null));
            carDetail.setCarPrice(carPrefs.getString("carPrice", null));
            carDetail.setInfolevel(carPrefs.getString("infolevel", null));
            carDetail.setMachineNumber(carPrefs.getString("machineNumber", null));
            carDetail.setMainStatus(carPrefs.getString("mainStatus", null));
            carDetail.setModelId(carPrefs.getString("modelId", null));
            carDetail.setModelName(carPrefs.getString("modelName", null));
            carDetail.setOwnerName(carPrefs.getString("ownerName", null));
            carDetail.setPlateNumber(carPrefs.getString("plateNumber", null));
            carDetail.setStyleId(carPrefs.getString("styleId", null));
            carDetail.setStyleName(carPrefs.getString("styleName", null));
            carDetail.setTotalMileage(carPrefs.getString("totalMileage", null));
            carDetail.setVinNumber(carPrefs.getString("vinNumber", null));
            carDetail.setCarInfoId(carPrefs.getString("carInfoId", null));
            carDetail.setEngineOilLevel((carPrefs.getString("engineOilLevel", "0")));
            carDetail.setDriverLicenseDate(carPrefs.getString("carInfoId", null));
            carDetail.setCarType(carPrefs.getString("carType", null));
            carDetail.setCarTypeName(carPrefs.getString("carTypeName", null));
            carDetail.setGuidePrice(carPrefs.getString("guidePrice", null));
            carDetail.setDrivingLicenseDate(carPrefs.getString("drivingLicenseDate", null));
            carDetail.setDriverLicenseDate(carPrefs.getString("driverLicenseDate", null));
            carDetail.setBrandLogo(carPrefs.getString("brandLogo", null));
        }

        return carDetail;
    }

    /**
     * Writes the User through saveObject into the user store only. The car store is left as it
     * was.
     */
    public static void saveUser(User user) {
        LogUtil.info(TAG, ">>>>>saveUser:" + user.toString());
        userPrefs.saveObject(user);
    }

    /**
     * Sets the current customerId on the passed detail, so the caller's object is changed too. It
     * then stores the detail and mirrors its brand and model into the user store, so the
     * user-first getters return the new car's values.
     */
    public static void saveCarDetail(CarDetail carDetail) {
        LogUtil.info(TAG, ">>>>>saveCarDetail:" + carDetail.toString());
        carDetail.setCustomerId(getCustomerId());
        carPrefs.saveObject(carDetail);
        saveCarBrandAndModel(carDetail);

    }

    /**
     * Copies only non-empty brand and model fields, so an empty field keeps the user store's
     * previous value. For example, a detail with brandId "7" and an empty modelId updates brandId
     * and keeps the old modelId. All puts are committed once, at the end.
     */
    public static void saveCarBrandAndModel(CarDetail carDetail) {

        if (!TextUtils.isEmpty(carDetail.getBrandId())) {
            userPrefs.putString("brandId", carDetail.getBrandId());
        }
        if (!TextUtils.isEmpty(carDetail.getBrandName())) {
            userPrefs.putString("brandName", carDetail.getBrandName());
        }
        if (!TextUtils.isEmpty(carDetail.getModelId())) {
            userPrefs.putString("modelId", carDetail.getModelId());
        }
        if (!TextUtils.isEmpty(carDetail.getModelName())) {
            userPrefs.putString("modelName", carDetail.getModelName());
        }
        userPrefs.commit();
    }

    /**
     * Logs the user out by saving a User with every listed field set to an empty string, rather
     * than removing keys. That makes isLoggedIn return false.
     */
    public static void clearUser() {
        User user = new User();
        user.setAccount("");
        user.setBrandId("");
        user.setBrandName("");
        user.setCarInfoId("");
        user.setCustomerId("");
        user.setModelId("");
        user.setModelName("");
        user.setNicName("");
        user.setUid("");
        user.setUserInfoId("");
        user.setIntegral("");
        user.setSessionId("");
        userPrefs.saveObject(user);
    }

    public static void saveCityCode(String cityCode) {
        carPrefs.putString("cityCode", cityCode);
        carPrefs.commit();
    }

    public static void saveHeadId(int headId) {
        userPrefs.putInt("headId", headId);
        userPrefs.commit();
    }

    public static int getHeadId() {
        // Returns -1 when no head id has been saved.
        return userPrefs.getInt("headId", -1);
    }

    public static String getCityCode() {
        // Falls back to "010" when no city code has been saved.
        return carPrefs.getString("cityCode", "010");
    }

    public static boolean hasMainCar() {
        // getMainCarDetail relies on this test to decide whether to fill its result.
        return !TextUtils.isEmpty(carPrefs.getString("brandId", null));
    }

    public static void saveCustomerId(String customerId) {
        // Empty or null ids are skipped, so this cannot clear the id; clearing goes through
        // clearUser. The value is logged either way.
        if (!TextUtils.isEmpty(customerId))
            userPrefs.saveString("customerId", customerId);
        LogUtil.info(TAG, "customerId->" + customerId);
    }

    public static String getCustomerId() {
        String result = userPrefs.getString("customerId", null);
        LogUtil.info(TAG, "customerId->" + result);
        return result;
    }

    public static String getUid() {
        String result = userPrefs.getString("uid", null);
        LogUtil.info(TAG, "uid->" + result);
        return result;
    }

    public static void saveAccount(String account) {
        LogUtil.info(TAG, ">>>>>account:" + account);
        if (!TextUtils.isEmpty(account))
            userPrefs.saveString("account", account);
    }

    public static String getAccount() {
        String result = userPrefs.getString("account", null);
        LogUtil.info(TAG, "account->" + result);
        return result;
    }

    public static void savePushEnabled(boolean isPush) {
        LogUtil.info(TAG, ">>>>>isPush:" + isPush);
        userPrefs.saveBoolean("isPush", isPush);
    }

    public static boolean isPushEnabled() {
        boolean isPush = userPrefs.getBoolean("isPush", false);
        LogUtil.info(TAG, "isPush->" + isPush);
        return isPush;
    }

    public static void saveNicName(String nicName) {
        // Unlike the other savers, this writes without an empty check.
        userPrefs.saveString("nicName", nicName);
        LogUtil.info(TAG, "nicName->" + nicName);
    }

    public static String getNicName() {
        String result = userPrefs.getString("nicName", null);
        LogUtil.info(TAG, "nicName->" + result);
        return result;
    }

    public static boolean hasNicName() {
        return !TextUtils.isEmpty(getNicName());
    }

    public static boolean isValidPhone(String phoneStr) {
        // Checks only the length: exactly 11 characters passes. A null argument throws
        // NullPointerException.
        return (phoneStr.length() == 11);
    }

    public static boolean isValidPassword(String passwordStr) {
        // In Java regex, \w means ASCII letters, digits and underscore, so the pattern covers 6 to
        // 16 of them. For example, "abc_12" has six such characters.
        return RegexUtils.matches(passwordStr, "\\w{6,16}");
    }

    public static String getModelId() {
        // Reads the user store first and falls back to the car store only when that value is
        // empty. getBrandId, getModelName, getBrandLogo and getBrandName follow the same order.
        String result = userPrefs.getString("modelId", null);
        if (TextUtils.isEmpty(result)) {
            result = carPrefs.getString("modelId", null);
        }
        LogUtil.info(TAG, "modelId->" + result);
        return result;
    }

    public static String getBrandId() {
        String result = userPrefs.getString("brandId", null);
        if (TextUtils.isEmpty(result)) {
            result = carPrefs.getString("brandId", null);
        }
        LogUtil.info(TAG, "brandId->" + result);
        return result;
    }

    public static String getModelName() {
        String result = userPrefs.getString("modelName", null);
        if (TextUtils.isEmpty(result)) {
            result = carPrefs.getString("modelName", null);
        }
        LogUtil.info(TAG, "modelName->" + result);
        return result;
    }

    public static String getBrandLogo() {
        String result = userPrefs.getString("brandLogo", null);
        if (TextUtils.isEmpty(result)) {
            result = carPrefs.getString("brandLogo", null);
        }
        LogUtil.info(TAG, "brandLogo->" + result);
        return result;
    }

    public static String getBrandName() {
        String result = userPrefs.getString("brandName", null);
        if (TextUtils.isEmpty(result)) {
            result = carPrefs.getString("brandName", null);
        }
        LogUtil.info(TAG, "brandName->" + result);
        return result;
    }

    public static void clearMainCarDetail() {
        LogUtil.info(TAG, ">>>>>clearMainCarDetail");
        // Overwrites the car store with a newly constructed CarDetail. The brand and model
        // mirrored into the user store are not touched here.
        CarDetail carDetail = new CarDetail();
        carPrefs.saveObject(carDetail);
    }

    public static void saveCarBrandId(String brandId) {
        LogUtil.info(TAG, ">>>>>saveCarBrandId:" + brandId);
        // Writes only the user store, so getBrandId returns this value ahead of the car store's
        // brandId.
        if (!TextUtils.isEmpty(brandId))
            userPrefs.saveString("brandId", brandId);
    }

    public static void saveCarNumber(String carNo) {
        LogUtil.info(TAG, ">>>>>saveCarNumber:" + carNo);
        // Stored under plateNumber, the key that getCarCode and getMainCarDetail read.
        if (!TextUtils.isEmpty(carNo))
            carPrefs.saveString("plateNumber", carNo);
    }

    public static String getCarCode() {
        return carPrefs.getString("plateNumber", null);
    }

    public static void saveUserInfoId(String userInfoId) {
        LogUtil.info(TAG, ">>>>>saveUserInfoId:" + userInfoId);
        if (!TextUtils.isEmpty(userInfoId))
            userPrefs.saveString("userInfoId", userInfoId);
    }

    public static String getUserInfoId() {
        String result = userPrefs.getString("userInfoId", null);
        LogUtil.info(TAG, "userInfoId->" + result);
        return result;
    }

    public static void saveCarInfoId(String carInfoId) {
        // A non-empty id goes into both stores, keeping the user's carInfoId and the main car's
        // equal. An empty id changes neither.
        if (!TextUtils.isEmpty(carInfoId))
            userPrefs.saveString("carInfoId", carInfoId);
        if (!TextUtils.isEmpty(carInfoId))
            carPrefs.saveString("carInfoId", carInfoId);
    }

    public static void switchUserMainCar(CarDetail carDetail) {
        Log.i(TAG, "switchUserMainCar>>>>>" + carDetail.toString());

        // Switching replaces the stored main car, sets the current customerId and mirrors brand
        // and model, all through saveCarDetail.
        saveCarDetail(carDetail);
    }

    public static void saveEngineOilLevel(String level) {
        carPrefs.saveString("engineOilLevel", level);
    }

    public static String getEngineOilLevel() {
        // Defaults to "1" when nothing has been saved.
        return carPrefs.getString("engineOilLevel", "1");
    }

    public static void saveCarStyle(String styleId, String styleName) {
        // Both keys are put before one commit, so style id and name are written together.
        carPrefs.putString("styleId", styleId);
        carPrefs.putString("styleName", styleName);
        carPrefs.commit();
    }

    public static String getStyleId() {
        return carPrefs.getString("styleId", null);
    }

    public static String getStyleName() {
        return carPrefs.getString("styleName", null);
    }

    public static String getSessionId() {
        return userPrefs.getString("sessionId", null);
    }

    public static void showLoginDialog(Context context) {
        // LoginRedirectListener opens LoginActivity on OK, and cancel only dismisses. context must
        // be an Activity for the OK path.
        DialogUtils.showDialog(context).showTitle("登录提示")
                .setMessage("您还未登录，登录以后才能使用此功能！").setOkButton("登录")
                .setCancelButton("取消").setCallback(new LoginRedirectListener(context));
    }

    public static void showLoginDialogWithMessage(Context context, String message) {
        // Same prompt as showLoginDialog, but with a caller-supplied message. LoginResponseHandler
        // uses it to report an expired session.
        DialogUtils.showDialog(context).showTitle("登录提示")
                .setMessage(message).setOkButton("登录")
                .setCancelButton("取消").setCallback(new LoginStartListener(context));
    }

    public static void showLoginDialogFinishable(Context context, boolean finish) {
        // Built with createDialog so it can be made non-cancelable before show() is called at the
        // end of the chain.
        CommonDialog dialog = DialogUtils.createDialog(context);
        // With both flags false, the back key and outside taps cannot dismiss the dialog, leaving
        // its buttons as the way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showTitle("登录提示").setMessage("您还未登录，登录以后才能使用此功能！").setOkButton("登录").setCancelButton("取消")
                .setCallback(new LoginFinishListener(context, finish)).show();
    }

    public static void showLoginDialogForResult(Context context, int requestCode) {
        // On OK, LoginForResultListener starts LoginActivity for a result, so the calling Activity
        // receives requestCode in onActivityResult.
        DialogUtils
                .showDialog(context)
                .showTitle("登录提示")
                .setMessage("您还未登录，登录以后才能使用此功能！")
                .setOkButton("登录")
                .setCancelButton("取消")
                .setCallback(new LoginForResultListener(context, requestCode));
    }

    public static void startLoginForResult(Activity activity, int requestCode) {
        // Opens QuicklyRegistActivity directly, without a dialog. The result arrives in the
        // Activity's onActivityResult under requestCode.
        Intent intent2Login = new Intent(activity, QuicklyRegistActivity.class);
        activity.startActivityForResult(intent2Login, requestCode);
    }

    public static void clearUserData() {
        // 清除相关数据与缓存
        if (!AppInitializer.isFirstStart()) {
            // Skipped when AppInitializer reports the first start.
            EmaintainApp.getInstance().getAppHelper().clearCache();
            EmaintainApp.getInstance().getAppHelper().clearData();
        }
        CollectionDao.deleteAllCollections();
        // Unlike clearUserSession, this also wipes the car store, so the main car is gone as well
        // as the user.
        clearMainCarDetail();
        clearUser();
        // Logs what getUser and getMainCarDetail return after clearing.
        Log.i(TAG, "清除用户信息后 UserInfo:" + getUser());
        Log.i(TAG, "清除用户信息后 MainCarDetail:" + UserSessionManager.getMainCarDetail());
    }

    /**
     * 清除session和个人信息，但是保留用户车信息
     */
    public static void clearUserSession() {
        // 清除相关数据与缓存
        if (!AppInitializer.isFirstStart()) {
            EmaintainApp.getInstance().getAppHelper().clearCache();
            EmaintainApp.getInstance().getAppHelper().clearData();
        }
        CollectionDao.deleteAllCollections();
        // The car store is left intact. Callers that need brand and model back in the user store,
        // as LoginResponseHandler does, must copy them afterwards.
        clearUser();
    }

    /**
     * 已登录时向后台校验会话，会话失效则清除用户信息并提示重新登录
     */
    public static void syncUserInfo(Activity activity) {
        // Does nothing when logged out. Otherwise LoginResponseHandler handles the server's reply
        // and, when the flag is "0", clears the session and prompts a new login.
        if (isLoggedIn()) {
            String sessionId = getSessionId();
            ApiClient.SINGLETON.checkSession(getCustomerId(), sessionId, new LoginResponseHandler(activity));
        }
    }
}
