/*
 * Names the payment channel codes an order can carry and offers static predicates that classify a
 * channel code string. Each predicate calls equals on a constant, so a null or unknown code yields
 * false instead of throwing.
 */
package com.quameren.emaintain.data.model;

public class OrderStatus {

    // 支付渠道
    public static final String PAY_CHANNEL_ALIPAY = "mobile.securitypay.pay"; // 支付宝(sdk)

    /**
     * Codes are compared by exact, case-sensitive string equality, so a code that differs only in
     * case or whitespace matches no constant.
     */
    public static final String PAY_CHANNEL_WAP_CREDIT = "alipay.wap.credit.card";// 信用卡
    public static final String PAY_CHANNEL_WAP_DEBIT = "alipay.wap.debit.card"; // 储蓄卡

    public static final String PAY_CHANNEL_BAIFUBAO = "mobile.baifubao.pay";// 百度钱包

    public static final String PAY_CHANNEL_WX = "weixin.sdk.pay"; // 微信支付

    public static final String PAY_CHANNEL_EXCODE = "exchange.code";// 兑换码支付

    public static final String PAY_CHANNEL_BALANCE = "balance.pay";// 余额

    public static final String PAY_CHANNEL_FREE = "free.lunch";// 免费

    public static final String PAY_CHANNEL_VOUCHER = "voucher.pay";// 代金券支付

    public static final String PAY_CHANNEL_INTEGRAL = "exchange.integral";// 积分

    /**
     * 是否是退款通道
     */
    public static boolean isRefundChannel(String payChannel) {
        // True for six channels: PAY_CHANNEL_ALIPAY, both WAP card channels, PAY_CHANNEL_BAIFUBAO,
        // PAY_CHANNEL_WX and PAY_CHANNEL_BALANCE. The exchange code, free, voucher and integral
        // codes return false, e.g. isRefundChannel("voucher.pay") is false.
        return PAY_CHANNEL_ALIPAY.equals(payChannel) || PAY_CHANNEL_WAP_CREDIT.equals(payChannel) ||
                PAY_CHANNEL_WAP_DEBIT.equals(payChannel) || PAY_CHANNEL_BAIFUBAO.equals(payChannel) ||
                PAY_CHANNEL_WX.equals(payChannel) || PAY_CHANNEL_BALANCE.equals(payChannel);
    }

    /**
     * 微信支付
     */
    public static boolean isPaybyWX(String payChannel) {
        return PAY_CHANNEL_WX.equals(payChannel);
    }

    /**
     * 百付宝支付
     */
    public static boolean isPaybyBaiFuBao(String payChannel) {
        return PAY_CHANNEL_BAIFUBAO.equals(payChannel);
    }

    /**
     * 支付宝支付
     */
    public static boolean isPaybyAliaPay(String payChannel) {
        return PAY_CHANNEL_ALIPAY.equals(payChannel);
    }

    /**
     * 兑换码支付
     */
    public static boolean isPayByExchangCode(String payChannel) {
        return PAY_CHANNEL_EXCODE.equals(payChannel);
    }

    /**
     * 是wap的支付宝支付
     */
    public static boolean isPayByAlipayWap(String payChannel) {
        // Matches either WAP card code; isPayByCredit and isPayByDebit below test the same two
        // codes one at a time.
        return PAY_CHANNEL_WAP_CREDIT.equals(payChannel) || PAY_CHANNEL_WAP_DEBIT.equals(payChannel);
    }

    /**
     * 信用卡
     */
    public static boolean isPayByCredit(String payChannel) {
        return PAY_CHANNEL_WAP_CREDIT.equals(payChannel);
    }

    /**
     * 储蓄卡
     */
    public static boolean isPayByDebit(String payChannel) {
        return PAY_CHANNEL_WAP_DEBIT.equals(payChannel);
    }

    /**
     * 是否是积分支付
     */
    public static boolean isPayByIntegral(String payChannel) {
        return PAY_CHANNEL_INTEGRAL.equals(payChannel);
    }
}
