/*
 * Exercises the driving-licence date and photo screens, exclusive maintenance, the points rules,
 * nickname editing and e-card binding. Each test starts logged in, with the session's car copied
 * from the backend's first cars record. Intents a screen starts are read back with started and
 * opened in turn, so a flow runs across activities in the order the app chains them. Assertions
 * check both the views and BackendServer's lists, so a screen must have written what it shows.
 */
package com.quameren.emaintain.ui;

import static com.quameren.emaintain.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.ClockDetail;
import com.quameren.emaintain.data.model.MaintainAdvice;
import com.googlecode.android.widgets.DateSlider.DateSlider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** Screens D-L: the licence date and photo, exclusive maintenance, points rules, nickname, e-card binding. */
@RunWith(RobolectricTestRunner.class)
public class ScreensDLLastTest {

    @Before
    public void startBackend() {
        standin.StandIns.startAll();
        loginSeededUser();
        // the user's main car as the backend keeps it
        UserSessionManager.saveCarDetail(new com.google.gson.Gson().fromJson(storedCar(), com.quameren.emaintain.data.model.CarDetail.class));
    }

    /**
     * Reads the backend's first car on every call, so polls see each update the screen sends.
     */
    private static JsonObject storedCar() {
        return standin.BackendServer.list("cars").get(0).getAsJsonObject();
    }

    @Test
    public void aLicenceDateGivesTheNextAnnualCheck() {
        DrivingLicenseDateActivity date = open(DrivingLicenseDateActivity.class,
                intent(DrivingLicenseDateActivity.class).putExtra("EXTRA_KEY_CLOCK_TYPE", 2));
        date.findViewById(R.id.drivinglicense_date_next).performClick();
        // Submitting with an empty date only shows the toast and starts no screen.
        assertEquals("驾驶证登记日期不能为空", ShadowToast.getTextOfLatestToast());

        // The date is relative to today so the expected dates hold on any run. Registered a year
        // and ten days ago, the next time is registered plus 2 years and the listed date is
        // registered plus 1 year.
        LocalDate registered = LocalDate.now().minusYears(1).minusDays(10);
        ((EditText) date.findViewById(R.id.drivinglicense_date_et)).setText(registered.toString());
        date.findViewById(R.id.drivinglicense_date_next).performClick();
        Intent detail = started(date, AnnualSurveyDetailActivity.class);
        // getNextTime is compared with LocalDate's yyyy-MM-dd text of registered plus two years.
        assertEquals(registered.plusYears(2).toString(),
                ((ClockDetail) detail.getSerializableExtra("EXTRA_KEY_CLOCK_DETAIL")).getNextTime());
        AnnualSurveyDetailActivity survey = open(AnnualSurveyDetailActivity.class, detail);
        assertTrue(texts(survey).contains("驾驶证登记日期：" + registered));
        assertTrue(texts(survey).contains(registered.plusYears(1).toString()));
        // The backend's first clock record must hold the typed date, with the same plus-two-years
        // date as nextReduceScoreTime.
        JsonObject clock = standin.BackendServer.list("clocks").get(0).getAsJsonObject();
        assertEquals(registered.toString(), clock.get("driverLicenseDate").getAsString());
        assertEquals(registered.plusYears(2).toString(), clock.get("nextReduceScoreTime").getAsString());
    }

