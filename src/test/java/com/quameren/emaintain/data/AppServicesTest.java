/*
 * Checks the app's services that sit around its screens: the upgrade check and APK download in
 * UpdateManager, sharing through ShareHelper and the umeng share controller, push broadcasts
 * handled by the app's receiver, and the two WeChat answer activities. As in the data tests,
 * standin.StandIns is started before each test, and the static state in UpdateManager,
 * WXPayEntryActivity and OrderAffirmActivity is set or cleared before a call. waitFor then polls
 * until the outcome shows up as a toast, a started activity, a view's text or a new record listed
 * by standin.BackendServer.
 */
package com.quameren.emaintain.data;

import static com.quameren.emaintain.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.ShareInfoBean;
import com.quameren.emaintain.startup.ShareHelper;
import com.quameren.emaintain.ui.NewsDetailActivity;
import com.quameren.emaintain.ui.OrderAffirmActivity;
import com.quameren.emaintain.update.UpdateManager;
import com.quameren.emaintain.wxapi.WXEntryActivity;
import com.quameren.emaintain.wxapi.WXPayEntryActivity;
import com.umeng.socialize.bean.g_2;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** The app's services around its screens: upgrade, share, push and the WeChat answer screens. */
@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {

    @Before
    public void startBackend() {
        standin.StandIns.startAll();
    }

    /**
     * True only when a toast has been shown and the latest one has exactly this text; with no
     * toast yet it gives false instead of throwing, which makes it usable as a waitFor condition.
     */
    static boolean toastSays(String text) {
        return ShadowToast.getLatestToast() != null && text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theUpgradeCheckSaysTheAppIsUpToDate() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Both statics are cleared so that the values asserted below must come from this check's
        // answer.
        UpdateManager.encryptFlag = null;
        UpdateManager.upgradeInfo = null;
        UpdateManager.checkUpgrade(screen, null);
        // The up-to-date outcome is read from the toast; encryptFlag and upgradeInfo are filled
        // from the same answer.
        waitFor(() -> toastSays("已经是最新版本"));
        assertEquals("0", UpdateManager.encryptFlag);
        assertEquals("standin", UpdateManager.upgradeInfo.getYcbkey());
    }

    @Test
    public void theUpgradeDownloadsTheApkAndOpensItsInstall() throws Exception {
        // Gives a free-space query on external storage an answer: 100000 blocks in all, 50000 free
        // and 50000 available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateManager.upgradeInfo = null;
        UpdateManager.checkUpgrade(screen, null);
        // Waits until upgradeInfo is filled so the dialog below opens on this check's answer.
        waitFor(() -> UpdateManager.upgradeInfo != null);

        UpdateManager.showUpdateDialog(screen);
        // Clicking the dialog's update button starts the download; the install intent appears on
        // the application once the file is written.
        ShadowDialog.getLatestDialog().findViewById(R.id.upgrade_update_btn).performClick();
        Application app = RuntimeEnvironment.getApplication();
        final Intent[] install = new Intent[1];
        // The assignment inside the condition keeps the intent, because getNextStartedActivity
        // removes it from Robolectric's queue and a second call would return the next one or null.
        waitFor(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);

        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(install[0].getData().getPath());
        assertEquals("emaintain.apk", apk.getName());
        // The downloaded file must be exactly as long as the one served from
        // stubs/backend/download, so a cut-off download fails here.
        assertEquals(new File("stubs/backend/download/emaintain.apk").length(), apk.length());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aShareHandsTheContentWithItsSourceLinksToTheShareService() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // ShareHelper is given the screen first; shareInfo then stores the content that
        // shareWithCallback hands on.
        ShareHelper.init(screen);
        ShareInfoBean info = new ShareInfoBean();
        info.setShareTitle("保养套餐");
        info.setContent("春季保养八折");
        info.setTargetUrl("http://live.service.example/pkg.html?id=3");
        ShareHelper.shareInfo(info);
        final g_2[] failed = new g_2[1];
        ShareHelper.shareWithCallback(screen, new ShareHelper.ShareCallback() {
            @Override
            public void onSuccess(g_2 platform) {
            }

            @Override
            public void onFailure(g_2 platform) {
                failed[0] = platform;
            }
        });

        // The last entry of a_2.SHARED is the share made just above; its media list holds the
        // content for each platform.
        List<?> media = (List<?>) com.umeng.socialize.controller.a_2.SHARED
                .get(com.umeng.socialize.controller.a_2.SHARED.size() - 1).media;
        BaseShareContent weixin = null;
        // Keeps the last WeiXinShareContent in the list; if there is none, weixin stays null and
        // the first assert throws.
        for (Object m : media) {
            if (m instanceof WeiXinShareContent) {
                weixin = (BaseShareContent) m;
            }
        }
        // The link gets "&cid=4" appended, while the text is the content behind the 【养车宝】 prefix
        // followed by the link ending in "&cid=".
        assertEquals("http://live.service.example/pkg.html?id=3&cid=4", weixin.targetUrl);
        assertEquals("【养车宝】春季保养八折,http://live.service.example/pkg.html?id=3&cid=", weixin.text);
        // no share client on this device: the caller hears of the failure
        assertTrue(failed[0] != null);
        assertEquals("分享失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewsPushOpensTheNewsDetail() {
        Application app = RuntimeEnvironment.getApplication();
        // The action string is the one the app's receiver handles; action 10001 carries a payload
        // of JSON bytes, and type "u" with id "42" must open a news detail whose url carries
        // informationId=42.
        Intent push = new Intent("com.igexin.sdk.action.com.quameren.emaintain");
        push.putExtra("action", 10001);
        push.putExtra("taskid", "t1");
        push.putExtra("messageid", "m1");
        push.putExtra("payload", "{\"type\":\"u\",\"id\":\"42\"}".getBytes());
        app.sendBroadcast(push);
        // Idling the main looper delivers the broadcast and runs its receiver before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("url").contains("informationId=42"));
    }

    @Test
    public void aPushClientIdIsUploadedForTheUser() throws Exception {
        // The stored userInfoId is the user that the uploaded client id is tied to.
        UserSessionManager.saveUserInfoId("u1001");
        // Counting first means the new record is found at index before, whatever earlier tests
        // left in the list.
        int before = standin.BackendServer.list("pushClients").size();
        Intent push = new Intent("com.igexin.sdk.action.com.quameren.emaintain");
        push.putExtra("action", 10002);
        push.putExtra("clientid", "cid-77");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        waitFor(() -> standin.BackendServer.list("pushClients").size() > before);
        assertEquals("cid-77", standin.BackendServer.list("pushClients").get(before)
                .getAsJsonObject().get("clientId").getAsString());
    }

    @Test
    public void theWeChatEntryScreenClosesOnItsAnswer() {
        // setup is enough: the screen is already finishing after its own start, without further
        // input.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        assertTrue(entry.isFinishing());
    }

    @Test
    public void theWeChatPayScreenShowsAPaidAnswer() throws Exception {
        // Starting with isGetOkWxAPPId false lets the screen load wxAPPId, which is asserted at
        // the end.
        WXPayEntryActivity.isGetOkWxAPPId = false;
        // The screen reads these statics as well as its intent, so they are set before it is
        // built.
        WXPayEntryActivity.payPageNum = WXPayEntryActivity.PAYPAGENUM_COMM;
        // the answer reads the channel of the last order screen: here a plain order, not a gas card recharge
        OrderAffirmActivity.fromChannel = null;
        Intent answer = intent(WXPayEntryActivity.class);
        // With type 5, errCode 0 gives the paid text here, and errCode -1 in the next test gives
        // the pay-again button.
        answer.putExtra("type", 5);
        answer.putExtra("errCode", 0);
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        TextView tip = (TextView) pay.findViewById(R.id.order_result_tip);
        // The tip text is set asynchronously, so the TextView is polled rather than checked once.
        waitFor(() -> "恭喜土豪，付款成功！".equals(tip.getText().toString()));
        assertEquals("wx-standin-app", WXPayEntryActivity.wxAPPId);
    }

    @Test
    public void aFailedWeChatPayOffersToPayAgain() {
        // Unlike the paid test, the label is checked straight after setup, with no wait.
        WXPayEntryActivity.isGetOkWxAPPId = true;
        WXPayEntryActivity.payPageNum = WXPayEntryActivity.PAYPAGENUM_COMM;
        Intent answer = intent(WXPayEntryActivity.class);
        answer.putExtra("type", 5);
        answer.putExtra("errCode", -1);
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        assertEquals("重新支付", text(pay, R.id.order_result_right_btn));
    }
}
