/*
 * Drives the order, voucher, verify-code, service-time and maintenance-product dialogs in
 * Robolectric. Each test builds the content view, registers a listener or callback, wraps the view
 * in a CommonDialog from DialogUtils the way its screen does, and shows it. It then clicks rows
 * and buttons and checks what reached the listener. ShadowLooper.idleMainLooper runs after every
 * show so that posted layout work is done before any view is looked up. Every confirm is also
 * expected to close the dialog. Only the verify-code test needs the standin backend and a
 * logged-in user, and it stops its countdown before it ends.
 */
package com.quameren.emaintain.ui.dialog;

import static com.quameren.emaintain.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.HomeMaitainProduct;
import com.quameren.emaintain.data.model.Voucher;
import kankan.wheel.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The dialogs of the order, card and maintenance screens, each opened as its caller opens it. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /** The host leaves a shown dialog's window GONE: tell the view its window shows, as a device does. */
    private static void shown(android.view.View view) {
        // Idling first runs the work that show() posted, so the visibility change reaches a tree
        // that is already laid out.
        ShadowLooper.idleMainLooper();
        view.dispatchWindowVisibilityChanged(android.view.View.VISIBLE);
    }

    /**
     * Each test sets up its own host activity, so no dialog or view is shared between tests.
     */
    private static Activity activity() {
        return Robolectric.setupActivity(Activity.class);
    }

    /**
     * Only the money and the topic are read back by the tests; the use limit of "100" is not the
     * limit the voucher dialog counts against.
     */
    private static Voucher voucher(String id, String money) {
        Voucher v = new Voucher();
        v.setVoucherId(id);
        v.setMoney(money);
        v.setTopic("保养代金券" + id);
        v.setUseLimit("100");
        return v;
    }

    @Test
    public void payChannelPickHandsTheTappedChannelToTheOrderOnConfirm() {
        Activity activity = activity();
        // As OrderAffirmActivity.showPayTipDialog opens it.
        PayChannelDialog view = new PayChannelDialog(activity);
        // Slots 0, 1 and 2 hold the code, the description and the icon id from the callback; if no
        // callback arrives they stay null and the asserts fail.
        final Object[] picked = new Object[3];
        view.setOnPayChannelSelectedListener(new PayChannelDialog.OnPayChannelSelectedListener() {
            @Override
            public void onPayChannelSelected(String code, String descript, int icon) {
                picked[0] = code;
                picked[1] = descript;
                picked[2] = icon;
            }
        });
        CommonDialog dialog = DialogUtils.createDialog(activity, view);
        dialog.setTitleVisible(false).show();
        ShadowLooper.idleMainLooper();

        LinearLayout rows = (LinearLayout) view.findViewById(R.id.dcv_select_paychannel_container);
        // There are four channel rows. After row 1 is tapped, row 0 is unchecked and row 1 is
        // checked, so only one channel is marked at a time.
        assertEquals(4, rows.getChildCount());
        rows.getChildAt(1).findViewById(R.id.item_select_channel_root).performClick();
        assertFalse(((RadioButton) rows.getChildAt(0).findViewById(R.id.item_select_selstate)).isChecked());
        assertTrue(((RadioButton) rows.getChildAt(1).findViewById(R.id.item_select_selstate)).isChecked());
        // Confirm reports the marked row rather than the first one, and closes the dialog.
        view.findViewById(R.id.dcv_select_paychannel_confirm).performClick();

        assertEquals("mobile.securitypay.pay", picked[0]);
        assertEquals("需要支付宝帐号", picked[1]);
        assertEquals(R.drawable.ic_alibaba_pay, picked[2]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void voucherPicksStopAtTheLimitAndReachTheOrderInPickOrder() {
        Activity activity = activity();
        // As OrderAffirmActivity.showVoucherDialog opens it.
        VoucherListDialog view = new VoucherListDialog(activity);
        // Each confirm adds one list, so picked.get(0) is the selection from the first confirm.
        final List<List<Voucher>> picked = new ArrayList<List<Voucher>>();
        view.setListener(new VoucherListDialog.VoucherSelectListener() {
            @Override
            public void onVouchersSelected(List<Voucher> vouchers) {
                picked.add(vouchers);
            }
        });
        List<Voucher> vouchers = Arrays.asList(voucher("v1", "30"), voucher("v2", "30"), voucher("v3", "20"));
        // The vouchers and the amount "50" are given to the view before it is wrapped in the
        // dialog; the picks are counted against that amount.
        view.show(vouchers, "50");
        CommonDialog dialog = DialogUtils.createDialog(activity, view, 500, 0);
        dialog.setTitleVisible(false).show();
        ShadowLooper.idleMainLooper();

        ListView list = (ListView) view.findViewById(R.id.dcv_voucherlist_lv);
        assertEquals("保养代金券v1", text(row(list, 0), R.id.lv_item_myvouchers_topic));
        // Worked case: v2 (30) and then v1 (30) make 60, which already reaches 50, so the later
        // tap on v3 (20) is not taken. The header then reads ￥60.0/50, with the total printed as a
        // double.
        row(list, 1).findViewById(R.id.orderaffirm_voucherlist_root).performClick();
        row(list, 0).findViewById(R.id.orderaffirm_voucherlist_root).performClick();
        row(list, 2).findViewById(R.id.orderaffirm_voucherlist_root).performClick();
        assertEquals("￥60.0/50", text(view, R.id.dcv_voucherlist_percent));
        assertTrue(((RadioButton) row(list, 0).findViewById(R.id.voucherlist_selstate)).isChecked());
        assertFalse(((RadioButton) row(list, 2).findViewById(R.id.voucherlist_selstate)).isChecked());
        view.findViewById(R.id.dcv_voucherlist_confirm).performClick();

        // The list comes back in tap order, with v2 before v1, not in the order the vouchers were
        // shown.
        assertEquals(Arrays.asList(vouchers.get(1), vouchers.get(0)), picked.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void orderVerifyCodeSentByTheBackendPassesOnlyWhenTypedRight() {
        // Starts the backend whose requests BackendServer.list reads back, then logs in the seeded
        // user whose mobile number the dialog shows.
        standin.StandIns.startAll();
        loginSeededUser();
        Activity activity = activity();
        // As OrderAffirmActivity.showAgreementDialog opens it.
        VerifyCodeDialog view = new VerifyCodeDialog(activity);
        final String[] result = {null};
        view.setResultListener(new GasCardUseCallback() {
            @Override
            public void onUse(Object coupon, String verifyCode) {
                result[0] = verifyCode;
            }
        });
        CommonDialog dialog = DialogUtils.createDialog(activity, view);
        // With auto-dismiss off, the OK button does not close the dialog by itself; it closes only
        // once the code checks out, as the end of the test asserts.
        dialog.setTitleVisible(false).setAutoDismiss(false).setOkButton("确定").show();
        shown(view);
        assertEquals("13800000001", text(view, R.id.d_verifycode_4_payorder_mobile));

        // Asking for a code sends sendVerifyCode. The button text changing to the 秒后重新获取 countdown
        // shows that the reply has been handled.
        view.findViewById(R.id.d_verifycode_4_payorder_getcode).performClick();
        JsonArray sent = standin.BackendServer.list("sendVerifyCode");
        waitFor(() -> text(view, R.id.d_verifycode_4_payorder_getcode).endsWith("秒后重新获取"));
        // The recorded request carries the seeded customer's id. The code in the same record is
        // typed later as the right answer.
        assertEquals("c1001", sent.get(0).getAsJsonObject().get("customerId").getAsString());

        Button ok = (Button) dialog.findViewById(R.id.comm_dialog_btn_ok);
        ((TextView) view.findViewById(R.id.d_verifycode_4_payorder_code)).setText("x");
        // A wrong code shows 验证码错误 and turns the OK button into 我知道了. The test clicks it once more
        // before typing the right code.
        ok.performClick();
        waitFor(() -> "验证码错误".equals(text(view, R.id.d_verifycode_4_payorder_verify_fail_tip)));
        assertEquals("我知道了", ok.getText().toString());
        ok.performClick();
        ((TextView) view.findViewById(R.id.d_verifycode_4_payorder_code))
                .setText(sent.get(0).getAsJsonObject().get("code").getAsString());
        // The right code makes the listener receive "200" as its second argument, and then the
        // dialog closes.
        ok.performClick();
        waitFor(() -> "200".equals(result[0]));
        assertFalse(dialog.isShowing());
        // its countdown outlives the dismissed dialog: its ticks would run in the next tests' host set-up
        view.stopCountdown();
    }

    @Test
    public void serviceTimePickHandsTheWheelsDateAndSlotToTheStepOnOk() {
        Activity activity = activity();
        // As HomeMaitainStep2Fragment.showTimeDialog opens it; its callback shows the pick on OK.
        DateTimePickerView picker = new DateTimePickerView(activity);
        // This is set only in the OK branch of the callback, so it stays null if the dialog is
        // cancelled or the callback never fires.
        final String[] shown = {null};
        CommonDialog dialog = DialogUtils.createSideDialog(activity, picker).showTitle("请选择服务时间")
                .setOkButton("确定").setCancelButton("取消")
                .setCallback(new CommonDialog.ClickCallbackAdapter() {
                    @Override
                    public void onResult(int resultCode) {
                        // Only RESULT_OK reads the picker; any other result code leaves the pick
                        // unread.
                        if (resultCode == CommonDialog.RESULT_OK) {
                            shown[0] = picker.getSelectedDateTime();
                        }
                    }
                });
        dialog.show();
        ShadowLooper.idleMainLooper();

        ((WheelView) picker.findViewById(R.id.month_wheel)).c(0);
        ((WheelView) picker.findViewById(R.id.day_wheel)).c(30);
        ((WheelView) picker.findViewById(R.id.hour_wheel)).c(1);
        dialog.findViewById(R.id.comm_dialog_btn_ok).performClick();

        // The year comes from Calendar, so the expected text matches in any year: January 31st
        // with the 10:00-12:00 slot, and two spaces between the date and the slot.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(year + "-01-31  10:00-12:00", shown[0]);
        assertFalse(dialog.isShowing());
    }

    /**
     * Builds a product with only an id, a name and a price; a price of "45" shows as ￥45 in its
     * row.
     */
    private static HomeMaitainProduct product(String id, String name, String price) {
        HomeMaitainProduct p = new HomeMaitainProduct();
        p.setProductId(id);
        p.setProductName(name);
        p.setProductPrice(price);
        return p;
    }

    @Test
    public void maintainProductPickReachesTheStepAndNoBuyHandsBackNone() {
        Activity activity = activity();
        List<HomeMaitainProduct> products = Arrays.asList(product("p1", "机油滤清器", "45"), product("p2", "空气滤清器", "60"));
        final List<HomeMaitainProduct> picked = new ArrayList<HomeMaitainProduct>();
        // As HomeMaitainStep2Fragment.showProductDialog opens it, the second product picked before.
        MaintainProductDialog view = new MaintainProductDialog(activity);
        // The products go in before the listener is set. The third argument, the second product,
        // makes row 1 the checked row when the dialog opens.
        view.showProducts(products, false, products.get(1));
        view.setOnProductSelectedListener(new MaintainProductDialog.OnProductSelectedListener() {
            @Override
            public void onProductSelected(HomeMaitainProduct p) {
                picked.add(p);
            }
        });
        CommonDialog dialog = DialogUtils.createDialog(activity, view, 480, 700);
        dialog.setTitleVisible(false).show();
        ShadowLooper.idleMainLooper();

        ListView list = (ListView) view.findViewById(R.id.dcv_maintain_product_lv);
        assertEquals("￥45", text(row(list, 0), R.id.homemaintain_sel_product_voucher_money));
        assertTrue(((RadioButton) row(list, 1).findViewById(R.id.homemaintain_sel_product_selstate)).isChecked());
        // Tapping row 0 moves the check to it, and confirm then hands p1 to the listener.
        row(list, 0).findViewById(R.id.homemaintain_sel_product_root).performClick();
        assertTrue(((RadioButton) row(list, 0).findViewById(R.id.homemaintain_sel_product_selstate)).isChecked());
        view.findViewById(R.id.dcv_maintain_product_confirm).performClick();
        assertEquals("p1", picked.get(0).getProductId());
        assertFalse(dialog.isShowing());

        // The same dialog and view are shown again. The nobuy button hands null to the listener,
        // which is recorded as a second entry.
        dialog.show();
        view.findViewById(R.id.dcv_maintain_product_nobuy).performClick();
        assertNull(picked.get(1));
    }
}