    @Test
    public void tappingTheLicenceDateOpensThePickerAndTakesNoTyping() {
        // OLD_DRIVE_DATE_KEY opens the screen with an existing date already in the field.
        ActivityController<DrivingLicenseDateActivity> screen = Robolectric.buildActivity(DrivingLicenseDateActivity.class,
                intent(DrivingLicenseDateActivity.class).putExtra("EXTRA_KEY_CLOCK_TYPE", 2)
                        .putExtra(DrivingLicenseDateActivity.OLD_DRIVE_DATE_KEY, "2020-05-01")).setup();
        EditText field = (EditText) screen.get().findViewById(R.id.drivinglicense_date_et);
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The tap must open a DateSlider dialog that is showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DateSlider && ShadowDialog.getLatestDialog().isShowing());
        // requestFocus returning false shows the field refuses focus, so no typed input can reach
        // it.
        assertFalse(field.requestFocus());
        end(screen);
    }

    @Test
    public void aLicencePhotoIsUploadedAndTheCarSaved() throws Exception {
        DrivingLicenseUploadActivity upload = open(DrivingLicenseUploadActivity.class, intent(DrivingLicenseUploadActivity.class));
        // The plate number is prefilled from the session's car, split into the province prefix and
        // the rest.
        assertEquals("京", text(upload, R.id.drivelicense_city));
        assertEquals("A12345", text(upload, R.id.drivelicense_chepaihao_et));
        upload.findViewById(R.id.drivelicense_submit).performClick();
        // Submitting with no photo chosen stops at this toast.
        assertEquals("请选择行驶证照片", ShadowToast.getTextOfLatestToast());

        upload.findViewById(R.id.drivelicense_photo).performClick();
        Intent crop = started(upload, PhotoCropActivity.class);
        // Writes a real 8 by 8 JPEG, because the crop result hands the screen only a file path,
        // and the upload sends that file.
        java.io.File photo = java.io.File.createTempFile("licence", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        // receiveResult delivers the crop result for the intent the screen started, as
        // onActivityResult would on a device.
        shadowOf(upload).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("crop_img_path", photo.getPath()));
        ((EditText) upload.findViewById(R.id.drivelicense_chepaihao_et)).setText("B54321");
        ((EditText) upload.findViewById(R.id.drivelicense_fadonji_et)).setText("E123456");
        upload.findViewById(R.id.drivelicense_submit).performClick();
        // The saved plate joins the prefix and the typed text: "京" + "B54321".
        waitFor(() -> "京B54321".equals(storedCar().get("plateNumber").getAsString()));
        assertEquals(1, standin.BackendServer.list("images").size());
        // drivingUrl now points at the uploaded image; the backend's images list holds exactly
        // one.
        assertTrue(storedCar().get("drivingUrl").getAsString().endsWith(".jpg"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_msg) != null
                && "车辆信息已保存".equals(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_msg)).getText().toString()));
    }

    @Test
    public void exclusiveMaintenanceSavesTheStyleAndAdvisesTheNextService() {
        ExclusiveMaintenanceActivity maintain = open(ExclusiveMaintenanceActivity.class, intent(ExclusiveMaintenanceActivity.class));
        // The car name arrives asynchronously, so the test waits for it before reading the mileage
        // field.
        waitFor(() -> "朗逸 1.6L 自动".equals(text(maintain, R.id.car_brand_tv)));
        assertEquals("32000", text(maintain, R.id.totalmileage_et));
        maintain.findViewById(R.id.car_style_btn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialoglay_modelstyles_lv) != null);
        ListView styles = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialoglay_modelstyles_lv);
        assertEquals(2, styles.getAdapter().getCount());
        // Position 1 is the second style, which the backend stores as s1102.
        styles.performItemClick(null, 1, 1);
        assertEquals("2014款 1.6L 自动豪华版", text(maintain, R.id.car_style_btn_text));
        // The has check comes first, so the poll does not fail on a null before the save has
        // arrived.
        waitFor(() -> storedCar().has("styleId") && storedCar().get("styleId").getAsString().equals("s1102"));

        maintain.findViewById(R.id.look_advice_price_btn).performClick();
        // The advice button starts AdviceAndPriceActivity with the advice object as a serializable
        // extra.
        MaintainAdvice advice = (MaintainAdvice) started(maintain, AdviceAndPriceActivity.class).getSerializableExtra("maintainAdvice");
        assertEquals("机油、机油滤清器", advice.getChangeContent());
        assertEquals("325", advice.getTotalPrice());
        assertEquals(3, standin.BackendServer.list("maintainHistories").size());
    }

    @Test
    public void thePointsRulesShow() {
        IntegralInstructionActivity rules = open(IntegralInstructionActivity.class, intent(IntegralInstructionActivity.class));
        assertEquals(2, ((ListView) rules.findViewById(R.id.integral_instruction_lv)).getAdapter().getCount());
        assertTrue(texts(rules).contains("积分有什么用？"));
    }

    @Test
    public void anEditedNicknameReachesTheBackendAndTheSession() {
        EditPersonalInfoActivity edit = open(EditPersonalInfoActivity.class,
                intent(EditPersonalInfoActivity.class).putExtra("niceName", "车主小王"));
        EditText name = (EditText) edit.findViewById(R.id.edit_nice_name_et);
        assertEquals("车主小王", name.getText().toString());
        // An empty nickname is refused with a toast and nothing is sent.
        name.setText("");
        edit.findViewById(R.id.edit_nice_submit).performClick();
        waitFor(() -> "用户昵称不能为空！".equals(ShadowToast.getTextOfLatestToast()));

        name.setText("老王");
        edit.findViewById(R.id.edit_nice_submit).performClick();
        // Waiting for the screen to finish gives the update time to complete before the session
        // and the backend's first users record are checked.
        waitFor(edit::isFinishing);
        assertEquals("老王", UserSessionManager.getUser().getNicName());
        assertEquals("老王", standin.BackendServer.list("users").get(0).getAsJsonObject().get("nicName").getAsString());
    }

    @Test
    public void aNewECardIsBoundToTheUser() {
        ECardHisActivity cards = open(ECardHisActivity.class, intent(ECardHisActivity.class));
        ListView list = (ListView) cards.findViewById(R.id.ecardhis_lv);
        // The list starts with the user's two cards.
        waitFor(() -> items(list) == 2);
        cards.findViewById(R.id.comm_titlebar_rbtn).performClick();
        // Idling runs the work the title button posted, so the binding dialog exists before it is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // the host leaves a dialog's window hidden; on a device it turns visible once shown
        dialog.getWindow().getDecorView().dispatchWindowVisibilityChanged(android.view.View.VISIBLE);
        ((EditText) dialog.findViewById(R.id.ecard_recharge_ecard_num)).setText("8800100020003000");
        ((EditText) dialog.findViewById(R.id.ecard_recharge_ecard_pw)).setText("246810");
        // The first OK submits the number and password. The dialog stays open and reports the
        // card's balance in its tip.
        dialog.findViewById(R.id.comm_dialog_btn_ok).performClick();
        waitFor(() -> "卡内金额 ￥300.00，充值成功".equals(((TextView) dialog.findViewById(R.id.ecard_recharge_tip)).getText().toString()));
        // The second OK on the same dialog confirms the binding, after which the list reloads with
        // the new card: 2 becomes 3.
        dialog.findViewById(R.id.comm_dialog_btn_ok).performClick();
        waitFor(() -> items(list) == 3);
    }
}
