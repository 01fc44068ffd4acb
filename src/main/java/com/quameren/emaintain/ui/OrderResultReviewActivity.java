/*
 * Polls the server for an order's payment state and then hands off to OrderResultActivity. A Timer
 * first fires after 5 s, then every second, and each tick posts requestOrderResult to the main
 * thread. handleResult reads the reply's "result" field: "2" means paid, "3" means failed, and
 * anything else counts down from 20 until the page gives up and offers the recharge record.
 * pollTimer doubles as the "still polling" flag: stopCountdown nulls it, and callbacks that arrive
 * after that are dropped. The result page is opened with request code 3, and onActivityResult
 * passes its result codes on to this activity's caller.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.net.api.AsyncApiClient;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付结果确认页面
 */
public class OrderResultReviewActivity extends BaseBackTitleActivity {

    /**
     * Lowered once per reply that is neither "2" nor "3". With one reply per tick, the timeout
     * comes about 5 s plus 20 s after start.
     */
    private int countdown = 20;
    /**
     * Non-null only while polling runs. Callbacks check it to ignore late replies.
     */
    private Timer pollTimer;
    private String orderId;

    private ImageView progressCircle;
    private TextView progressText;
    private TextView tipText;
    private TextView lookOrderButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        orderId = intent.getStringExtra(OrderResultActivity.INTENT_KEY_ORDERID);

        // These lookups rely on the layout being in place once super.onCreate returns, since this
        // class's setContentView installs it.
        progressCircle = (ImageView) findViewById(R.id.result_review_progresscircle);
        progressText = (TextView) findViewById(R.id.result_review_progress);
        tipText = (TextView) findViewById(R.id.result_review_tip);
        lookOrderButton = (TextView) findViewById(R.id.result_review_look_orderlist);

        startCountdown();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_orderresult_review);
    }

    @Override
    protected void setTitleViews() {
        title = "支付结果确认";
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no further ticks post requests for a destroyed activity.
        stopCountdown();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 3 matches gotoOrderResultPage. Codes 400 and 500 are passed on to this
        // page's caller. Any other code, such as a back press, passes nothing on, and this page
        // finishes either way.
        switch (requestCode) {
            case 3:
                if (resultCode == OrderResultActivity.RESULT_LATER_PAY) {
                    setResult(OrderResultActivity.RESULT_LATER_PAY);
                } else if (resultCode == OrderResultActivity.RESULT_REPAY) {
                    setResult(OrderResultActivity.RESULT_REPAY);
                }
                finish();
                break;
            default:
                break;
        }
    }

    private void startCountdown() {
        startLoadingAnimation();
        pollTimer = new Timer();
        pollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // the request is sent from the main thread, whose looper gets its reply
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        requestOrderResult();
                    }
                });
            }
        }, 5000L, 1000L);
    }

    final void requestOrderResult() {
        ApiClient.SINGLETON.queryOrderPayResult(UserSessionManager.getUserInfoId(), orderId,
                new AsyncApiClient.ApiCallback<JSONObject>() {
                    @Override
                    public void onResult(boolean success, JSONObject result) {
                        // Several requests can be in flight at once, so replies arriving after
                        // polling stopped are dropped by the null check. An unsuccessful reply is
                        // also ignored, and polling continues.
                        if (success && pollTimer != null) {
                            handleResult(result);
                        }
                    }

                    @Override
                    public void onFailure(String error, String code) {
                        if (pollTimer == null) {
                            return;
                        }
                        // Any transport or server failure ends polling and shows the failure
                        // result page.
                        stopCountdown();
                        gotoOrderResultPage(false);
                    }
                });
    }

    void handleResult(JSONObject result) {
        try {
            // Shows the value before the decrement below, so the first number displayed is 20.
            progressText.setText("" + countdown);

            String success = result.getString("result");
            // On "2" the result page opens and this page also finishes at once with RESULT_OK. It
            // does not wait for the result page, unlike the "3" path.
            if ("2".equals(success)) {
                progressText.setVisibility(View.GONE);
                stopCountdown();
                gotoOrderResultPage(true);
                setResult(RESULT_OK);
                finish();
            } else if ("3".equals(success)) { // 充值失败
                progressText.setVisibility(View.GONE);
                stopCountdown();
                gotoOrderResultPage(false);
            } else {
                // For example, with countdown at 1 a pending reply makes it 0. Polling then stops,
                // the record button appears, and RESULT_LATER_PAY is set while this page stays
                // open.
                countdown--;
                if (countdown <= 0) {
                    stopCountdown();
                    progressText.setVisibility(View.GONE);
                    lookOrderButton.setVisibility(View.VISIBLE);
                    tipText.setText("订单正在处理中，稍后请到充值记录中查看");
                    lookOrderButton.setEnabled(true);
                    lookOrderButton.setOnClickListener(buttonListener);
                    setResult(OrderResultActivity.RESULT_LATER_PAY);
                }
            }
        } catch (JSONException e) {
            stopCountdown();
            gotoOrderResultPage(false);
        }
    }

    final void gotoRechargeRecord() {
        Intent intent = new Intent(this, GasCardRechargeRecordActivity.class);
        startActivity(intent);
    }

    private void stopCountdown() {
        stopLoadingAnimation();
        // The null check makes repeated calls harmless. Nulling the field is what makes later
        // callbacks return early.
        if (pollTimer != null) {
            pollTimer.purge();
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    private void startLoadingAnimation() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.anima_alpha_login_loding);
        anim.setInterpolator(new LinearInterpolator());
        progressCircle.clearAnimation();
        progressCircle.startAnimation(anim);
    }

    private void stopLoadingAnimation() {
        progressCircle.clearAnimation();
    }

    private View.OnClickListener buttonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This listener is attached only after the timeout. It opens the recharge record and
            // closes this page.
            gotoRechargeRecord();
            finish();
        }
    };

    private void gotoOrderResultPage(boolean success) {
        Intent intent = new Intent(this, OrderResultActivity.class);
        // Always marked as a gas card purchase, so the result page shows recharge texts and hides
        // its web view.
        intent.putExtra(OrderResultActivity.EXTRA_KEY_BUY_GASCARD, true);
        intent.putExtra(OrderResultActivity.INTENT_KEY_RESULT, success);
        intent.putExtra(OrderResultActivity.INTENT_KEY_ORDERID, orderId);
        startActivityForResult(intent, 3);
    }

}
