/*
 * Lets the user convert a cash balance, passed in through the launching Intent, into a
 * non-withdrawable balance at a given rate. The inner view prefills the amount field with the full
 * balance and shows the converted figure. On confirmation it checks the typed amount against a
 * minimum of 1 and its converted value against the converted whole balance, then shows a confirm
 * or notice dialog. Amounts are kept as strings and parsed with Double.parseDouble when needed,
 * and conversion uses BigDecimal rounded half-up to two places. requestExchange sends the typed
 * amount through ApiClient.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.UserSessionManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;

import java.math.BigDecimal;

/**
 * 余额兑换界面
 * 
 */
public class AccountExchangeActivity extends BaseBackTitleActivity {

    /**
     * Intent extra key shared by start and initData for the cash balance string.
     */
    public static String canExchangeCashBalanceKey = "canExchangeCashBalance";

    public static String balanceExchangeRateKey = "balanceExchangeRate";

    private ExchangeView exchangeView;

    /**
     * Set in initData from the Intent; in confirmExchange its converted value is the upper bound
     * for one exchange.
     */
    private String cashBalance;

    String exchangeRate;

    private String exchangeMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Both values travel as strings and are later parsed as doubles, so they must be numeric text.
     */
    public static void start(Context context, String cashBalance, String balanceExchangeRate) {
        Intent intent = new Intent(context, AccountExchangeActivity.class);
        intent.putExtra(canExchangeCashBalanceKey, cashBalance);
        intent.putExtra(balanceExchangeRateKey, balanceExchangeRate);
        context.startActivity(intent);
    }

    @Override
    protected void setContentView() {
        exchangeView = new ExchangeView(this);
        setContentView(exchangeView);
    }

    @Override
    protected void setTitleViews() {
        title = "兑换页面";
    }

    class ExchangeView extends FrameLayout {
        final AccountExchangeActivity activity = AccountExchangeActivity.this;
        private TextWatcher textWatcher;
        private View.OnClickListener clickListener;
        private TextView accountCodeText;
        TextView changedShowText;
        EditText changedEditText;
        Button exchangeButton;

        public ExchangeView(Context context) {
            super(context);
            // Both listeners are created before initView so that initData can attach clickListener
            // while the view is built.
            textWatcher = new AmountTextWatcher(this);
            clickListener = new AccountExchangeClickListener(this);
            initView();
        }

        private void initView() {
            inflate(AccountExchangeActivity.this, R.layout.activity_account_exchange, this);
            accountCodeText = (TextView) findViewById(R.id.account_Change_Code);
            changedShowText = (TextView) findViewById(R.id.account_changed_show);
            changedEditText = (EditText) findViewById(R.id.account_changed_et);
            exchangeButton = (Button) findViewById(R.id.exchang_account_bt);
            initData();
            // Attached after initData, so prefilling the field with the balance does not fire
            // AmountTextWatcher.
            changedEditText.addTextChangedListener(textWatcher);
        }

        private void initData() {
            cashBalance = getIntent().getStringExtra(canExchangeCashBalanceKey);
            exchangeRate = getIntent().getStringExtra(balanceExchangeRateKey);
            if (!TextUtils.isEmpty(cashBalance)) {
                accountCodeText.setText("¥" + cashBalance);
                changedEditText.setText(cashBalance);
            }
            // The exchange button gets its click listener only in the non-empty branch, so when no
            // balance came in the button has none. Example: balance "100" at rate "1.5" shows
            // 150.00 in the hint.
            if (TextUtils.isEmpty(changedEditText.getText().toString())) {
                changedShowText.setText(buildBalanceHint("0.00"));
            } else {
                String exchangeMessage = ""
                        + calculateExchangeAmount(Double.parseDouble(changedEditText.getText().toString()), Double.parseDouble(exchangeRate));
                changedShowText.setText(buildBalanceHint(exchangeMessage));
                exchangeButton.setOnClickListener(clickListener);

            }

        }

        final Spanned buildBalanceHint(String balance) {
            // Renders the label in grey and the amount in orange via Html.fromHtml.
            return Html.fromHtml("<font color='#a2a2a2'>能兑换不可提现余额：</font><font color='#FF6138'>" + balance);
        }

        /**
         * 计算
         * 
         * @param amount 要兑换的金额
         * @param exchangeRate 兑换率
         * @return 返回兑换的结果
         */
        public BigDecimal calculateExchangeAmount(double amount, double exchangeRate) {

            // BigDecimal.valueOf uses the shortest decimal form of each double, so 3.33 at
            // rate 1.5 becomes 4.995 and rounds to 5.00.
            return BigDecimal.valueOf(amount).multiply(BigDecimal.valueOf(exchangeRate)).setScale(2, BigDecimal.ROUND_HALF_UP);

        }

        /** 向服务端请求兑换 */
        final void requestExchange() {
            // Sends the field text as typed, which is the cash amount rather than the converted
            // one, with the customer id from the session. The handler is given this view, the
            // activity and the waiting text.
            ApiClient.SINGLETON.exchangeBalance(UserSessionManager.getCustomerId(), changedEditText.getText().toString(), new AccountExchangeHandler(this,
                    AccountExchangeActivity.this, "正在兑换，请稍等......"));
        }

        /** 确认兑换 */
        final void confirmExchange() {
            // The field text is checked first, as each parse below throws NumberFormatException
            // if it is empty or not a number.
            try {
                Double.parseDouble(changedEditText.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtil.showToastDefault("请输入正确的兑换金额");
                return;
            }
            String amount = "" + calculateExchangeAmount(Double.parseDouble(changedEditText.getText().toString()), Double.parseDouble(exchangeRate));
            Float exchangeAmount = calculateExchangeAmount(Double.parseDouble(changedEditText.getText().toString()), Double.parseDouble(exchangeRate))
                    .floatValue();
            Float allExchangeAmount = calculateExchangeAmount(Double.parseDouble(cashBalance), Double.parseDouble(exchangeRate)).floatValue();
            // Amounts under 1 only get a toast; no dialog follows and the stored message is not
            // changed.
            if (Double.parseDouble(changedEditText.getText().toString()) < 1.0) {
                ToastUtil.showToastDefault("兑换额度不能小于1元");
            } else {
                // Compares converted values, which for a positive rate matches comparing the typed
                // amount with the balance. Example: balance 100, rate 1.5, typed 50 gives 75.0
                // against 150.0, so the confirm text reads ¥50可提现余额兑换¥75.0不可提现余额.
                if (exchangeAmount > allExchangeAmount) {
                    exchangeMessage = "账户余额不足，无法兑换";
                } else {
                    exchangeMessage = "¥" + changedEditText.getText().toString() + "可提现余额兑换" + "¥" + exchangeAmount + "不可提现余额,是否确认兑换？";
                }
                // The stored message decides the dialog: the shortfall text gets a single 知道啦
                // button, and anything else gets an OK/cancel pair whose callback holds this view.
                if (exchangeMessage.contains("账户余额不足，无法兑换")) {
                    DialogUtils.showDialog(AccountExchangeActivity.this, false).setOkButton("知道啦").setMessage(exchangeMessage);
                } else {
                    if (!TextUtils.isEmpty(exchangeMessage)) {
                        DialogUtils.showDialog(AccountExchangeActivity.this, false)
                                .setOkButton("确定")
                                .setCancelButton("取消")
                                .setMessage(exchangeMessage)
                                .setCallback(new AccountExchangeDialogListener(this));
                    }
                }
            }

        }
    }
}
