/*
 * Routes taps in the user center to the owning fragment by view id. Most entries first log a named
 * analytics event and then call one of the fragment's open methods. Order entries pass an order
 * status code, and the e-card entry checks the login state before opening anything. A tap on an id
 * with no case falls through the switch and does nothing.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.ui.ECardHisActivity;
import com.quameren.emaintain.ui.SettingActivity;
import com.quameren.emaintain.utils.Analytics;

/**
 * 处理用户中心列表的点击事件
 */
class MyCenterClickListener implements View.OnClickListener {

    /**
     * The fragment whose activity is the context for launched screens and dialogs, and whose open
     * methods do the actual navigation.
     */
    final MyCenterFragment fragment;

    MyCenterClickListener(MyCenterFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 处理用户中心的所有点击事件
     */
    @Override
    public void onClick(View v) {

        // Each case ends in break, so one tap triggers exactly one action.
        switch (v.getId()) {

            // The settings screen opens with the fragment's activity as context, and no analytics
            // event is logged.
            case R.id.more_ib:

                //更多按钮
                SettingActivity.launch(fragment.getActivity());

                break;

            case R.id.carport_btn:

                //我的车库
                Analytics.trackEvent(fragment.getActivity(),"SelectCar");
                fragment.openCarport();

                break;

            case R.id.mycenter_loginin_lay:

                //个人资料
                Analytics.trackEvent(fragment.getActivity(),"SlefInfomation");

                fragment.openPersonalInfo();

                break;

            case R.id.mycenter_loginout_lay:

                //用户登录/注册
                Analytics.trackEvent(fragment.getActivity(),"SignIn");
                fragment.openRegister();

                break;

            // The five order entries differ only in the status code string passed to
            // openOrderList, and none of them logs an analytics event.
            case R.id.mycenter_order_delay_unpaid_lay:

                //待付款,状态ID为0
                fragment.openOrderList("0");

                break;

            case R.id.mycenter_order_delay_server_lay:

                //待服务,状态ID为1
                fragment.openOrderList("1");

                break;

            case R.id.mycenter_order_delay_comment_lay:

                //待评价,状态ID为2
                fragment.openOrderList("2");

                break;

            case R.id.mycenter_order_refunded_lay:

                //已退单,状态ID为5
                fragment.openOrderList("5");

                break;

            case R.id.mycenter_order_all_lay:

                //全部订单,状态ID为-1
                fragment.openOrderList("-1");

                break;

            case R.id.mycenter_account_lay:

                //我的账户
                Analytics.trackEvent(fragment.getActivity(), "MyAccount");

                fragment.openAccount();

                break;

            case R.id.mycenter_myECard_lay:

                //我的e卡,未登录的用户将收到登录提示
                if (UserSessionManager.isLoggedIn()) {

                    // The login state is read at tap time, so signing in while this screen stays
                    // open takes effect on the next tap.
                    ECardHisActivity.start(fragment.getActivity());

                } else {

                    UserSessionManager.showLoginDialog(fragment.getActivity());
                }

                break;

            // Like the order entries, the coupon and collection entries open without logging an
            // analytics event.
            case R.id.mycenter_coupon_lay:

                //优惠券
                fragment.openCoupon();

                break;

            case R.id.mycenter_myjijin_lay:

                //我的基金
                Analytics.trackEvent(fragment.getActivity(),"JiJin");
                fragment.openCarInsuranceFund();

                break;

            case R.id.mycenter_mychit_lay:

                //我的代金券
                Analytics.trackEvent(fragment.getActivity(),"MyVoucher");

                fragment.openVouchers();

                break;

            case R.id.mycenter_myCarCard_lay:

                //我的车卡
                Analytics.trackEvent(fragment.getActivity(),"CarCard");
                fragment.openMyCards();

                break;

            case R.id.mycenter_mypoint_lay:

                //我的积分
                Analytics.trackEvent(fragment.getActivity(),"IntegralMall");
                fragment.openPointsMall();

                break;

            case R.id.mycenter_mycollection_lay:

                //我的收藏
                fragment.openCollection();

                break;

            case R.id.mycenter_feedback_lay:

                //反馈建议
                Analytics.trackEvent(fragment.getActivity(),"Feedback");
                fragment.openFeedback();

                break;
        }
    }
}
