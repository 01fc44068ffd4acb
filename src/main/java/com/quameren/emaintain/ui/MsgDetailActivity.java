/*
 * Shows one message's title, date and remarks, fetched from ApiClient by message id. The id comes
 * from the launching intent, and the detail is requested on every start and on each new intent.
 * When no user info id is stored yet, onStart fetches the user info through a callback object
 * instead. Finishing while this app has fewer than two activities in the task restarts the app.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.MessageDetail;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.utils.LogUtil;
import com.quameren.emaintain.utils.PackageUtil;

public class MsgDetailActivity extends BaseBackTitleActivity {


    public static final String tag = MsgDetailActivity.class.getSimpleName();
    /**
     * Intent extra key carrying the message id.
     */
    public static final String msgIdExtra = "key_msgId";

    MsgDetailView msgDetailView;
    private String msgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The id is read before super.onCreate, so msgId is set before anything later in creation.
        readMsgId();

        super.onCreate(savedInstanceState);

    }

    public void readMsgId() {
        msgId = getIntent().getStringExtra(msgIdExtra);
        LogUtil.info(tag, "onCreate   msgId:" + msgId);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtil.info(tag, "<<<<<<< onNewIntent >>>>>>");
        super.onNewIntent(intent);
        readMsgId();
        // Calls readMsgId, which reads getIntent(), then reloads the detail into the existing
        // view.
        msgDetailView.loadDetail();
    }

    @Override
    protected void setContentView() {
        msgDetailView = new MsgDetailView(this);
        setContentView(msgDetailView);
    }

    @Override
    protected void setTitleViews() {
        title = "消息详情";

    }

    @Override
    public void finish() {
        // Counts this app's activities in the task: with a count of 1, as when this screen is
        // alone, the app is restarted before finishing; with 2 or more, the activity just
        // finishes.
        if (PackageUtil.getTaskActivityCount(getApplication(), "com.quameren.emaintain") < 2) {
            EmaintainApp.restartApp();
        }

        super.finish();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so the detail is requested again each time the screen becomes
        // visible; with no user info id yet, only the user info request is sent here.
        if (TextUtils.isEmpty(UserSessionManager.getUserInfoId())) {
            ApiClient.SINGLETON.fetchUserInfo(new MsgDetailCallback(this));
        } else {
            msgDetailView.loadDetail();
        }

    }

    class MsgDetailView extends FrameLayout {

        private TextView titleText;
        private TextView timeText;
        private TextView contentText;

        public MsgDetailView(Context context) {
            super(context);
            initViews();
        }

        private void initViews() {
            inflate(MsgDetailActivity.this, R.layout.activity_msgdetail, this);

            titleText = (TextView) findViewById(R.id.bussiness_ad_title);
            timeText = (TextView) findViewById(R.id.bussiness_ad_time);
            contentText = (TextView) findViewById(R.id.bussiness_ad_content);
        }


        final void bindDetail(MessageDetail detail) {
            titleText.setText(detail.getTitle());
            timeText.setText(detail.getCreateDate());
            contentText.setText(detail.getRemarks());
        }

        final void loadDetail() {
            // Uses the current msgId and user info id, so it must run after readMsgId has set the
            // id.
            ApiClient.SINGLETON.getMsgDetail(UserSessionManager.getUserInfoId(),
                    msgId,
                    new MsgDetailResponseHandler(this, MsgDetailActivity.this));
        }


    }


}
