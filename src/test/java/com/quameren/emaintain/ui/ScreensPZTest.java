package com.quameren.emaintain.ui;

import static com.quameren.emaintain.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.quameren.emaintain.api.handler.UpgradeHandler;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.update.UpdateManager;

import standin.BackendServer;

/** Screens P-Z: register, login state, settings and the account screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensPZTest {

    @Before
    public void startBackend() {
        standin.StandIns.startAll();
    }

    /** The code that the backend made for the phone (the SMS it stands for is not sent). */
    private static String sentCode(String list, String key, String phone) {
        waitFor(() -> stored(list, key, phone) != null);
        return stored(list, key, phone).get("code").getAsString();
    }

    @Test
    public void registerWithTheSentCodeReachesTheBackendAndLogsTheNewUserIn() {
        // the upgrade info's key signs the code request, as after the start's upgrade check
        ApiClient.SINGLETON.requestUpgrade(null, new UpgradeHandler());
        waitFor(() -> UpdateManager.upgradeInfo != null);
        RegistActivity activity = Robolectric.buildActivity(RegistActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.regist_account)).setText("13900000077");
        ((TextView) activity.findViewById(R.id.regist_password)).setText("abc123");
        activity.findViewById(R.id.regist_getvalid).performClick();
        String code = sentCode("verifyCodes", "account", "13900000077");
        // the screen's own answer to the code request, which would otherwise overwrite the next message
        waitFor(() -> "验证码已发送至13900000077".equals(text(activity, R.id.login_show_tv)));
        ((TextView) activity.findViewById(R.id.regist_valid)).setText("1234");
        activity.findViewById(R.id.regist_submit_regist).performClick();
        waitFor(() -> "验证码错误".equals(text(activity, R.id.login_show_tv)));
        ((TextView) activity.findViewById(R.id.regist_valid)).setText(code);
        activity.findViewById(R.id.regist_submit_regist).performClick();
        waitFor(() -> "13900000077".equals(UserSessionManager.getUser().getAccount()));
        assertTrue(stored("users", "account", "13900000077") != null);
        assertEquals("13900000077", UserSessionManager.getUser().getAccount());
        // no brand on file yet: brand selection comes next
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectBrandActivity.class.getName(), next.getComponent().getClassName());
        // the login's chat sign-in (upgrade check, then the chat account) ends before the next test:
        // a late reply there would save a user id into its session
        waitFor(com.quameren.emaintain.data.SettingsPrefs::isHxChatLogined);
        // leaving the screen stops its code countdown
        activity.finish();
    }

    @Test
    public void registerRefusesAShortPhoneNumber() {
        RegistActivity activity = Robolectric.buildActivity(RegistActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.regist_account)).setText("139");
        ((TextView) activity.findViewById(R.id.regist_password)).setText("abc123");
        ((TextView) activity.findViewById(R.id.regist_valid)).setText("1234");
        activity.findViewById(R.id.regist_submit_regist).performClick();
        assertEquals("请输入正确的手机号", text(activity, R.id.login_show_tv));
    }

    @Test
    public void quickLoginWithTheSentCodeSavesTheSessionAndClosesTheScreen() {
        QuicklyRegistActivity activity = Robolectric.buildActivity(QuicklyRegistActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.quickly_login_account)).setText("13900000088");
        // a phone not registered yet gets its code
        activity.findViewById(R.id.quickly_login_send_code).performClick();
        String code = sentCode("getVerifyCode", "phone", "13900000088");
        ((TextView) activity.findViewById(R.id.quickly_login_authcode)).setText("5678");
        activity.findViewById(R.id.quickly_login_confirm).performClick();
        // refused: the screen stays (its handler shows the message only where toasts are on)
        waitFor(() -> BackendServer.hits("/service-uc/ws/0.1/quickLogin") == 1);
        long until = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > until);
        assertTrue(!activity.isFinishing() && !UserSessionManager.isLoggedIn());
        ((TextView) activity.findViewById(R.id.quickly_login_authcode)).setText(code);
        activity.findViewById(R.id.quickly_login_confirm).performClick();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        JsonObject user = stored("users", "account", "13900000088");
        assertEquals(user.get("customerId").getAsString(), UserSessionManager.getCustomerId());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aRegisteredPhoneAskingForAQuickLoginCodeIsSentToTheLogin() {
        QuicklyRegistActivity activity = Robolectric.buildActivity(QuicklyRegistActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.quickly_login_account)).setText("13800000001");
        activity.findViewById(R.id.quickly_login_send_code).performClick();
        assertEquals("13800000001", started(activity, LoginActivity.class).getStringExtra("KEY_ACCOUNT"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void passwordResetLetsTheUserLogInWithTheNewPassword() {
        org.robolectric.android.controller.ActivityController<PasswordResetActivity> screen =
                Robolectric.buildActivity(PasswordResetActivity.class).setup();
        PasswordResetActivity activity = screen.get();
        ((TextView) activity.findViewById(R.id.reset_pw_mobile)).setText("13800000002");
        activity.findViewById(R.id.reset_pw_getvalid).performClick();
        String code = sentCode("sendValidCode", "phoneNum", "13800000002");
        ((TextView) activity.findViewById(R.id.reset_pw_newpw)).setText("newpw_99");
        ((TextView) activity.findViewById(R.id.reset_pw_valid)).setText("1234");
        activity.findViewById(R.id.reset_pw_submit_pw).performClick();
        waitFor(() -> "验证码错误".equals(text(activity, R.id.login_show_tv)));
        ((TextView) activity.findViewById(R.id.reset_pw_valid)).setText(code);
        activity.findViewById(R.id.reset_pw_submit_pw).performClick();
        waitFor(() -> "newpw_99".equals(stored("users", "account", "13800000002").get("password").getAsString()));
        assertEquals("newpw_99", stored("users", "account", "13800000002").get("password").getAsString());
        assertTrue(activity.findViewById(R.id.reset_pw_submit_image).getVisibility() == android.view.View.VISIBLE);
        // the screen's own end stops its 30 s code countdown: its ticks, posted to the main looper,
        // would otherwise run in the next tests' host set-up, before their activity thread is set
        screen.destroy();
    }

    @Test
    public void theVoiceCodeGoesToTheTypedNumber() {
        org.robolectric.android.controller.ActivityController<PasswordResetActivity> screen =
                Robolectric.buildActivity(PasswordResetActivity.class).setup();
        ((TextView) screen.get().findViewById(R.id.reset_pw_mobile)).setText("13800000002");
        // asked before any SMS code
        screen.get().findViewById(R.id.get_voice_code).performClick();
        sentCode("sendValidCode", "phoneNum", "13800000002");
        // stops the code countdown (see above)
        screen.destroy();
    }

    @Test
    public void passwordResetRefusesAShortPassword() {
        PasswordResetActivity activity = Robolectric.buildActivity(PasswordResetActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.reset_pw_newpw)).setText("123");
        ((TextView) activity.findViewById(R.id.reset_pw_valid)).setText("1234");
        activity.findViewById(R.id.reset_pw_submit_pw).performClick();
        assertEquals("密码为6-16位数字、字母或下划线", text(activity, R.id.login_show_tv));
    }

    @Test
    public void personalInfoShowsTheLoggedInUser() {
        logIn();
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        waitFor(() -> BackendServer.hits("/service-app-ws/ws/0.1/requestUserInfo") > 0);
        assertEquals("13800000001", text(activity, R.id.already_binding_tv));
        assertEquals(stored("users", "account", "13800000001").get("nicName").getAsString(),
                text(activity, R.id.already_nice_name_tv));
    }

    @Test
    public void settingsSwitchPushModeOffAfterConfirming() {
        User user = logIn();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CheckBox push = (CheckBox) activity.findViewById(R.id.mycenter_menu_setMsgPushMode_cb);
        waitFor(push::isChecked);
        assertEquals("账户切换", text(activity, R.id.account_change_tv));
        push.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_btn_ok).performClick();
        waitFor(() -> stored("msgPushModes", "userInfoId", user.getUserInfoId()) != null);
        assertEquals("0", stored("msgPushModes", "userInfoId", user.getUserInfoId()).get("param2").getAsString());
    }

    @Test
    public void aVoucherShowsItsDetail() {
        VoucherDetailActivity activity = Robolectric.buildActivity(VoucherDetailActivity.class,
                new Intent().putExtra("key_voucherId", "v601")).setup().get();
        TextView topic = (TextView) activity.findViewById(R.id.myvouchers_detail_topic);
        waitFor(() -> topic.getText().length() > 0);
        assertEquals("洗车代金券", topic.getText().toString());
        assertEquals("￥10", text(activity, R.id.myvouchers_detail_money));
    }

    @Test
    public void pointDetailListsTheUsersPointChanges() {
        logIn();
        PointDetailActivity activity = Robolectric.buildActivity(PointDetailActivity.class).setup().get();
        android.widget.ListView list = (android.widget.ListView) activity.findViewById(R.id.point_detail_lv);
        waitFor(() -> list.getAdapter() != null
                && items(list) > 0);
        assertEquals(2, items(list));
    }

    @Test
    public void aPointPageThatFailsToLoadKeepsThePointsShownAndStopsLoading() {
        logIn();
        com.google.gson.JsonArray points = BackendServer.list("pointDetails");
        for (int i = 0; i < 20; i++) {
            points.add(points.get(0).deepCopy());
        }
        PointDetailActivity activity = Robolectric.buildActivity(PointDetailActivity.class).setup().get();
        android.widget.ListView list = (android.widget.ListView) activity.findViewById(R.id.point_detail_lv);
        waitFor(() -> items(list) > 2);
        int shown = items(list);
        PointDetailActivity.PointDetailView page = (PointDetailActivity.PointDetailView) list.getParent().getParent();
        // the backend fails the next page
        points.add("broken");
        android.view.ViewGroup footer = (android.view.ViewGroup) row(list, list.getAdapter().getCount() - 1);
        footer.performClick();
        waitFor(() -> !page.loading);
        assertEquals(android.view.View.VISIBLE, list.getVisibility());
        assertEquals(shown, items(list));
        assertEquals("查看更多(" + shown + "/22)", ((TextView) footer.getChildAt(0)).getText().toString());
    }

    @Test
    public void theMallShowsItsAdsGoodsAndPointsAndOpensTheConversionRecords() {
        logIn();
        PointsMallActivity mall = Robolectric.buildActivity(PointsMallActivity.class,
                new Intent().putExtra("integral", "99")).setup().get();
        android.widget.ListView list = (android.widget.ListView) mall.findViewById(R.id.integralmall_lv);
        waitFor(() -> list.getHeaderViewsCount() > 0 && list.getAdapter().getCount() > 2
                && BackendServer.hits("/service-app-ws/ws/0.1/getMallInfo") > 0);
        // the ad banner's scroll thread posts to the main looper every 5 s for good: were it to run on,
        // a post landing while the next test's host sets up runs before its activity thread is set
        ((PointsMallActivity.MallHeaderView) list.getAdapter().getView(0, null, list)).scheduler.shutdownNow();
        // the ad header, then 精品商品 with 1 item and 热门商品 with 2, then the footer
        assertEquals(1 + 5 + 1, list.getAdapter().getCount());
        assertEquals("120", text(mall, R.id.mall_top_point));
        mall.findViewById(R.id.mall_top_layout2).performClick();
        Intent next = shadowOf(mall).getNextStartedActivity();
        assertEquals(RecordOfConversionActivity.class.getName(), next.getComponent().getClassName());

        RecordOfConversionActivity records = Robolectric.buildActivity(RecordOfConversionActivity.class, next).setup().get();
        android.widget.ListView rows = (android.widget.ListView) records.findViewById(R.id.record_of_conversion_ly);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        // the user's two records, not the other user's
        assertEquals(2, items(rows));
    }

    /** The stored car as the car editor hands it on (openSelectActivity: the "carDetail" extra). */
    private static Intent carEditor(Class<?> screen, String carInfoId) {
        com.quameren.emaintain.data.model.CarDetail car = new Gson().fromJson(
                stored("cars", "carInfoId", carInfoId), com.quameren.emaintain.data.model.CarDetail.class);
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen).putExtra("carDetail", car);
    }

    @Test
    public void aPlateWithAPickedProvinceIsSavedOnTheCar() {
        logIn();
        PlateNumberEditActivity activity = Robolectric.buildActivity(PlateNumberEditActivity.class,
                carEditor(PlateNumberEditActivity.class, "car7001")).setup().get();
        assertEquals("A12345", text(activity, R.id.edit_plateNumber_et));
        activity.findViewById(R.id.city_sp).performClick();
        android.widget.GridView provinces = (android.widget.GridView) ShadowDialog.getLatestDialog().findViewById(R.id.province_gridview);
        provinces.performItemClick(null, 1, 1);
        ((TextView) activity.findViewById(R.id.edit_plateNumber_et)).setText("B54321");
        activity.findViewById(R.id.comm_titlebar_rbtn).performClick();
        waitFor(activity::isFinishing);
        assertEquals("沪B54321", stored("cars", "carInfoId", "car7001").get("plateNumber").getAsString());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void theMileageRefusesZeroAndSavesANewOneOnTheCar() {
        logIn();
        TotalMileageActivity activity = Robolectric.buildActivity(TotalMileageActivity.class,
                carEditor(TotalMileageActivity.class, "car7001")).setup().get();
        TextView mileage = (TextView) activity.findViewById(R.id.edit_totalMileage_et);
        assertEquals("32000", mileage.getText().toString());
        mileage.setText("000");
        activity.findViewById(R.id.comm_titlebar_rbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("总里程数不能为空或0", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        mileage.setText("035800.567");
        activity.findViewById(R.id.comm_titlebar_rbtn).performClick();
        waitFor(activity::isFinishing);
        assertEquals("35800.56", stored("cars", "carInfoId", "car7001").get("totalMileage").getAsString());
    }

    @Test
    public void aNewPhoneNumberBecomesTheAccount() {
        User user = logIn();
        UnbindActivity activity = Robolectric.buildActivity(UnbindActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.quickly_login_account)).setText("13900000066");
        activity.findViewById(R.id.quickly_login_send_code).performClick();
        String code = sentCode("sendVerifyCode", "phone", "13900000066");
        ((TextView) activity.findViewById(R.id.quickly_login_authcode)).setText("1234");
        activity.findViewById(R.id.quickly_login_confirm).performClick();
        waitFor(() -> "验证码错误".equals(text(activity, R.id.login_show_tv)));
        ((TextView) activity.findViewById(R.id.quickly_login_authcode)).setText(code);
        activity.findViewById(R.id.quickly_login_confirm).performClick();
        waitFor(activity::isFinishing);
        assertEquals("13900000066", stored("users", "customerId", user.getCustomerId()).get("account").getAsString());
        assertEquals("13900000066", UserSessionManager.getAccount());
    }

    @Test
    public void aPickedCarStyleIsSavedAndLeadsToTheMaintenanceShops() {
        logIn();
        com.quameren.emaintain.data.model.CarDetail car = new Gson().fromJson(
                stored("cars", "carInfoId", "car7001"), com.quameren.emaintain.data.model.CarDetail.class);
        car.setModelId("m1001");
        UserSessionManager.saveCarDetail(car);
        SelectCarModelActivity activity = Robolectric.buildActivity(SelectCarModelActivity.class,
                new Intent().putExtra("subService", "51")).setup().get();
        assertEquals("朗逸 1.6L 自动", text(activity, R.id.homemaitain_maincar));
        activity.findViewById(R.id.homemaitain_select_carstyle_lay).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialoglay_modelstyles_lv) != null);
        android.widget.ListView styles = (android.widget.ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialoglay_modelstyles_lv);
        assertEquals(3, styles.getAdapter().getCount());
        styles.performItemClick(null, 1, 1);
        waitFor(() -> "s10012".equals(UserSessionManager.getStyleId())
                && BackendServer.hits("/service-app-ws/ws/0.1/car/main") > 0);
        // the car's refreshed detail comes back right after
        long until = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals("s10012", stored("cars", "carInfoId", "car7001").get("styleId").getAsString());
        activity.findViewById(R.id.select_car_model_confirm_btn).performClick();
        assertEquals(BussinessListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
