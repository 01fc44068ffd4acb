/*
 * Receives the last verified coupon, possibly null, and the typed code on use.
 */
package com.quameren.emaintain.ui.dialog;

public interface GasCardUseCallback{
    void onUse(Object coupon,String verifyCode);
}
