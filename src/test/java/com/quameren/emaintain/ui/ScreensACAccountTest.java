/*
 * Drives the account and service screens under Robolectric against standin.BackendServer, checking
 * both what each screen shows and what reached the backend. Each test builds its activity from an
 * Intent that carries the extras the real caller sends, then types into fields and clicks. A test
 * that expects a toast idles the main looper and reads the toast. Other tests wait on a condition,
 * such as the activity finishing or an adapter filling, and then read the requests the backend
 * recorded. Tests that need a customer call logIn first, and the @Before method has to run before
 * any activity issues requests.
 */
package com.quameren.emaintain.ui;

import static com.quameren.emaintain.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.google.gson.JsonObject;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Screens A-C: the account and service forms (feedback, balance exchange, head, compensation). */
@RunWith(RobolectricTestRunner.class)
public class ScreensACAccountTest {

    @Before
    public void startBackend() {
        // Runs before every test, so each one finds standin's servers started before its first
        // activity is built.
        standin.StandIns.startAll();
    }

    /**
     * Builds the feedback screen with the extra that puts it in feedback mode. setup() takes it
     * through create, start and resume, so its views are ready for findViewById.
     */
    static BussinessInformActivity openFeedback() {
        // as the personal centre opens it (MyCenterFragment.openFeedback)
        Intent start = intent(BussinessInformActivity.class)
                .putExtra(BussinessInformActivity.EXTRA_FEEDBACK_OR_INFORM, "Feedback");
        return Robolectric.buildActivity(BussinessInformActivity.class, start).setup().get();
    }

    @Test
    public void feedbackReachesTheBackend() {
        logIn();
        // The customer id asserted at the end comes from the session that logIn opens just above.
        BussinessInformActivity a = openFeedback();
        ((TextView) a.findViewById(R.id.bussiness_inform_reason)).setText("希望增加夜间洗车");
        ((TextView) a.findViewById(R.id.bussiness_inform_contact)).setText("13800000001");
        a.findViewById(R.id.bussiness_inform_submit).performClick();
        // The request list is read only once the activity is finishing, which is the point the
        // screen reaches after a successful submit.
        waitFor(a::isFinishing);
        // get(0) takes the first recorded sendFeedback call, which is this test's only one.
        JsonObject sent = standin.BackendServer.list("sendFeedback").get(0).getAsJsonObject();
        assertEquals("希望增加夜间洗车", sent.get("reason").getAsString());
        assertEquals("c1001", sent.get("customerId").getAsString());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        BussinessInformActivity a = openFeedback();
        a.findViewById(R.id.bussiness_inform_submit).performClick();
        // The refusal posts a toast, and idling the main looper runs the pending main-thread work
        // so that getTextOfLatestToast can see it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        // The screen stays open, which shows the refusal stopped the submit before it reached the
        // step that finishes the screen.
        assertTrue(!a.isFinishing());
    }

    @Test
    public void anExchangeOfCashBalanceReachesTheBackend() {
        logIn();
        // as the cash account opens it, with the balance and the exchange rate
        Intent start = intent(AccountExchangeActivity.class)
                .putExtra(AccountExchangeActivity.canExchangeCashBalanceKey, "50")
                .putExtra(AccountExchangeActivity.balanceExchangeRateKey, "1.2");
        AccountExchangeActivity a = Robolectric.buildActivity(AccountExchangeActivity.class, start).setup().get();
        ((TextView) a.findViewById(R.id.account_changed_et)).setText("20");
        // The preview is the typed amount times the intent's rate, shown to two decimals: 20 × 1.2
        // = 24.00. It updates as the text changes, before any click.
        assertEquals("能兑换不可提现余额：24.00", text(a, R.id.account_changed_show));
        a.findViewById(R.id.exchang_account_bt).performClick();
        // The exchange asks for confirmation in a dialog, and only its OK button goes on to send
        // the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_btn_ok).performClick();
        waitFor(a::isFinishing);
        // the account's cash went to its non-cash balance at the account's rate
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        // A fresh MyAccountActivity loads the balances itself, so reaching 80.00 cash shows the
        // exchange was stored at the backend and not only on the exchange screen.
        waitFor(() -> "80.00".equals(text(account, R.id.myaccount_balance)));
        assertEquals("72.00", text(account, R.id.myaccount_not_balance));
    }

