/*
 * Keeps the exchange amount field to at most two decimal places and refreshes the hint that shows
 * the converted amount, using the activity's exchangeRate string.
 */
package com.quameren.emaintain.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {
    final AccountExchangeActivity.ExchangeView host;

    AmountTextWatcher(AccountExchangeActivity.ExchangeView exchangeView) {
        this.host = exchangeView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();
        if (str.contains(".")) // 判断输入是否含有小数点
        {
            // Example: for "12.345" the point is at index 2, and 2 + 3 = 5 < 6, so the text
            // becomes "12.34". setText re-enters this watcher with the shortened text, which
            // passes the check, and the caret is moved back to the end.
            int index = str.indexOf(".");
            if ((index + 3) < str.length()) // 判断是否输入2位以上小数
            {
                String newStr = str.substring(0, index + 3);
                this.host.changedEditText.setText(newStr);
                this.host.changedEditText.setSelection(newStr.length());
            }
        }

        // Empty input or a lone point shows the "0.00" hint instead of parsing it.
        if (TextUtils.isEmpty(host.changedEditText.getText().toString())
                || ".".equals(host.changedEditText.getText().toString())) {
            host.changedShowText.setText(host.buildBalanceHint("0.00"));
        } else {
            // The field is read again because setText may have changed it. Both the amount and
            // exchangeRate are parsed as doubles, so text that is not a number throws
            // NumberFormatException.
            String amount = "" + host.calculateExchangeAmount(
                    Double.parseDouble(host.changedEditText.getText().toString()),
                    Double.parseDouble(host.activity.exchangeRate));
            host.changedShowText.setText(host.buildBalanceHint(amount));
        }
    }
}