    @Test
    public void anExchangeShowsTheRoundedDecimalAmountAndRefusesAnEmptyOrLonePointAmount() {
        Intent start = intent(AccountExchangeActivity.class)
                .putExtra(AccountExchangeActivity.canExchangeCashBalanceKey, "3.33")
                .putExtra(AccountExchangeActivity.balanceExchangeRateKey, "1.5");
        AccountExchangeActivity a = Robolectric.buildActivity(AccountExchangeActivity.class, start).setup().get();
        // 3.33 x 1.5 = 4.995, rounded half up, as opened and as typed
        assertEquals("能兑换不可提现余额：5.00", text(a, R.id.account_changed_show));
        TextView amount = (TextView) a.findViewById(R.id.account_changed_et);
        // A lone decimal point previews as 0.00 instead of failing to parse.
        amount.setText(".");
        assertEquals("能兑换不可提现余额：0.00", text(a, R.id.account_changed_show));
        amount.setText("3.33");
        assertEquals("能兑换不可提现余额：5.00", text(a, R.id.account_changed_show));
        // The field is emptied after a valid preview was shown. The click is still refused with a
        // toast, so the check runs on the text at click time.
        amount.setText("");
        a.findViewById(R.id.exchang_account_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入正确的兑换金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChosenHeadIsSavedAtTheBackendAndKept() {
        logIn();
        ChooseHeadActivity a = Robolectric.buildActivity(ChooseHeadActivity.class).setup().get();
        GridView grid = (GridView) a.findViewById(R.id.choose_head_gridview);
        // The picker offers six heads. Position 2 is clicked with id 2, and that same number
        // becomes both the session's head id and the position sent to updateUserHead.
        assertEquals(6, grid.getAdapter().getCount());
        grid.performItemClick(null, 2, 2);
        waitFor(a::isFinishing);
        assertEquals(2, UserSessionManager.getHeadId());
        assertEquals("2", standin.BackendServer.list("updateUserHead").get(0).getAsJsonObject().get("position").getAsString());
    }

    @Test
    public void aCompensationApplyShowsItsReasonsAndNeedsThreePhotos() {
        logIn();
        Intent start = intent(CompensApplyActivity.class)
                .putExtra(CompensApplyActivity.EXTRA_ORDER_ID, "o1")
                .putExtra(CompensApplyActivity.EXTRA_COMPENS_ORDER_ID, "co1");
        CompensApplyActivity a = Robolectric.buildActivity(CompensApplyActivity.class, start).setup().get();
        // The reason text appears only once the claim's page info has loaded, so the explanation
        // is typed after that.
        waitFor(() -> "服务质量问题".equals(text(a, R.id.compens_apply_reason)));
        ((TextView) a.findViewById(R.id.compens_apply_reason_explain)).setText("洗车后车身仍有污渍");
        // Only the explanation is filled and no photo is added, so the submit is refused with the
        // three-photo toast instead of being sent.
        a.findViewById(R.id.compens_apply_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("至少要上传3张实照！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReappliedClaimDropsANewPhotoDeletedBeforeItsUpload() throws Exception {
        logIn();
        // the claim's photo kept from the first apply
        JsonObject kept = new JsonObject();
        kept.addProperty("abbrImgUrl", "http://img.emaintain.com/c1_s.jpg");
        kept.addProperty("originalImgUrl", "http://img.emaintain.com/c1.jpg");
        // The kept image is added to the page info's images array before the screen opens, so the
        // reapply loads it as the grid's one existing photo.
        standin.BackendServer.obj("getCompensPageInfo").getAsJsonArray("images").add(kept);
        Intent start = intent(CompensApplyActivity.class)
                .putExtra(CompensApplyActivity.EXTRA_ORDER_ID, "o1")
                .putExtra(CompensApplyActivity.EXTRA_COMPENS_ORDER_ID, "co1")
                .putExtra(CompensApplyActivity.EXTRA_IS_REAPPLY, true);
        CompensApplyActivity a = Robolectric.buildActivity(CompensApplyActivity.class, start).setup().get();
        GridView photos = (GridView) a.findViewById(R.id.compens_apply_pic_gv);
        waitFor(() -> photos.getAdapter() != null && photos.getAdapter().getCount() == 1);
        a.findViewById(R.id.compens_apply_add_pic).performClick();
        java.io.File photo = java.io.File.createTempFile("claim", ".jpg");
        // The add button starts a cropping activity for a result. Delivering RESULT_OK with both
        // crop paths pointing at the temp file adds it as the grid's second entry.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("crop_img_path", photo.getPath()).putExtra("crop_img_path_thumb", photo.getPath()));
        assertEquals(2, photos.getAdapter().getCount());
        // Row 1 is the new photo, not yet uploaded. Confirming its delete takes the grid back to
        // the kept photo alone.
        row(photos, 1).findViewById(R.id.compens_uploadpic_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, photos.getAdapter().getCount());
    }

    @Test
    public void aClaimAppliedFromTheOrderShowsInItsProgress() throws Exception {
        logIn();
        Intent order = intent(OrderDetailActivity.class).putExtra(OrderDetailActivity.ORDER_ID_EXTRA, "o4001");
        OrderDetailActivity detail = open(OrderDetailActivity.class, order);
        // The claim-number field shows this text before payment. Waiting for it means the order
        // has loaded, so the claim entry can be followed.
        waitFor(() -> "支付完成后显示".equals(text(detail, R.id.order_detail_compensate_num)));
        CompensApplyActivity a = follow(detail, R.id.order_detail_compensate_lay, CompensApplyActivity.class);
        waitFor(() -> "服务质量问题".equals(text(a, R.id.compens_apply_reason)));
        // Three photos meet the minimum that the earlier submit test runs into. Each temp file
        // gets three bytes of content.
        for (int i = 0; i < 3; i++) {
            a.findViewById(R.id.compens_apply_add_pic).performClick();
            java.io.File photo = java.io.File.createTempFile("claim", ".jpg");
            java.nio.file.Files.write(photo.toPath(), new byte[] {1, 2, 3});
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                    new Intent().putExtra("crop_img_path", photo.getPath()).putExtra("crop_img_path_thumb", photo.getPath()));
        }
        ((TextView) a.findViewById(R.id.compens_apply_reason_explain)).setText("洗车后车身仍有污渍");
        a.findViewById(R.id.compens_apply_submit).performClick();
        waitFor(a::isFinishing);

        // Reopening the same order and following the same entry now leads to CompensResultActivity
        // instead of the apply screen, because the claim exists.
        OrderDetailActivity again = open(OrderDetailActivity.class, order);
        waitFor(() -> "支付完成后显示".equals(text(again, R.id.order_detail_compensate_num)));
        CompensResultActivity result = follow(again, R.id.order_detail_compensate_lay, CompensResultActivity.class);
        ListView events = (ListView) result.findViewById(R.id.compensation_advance_lv);
        waitFor(() -> events.getAdapter() != null && events.getAdapter().getCount() == 1);
        assertEquals("审核中", text(result, R.id.comm_titlebar_title));
        View event = row(events, 0);
        // The event's description joins the reason and the typed explanation with a full-width
        // colon, and its grid holds the three uploaded photos.
        assertEquals("服务质量问题：洗车后车身仍有污渍", text(event, R.id.compens_advance_lv_item_desc));
        assertEquals(3, ((GridView) event.findViewById(R.id.compens_advance_lv_item_pic_gv)).getAdapter().getCount());
    }

    @Test
    public void theChatHistoryListsConversationsUnderTheirNames() {
        logIn();
        // Both messages come from a shop id and are addressed to "u" plus the session's user info
        // id. shop101's message carries the later timestamp and is expected in row 0.
        EMChatManager.getInstance().saveMessage(new EMMessage(EMMessage.Type.TXT, EMMessage.Direct.RECEIVE,
                "shop101", "u" + UserSessionManager.getUserInfoId(), new TextMessageBody("您好，周六可以洗车"), 1765700000000L));
        EMChatManager.getInstance().saveMessage(new EMMessage(EMMessage.Type.TXT, EMMessage.Direct.RECEIVE,
                "shop103", "u" + UserSessionManager.getUserInfoId(), new TextMessageBody("钣金可以做"), 1765600000000L));
        ChatHistoryActivity a = Robolectric.buildActivity(ChatHistoryActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.chat_list);
        // A nick name on the adapter means the shop names have loaded, not only the conversations,
        // so the rows' name fields can be read.
        waitFor(() -> list.getAdapter() != null && a.adapter.getNickName("shop101") != null);
        View row = a.adapter.getView(0, null, list);
        assertEquals("快修汽车服务中心", text(row, R.id.chat_lv_item_name));
        assertEquals("顺达汽修厂", text(a.adapter.getView(1, null, list), R.id.chat_lv_item_name));
        // Both conversations are deleted at the end, because EMChatManager.getInstance hands every
        // test the same manager.
        EMChatManager.getInstance().deleteConversation("shop101", false);
        EMChatManager.getInstance().deleteConversation("shop103", false);
    }
}
