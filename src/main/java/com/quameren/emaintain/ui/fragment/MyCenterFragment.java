/*
 * Shows the user-centre screen: a header that switches between a logged-out prompt and the
 * logged-in profile, order-status badges, and figures for balance, insurance fund, vouchers, cards
 * and either coupons or e-card balance. onCreateView inflates and wires the views once and keeps
 * rootView, so later calls return the same tree. refresh runs on first creation, on resume when
 * online and visible, and when the fragment is unhidden; for a logged-in user it requests user
 * details and order counts, then redraws from the session and the cached userDetail. userDetail,
 * busy, saveUserInfo, updateView and updateOrderCounts are package-visible, within reach of the
 * callback and listener objects constructed with this fragment. One shared click listener routes
 * taps to the open* methods, several of which show the login dialog instead of navigating when no
 * one is logged in.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.CityHelper;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.OrderCountList;
import com.quameren.emaintain.data.model.UserDetail;
import com.quameren.emaintain.net.NetworkUtils;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.BussinessInformActivity;
import com.quameren.emaintain.ui.CarInsuranceFundActivity;
import com.quameren.emaintain.ui.CarportActivity;
import com.quameren.emaintain.ui.MyAccountActivity;
import com.quameren.emaintain.ui.MyCardListActivity;
import com.quameren.emaintain.ui.MyCollectionActivity;
import com.quameren.emaintain.ui.MyVouchersActivity;
import com.quameren.emaintain.ui.OrderListActivity;
import com.quameren.emaintain.ui.PersonalInfoActivity;
import com.quameren.emaintain.ui.PointsMallActivity;
import com.quameren.emaintain.ui.RegistActivity;
import com.quameren.emaintain.ui.WebViewActivity;
import com.quameren.emaintain.ui.widget2.ShadowForPopV;
import com.quameren.emaintain.ui.dialog.UserHeadDialog;
import com.quameren.emaintain.utils.Analytics;
import com.quameren.emaintain.utils.DeviceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCenterFragment extends BaseFragment {

    public static final String TAG = "MyCenterFragment";

    private static final int maxLength = 256;

    private static final int CORNER_RADIUS = 8;

    /**
     * ARGB colour with alpha CC, so a mostly opaque red; it fills the rounded order-count badges
     * built by createRoundBackground.
     */
    private static final int shadowColor = Color.parseColor("#CCFF0000");

    /**
     * Built once per fragment instance; the null check in onCreateView relies on it to skip
     * inflation when the view is requested again.
     */
    private View rootView;

    ScrollView scrollView;

    private ImageView moreButton;

    private View loggedOutLayout;

    private View loggedInLayout;

    private View unpaidLayout;

    private View serverLayout;

    private View commentLayout;

    private View refundedLayout;

    private View allOrderLayout;

    private View voucherLayout;

    private View eCardLayout;

    private View couponLayout;

    private View accountLayout;

    private View pointLayout;

    private View carportButton;

    private View carCardLayout;

    private View fundLayout;

    private View collectionLayout;

    private View feedbackLayout;

    private ImageView headImage;

    private TextView usernameText;

    private TextView unpaidCountText;

    private TextView serverCountText;

    private TextView commentCountText;

    private TextView refundedCountText;

    private TextView voucherCountText;

    private TextView balanceText;

    private TextView eCardText;

    private TextView couponText;

    private TextView fundText;

    private TextView pointText;

    private TextView pointNameText;

    private TextView carCardCountText;

    private String nickName;

    /**
     * Maps an order-status code from the server to the badge that shows its count; filled by
     * registerOrderCountViews after the badge fields exist.
     */
    private Map<String, TextView> orderCountViews = new HashMap<String, TextView>();

    private ShadowForPopV popShadow;

    private View titleView;

    private LinearLayout memberLayout;

    private ImageView memberIcon;

    private TextView memberText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        DeviceUtils.enableHardwareAcceleration(getActivity());

        // Inflation, listener wiring and the first refresh happen only when no view was cached, so
        // they are not repeated on later onCreateView calls.
        if (rootView == null) {
            initViews(inflater, container);
            setClickListeners();
            refresh();
        }

        return rootView;
    }

    /**
     * Built during field initialisation, before onCreateView, so setClickListeners can attach this
     * single instance to every tappable view.
     */
    private View.OnClickListener clickListener = new MyCenterClickListener(this);

    protected void openRegister() {
        startActivity(new Intent(getActivity(), RegistActivity.class));
    }

    /**
     * The analytics event is sent before the login check, so it is logged even when the tap only
     * opens the login dialog.
     */
    protected void openOrderList(String orderListType) {
        Analytics.onEvent(getActivity(), "Myorder");
        if (!UserSessionManager.isLoggedIn()) {
            UserSessionManager.showLoginDialog(getActivity());
        } else {
            Intent intent = new Intent(getActivity(), OrderListActivity.class);
            intent.putExtra("orderListType", orderListType);
            startActivity(intent);
        }
    }

    protected void openPersonalInfo() {
        startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
    }

    protected void openCarport() {
        startActivity(new Intent(getActivity(), CarportActivity.class));
    }

    final void openPointsMall() {
        if (!UserSessionManager.isLoggedIn()) {
            UserSessionManager.showLoginDialog(getActivity());
        } else {
            Intent intent = new Intent();
            intent.setClass(getActivity(), PointsMallActivity.class);
            // The points extra is added only once user details have loaded; before that the points
            // mall starts without it.
            if (userDetail != null) {
                intent.putExtra("integral", userDetail.getIntegral());
            }
            startActivity(intent);
        }
    }

    final void openCollection() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), MyCollectionActivity.class);
        startActivity(intent);
    }

    final void openVouchers() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), MyVouchersActivity.class);
        startActivity(intent);
    }

    final void openAccount() {

        if (!UserSessionManager.isLoggedIn()) {
            UserSessionManager.showLoginDialog(getActivity());
        } else {
            Intent intent = new Intent();
            intent.setClass(getActivity(), MyAccountActivity.class);
            startActivity(intent);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
            default:
                break;
            }
        }
    }

    private void initViews(LayoutInflater inflater, ViewGroup container) {

        rootView = inflater.inflate(R.layout.fragment_mycenter, container, false);

        moreButton = (ImageView) rootView.findViewById(R.id.more_ib);

        scrollView = (ScrollView) rootView.findViewById(R.id.sv);
        // The scroll view gets its own touch listener bound to this fragment, separate from the
        // click listener.
        scrollView.setOnTouchListener(new MyCenterTouchListener(this));

        // Cast to TextView but stored as a plain View, since only a click listener is attached to
        // it.
        carportButton = (TextView) rootView.findViewById(R.id.carport_btn);

        loggedOutLayout = rootView.findViewById(R.id.mycenter_loginout_lay);
        headImage = (ImageView) rootView.findViewById(R.id.mycenter_head_iv);
        loggedInLayout = rootView.findViewById(R.id.mycenter_loginin_lay);
        usernameText = (TextView) rootView.findViewById(R.id.mycenter_username);

        allOrderLayout = rootView.findViewById(R.id.mycenter_order_all_lay);
        unpaidLayout = rootView.findViewById(R.id.mycenter_order_delay_unpaid_lay);
        serverLayout = rootView.findViewById(R.id.mycenter_order_delay_server_lay);
        commentLayout = rootView.findViewById(R.id.mycenter_order_delay_comment_lay);
        refundedLayout = rootView.findViewById(R.id.mycenter_order_refunded_lay);

        unpaidCountText = (TextView) rootView.findViewById(R.id.mycenter_order_delay_unpaid_count_tv);
        serverCountText = (TextView) rootView.findViewById(R.id.mycenter_order_delay_server_count_tv);
        commentCountText = (TextView) rootView.findViewById(R.id.mycenter_order_delay_comment_count_tv);
        refundedCountText = (TextView) rootView.findViewById(R.id.mycenter_order_refunded_count_tv);

        couponLayout = rootView.findViewById(R.id.mycenter_coupon_lay);
        couponText = (TextView) rootView.findViewById(R.id.my_coupon_tv);

        accountLayout = rootView.findViewById(R.id.mycenter_account_lay);
        balanceText = (TextView) rootView.findViewById(R.id.my_balance_tv);

        pointLayout = rootView.findViewById(R.id.mycenter_mypoint_lay);
        pointText = (TextView) rootView.findViewById(R.id.my_point_tv);
        pointNameText = (TextView) rootView.findViewById(R.id.point_name_tv);

        carCardLayout = rootView.findViewById(R.id.mycenter_myCarCard_lay);
        carCardCountText = (TextView) rootView.findViewById(R.id.my_myCarCard_tv);

        eCardLayout = rootView.findViewById(R.id.mycenter_myECard_lay);
        eCardText = (TextView) rootView.findViewById(R.id.my_myECard_tv);

        fundText = (TextView) rootView.findViewById(R.id.my_myjijin_tv);
        fundLayout = rootView.findViewById(R.id.mycenter_myjijin_lay);
        voucherLayout = rootView.findViewById(R.id.mycenter_mychit_lay);
        voucherCountText = (TextView) rootView.findViewById(R.id.mycenter_chit_count_tv);
        collectionLayout = rootView.findViewById(R.id.mycenter_mycollection_lay);
        feedbackLayout = rootView.findViewById(R.id.mycenter_feedback_lay);
        
        popShadow = (ShadowForPopV) rootView
				.findViewById(R.id.my_center_pop_window_shadow);
        titleView = rootView
                .findViewById(R.id.mycenter_title);

        memberLayout = (LinearLayout)rootView.findViewById(R.id.ycb_member_lay);
        memberIcon = (ImageView)rootView.findViewById(R.id.ycb_member_icon);
        memberText = (TextView)rootView.findViewById(R.id.ycb_member_text);

        // One drawable instance is shared by all four badges, so a change to its paint or bounds
        // affects every badge.
        ShapeDrawable drawable = createRoundBackground();
        unpaidCountText.setBackgroundDrawable(drawable);
        serverCountText.setBackgroundDrawable(drawable);
        commentCountText.setBackgroundDrawable(drawable);
        refundedCountText.setBackgroundDrawable(drawable);
    }

    private void setClickListeners() {
        moreButton.setOnClickListener(clickListener);
        carportButton.setOnClickListener(clickListener);
        loggedOutLayout.setOnClickListener(clickListener);
        loggedInLayout.setOnClickListener(clickListener);
        unpaidLayout.setOnClickListener(clickListener);
        serverLayout.setOnClickListener(clickListener);
        commentLayout.setOnClickListener(clickListener);
        allOrderLayout.setOnClickListener(clickListener);
        refundedLayout.setOnClickListener(clickListener);
        accountLayout.setOnClickListener(clickListener);
        pointLayout.setOnClickListener(clickListener);
        voucherLayout.setOnClickListener(clickListener);
        collectionLayout.setOnClickListener(clickListener);
        feedbackLayout.setOnClickListener(clickListener);
        carCardLayout.setOnClickListener(clickListener);
        couponLayout.setOnClickListener(clickListener);
        eCardLayout.setOnClickListener(clickListener);
        fundLayout.setOnClickListener(clickListener);
        memberLayout.setOnClickListener(clickListener);
        // Run here because it reads the badge TextViews, which initViews must already have
        // assigned.
        registerOrderCountViews();
    }

    private ShapeDrawable createRoundBackground() {

        int radiusPx = DeviceUtils.dpToPx(getActivity(), CORNER_RADIUS);

        // Eight values give x and y radii for each of the four corners; the null inset and inner
        // radii make a solid filled rounded rectangle.
        float[] radiusArray = { radiusPx, radiusPx, radiusPx, radiusPx,
                radiusPx, radiusPx, radiusPx, radiusPx };

        RoundRectShape r = new RoundRectShape(radiusArray, null, null);

        ShapeDrawable shapeDrawable = new ShapeDrawable(r);
        shapeDrawable.getPaint().setColor(shadowColor);

        return shapeDrawable;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);

        // Only the transition to visible triggers a refresh; hiding the fragment leaves its views
        // untouched.
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Offline or hidden, resume skips the refresh, so the screen keeps whatever it last
        // showed.
        if (NetworkUtils.isConnected(getActivity())) {
            if (!isHidden()) {
                refresh();
            }
        }
    }

    @Override
    public void refresh() {

        // While busy is set the whole refresh is skipped, including the redraw, so no second
        // request is sent while one is pending.
        if (isIdle()) {
            if (UserSessionManager.isLoggedIn()) {
                requestUserInfo();
                requestOrderCounts();
            }
            // Runs right after the requests are issued, so it draws from the userDetail cached at
            // that moment; logged-out users get only this redraw.
            refreshView();
        }
    }

    private boolean isIdle() {
        return !busy;
    }

    private void registerOrderCountViews() {
        // Status codes "0", "1", "2" and "5" have badges; counts for any other status find no view
        // and are ignored by updateOrderCounts.
        orderCountViews.put("0", unpaidCountText);
        orderCountViews.put("1", serverCountText);
        orderCountViews.put("2", commentCountText);
        orderCountViews.put("5", refundedCountText);
    }

    private void requestUserInfo() {

        // Repeats the busy check from refresh, so it is also skipped when called directly while
        // busy is set.
        if (!busy) {
            userId = UserSessionManager.getCustomerId();
            ApiClient.SINGLETON.getUserDetail(userId, new MyCenterUserDetailCallback(this));
        }
    }

    UserDetail userDetail;

    private String userId;

    boolean busy;

    /**
     * Requires userDetail to be non-null. The photo field is parsed as an integer head id: ids
     * from 0 up to USER_HEADS.length are saved, a negative value such as "-1" saves 0, a null or
     * empty field saves 0, and a non-numeric value throws NumberFormatException from parseInt.
     */
    final void saveUserInfo() {
        UserSessionManager.saveNicName(userDetail.getNicName());
        // "".equals(null) is false, so the empty-string test cannot throw before the null test
        // runs.
        if (!"".equals(userDetail.getUserPhoto()) && userDetail.getUserPhoto() != null) {
            int id = Integer.parseInt(userDetail.getUserPhoto());

             if (id >= 0 && id <= UserHeadDialog.USER_HEADS.length) {
                 UserSessionManager.saveHeadId(id);
             }else
                 UserSessionManager.saveHeadId(0);

        } else {
            UserSessionManager.saveHeadId(0);
        }
    }

    private void requestOrderCounts() {
        ApiClient.SINGLETON.getOrderCounts(new MyCenterOrderCountCallback(this));
    }

    /**
     * Each entry's count is shown only when non-empty and not "0"; for example status "1" with
     * count "3" makes the service badge visible with 3, while status "0" with count "0" hides the
     * unpaid badge. Statuses without a badge and views not named in the list keep their current
     * state.
     */
    void updateOrderCounts(List<OrderCountList.OrderCount> orderCounts) {

        for (OrderCountList.OrderCount oc : orderCounts) {
            TextView textView = orderCountViews.get(oc.getOrderStatus());
            if (textView != null) {
                String count = oc.getOrderCount();
                if (!TextUtils.isEmpty(count) && !"0".equals(count)) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(count);
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
        }
    }

    private void refreshView() {
        updateView();
    }

    final void updateView() {

        if (UserSessionManager.isLoggedIn()) {
            memberLayout.setVisibility(View.VISIBLE);
            loggedOutLayout.setVisibility(View.GONE);
            loggedInLayout.setVisibility(View.VISIBLE);
            // Only ids strictly below the array length index USER_HEADS; any other stored id falls
            // back to user_head_0.
            if (UserSessionManager.getHeadId() > -1
                    && UserSessionManager.getHeadId() < UserHeadDialog.USER_HEADS.length) {
                headImage.setImageResource(UserHeadDialog.USER_HEADS[UserSessionManager.getHeadId()]);
            } else {
                headImage.setImageResource(R.drawable.user_head_0);
            }

            // Assumes getUser() returns a non-null user whenever isLoggedIn is true; a null or
            // empty nickname shows the prompt inviting the user to complete their profile.
            nickName = UserSessionManager.getUser().getNicName();
            if(nickName != null){
                String empty = "";
                if(nickName.equals(empty)){
                    usernameText.setText("点击完善个人信息");
                }else {
                    usernameText.setText(nickName);
                }
            }else{
                usernameText.setText("点击完善个人信息");
            }

            // Each figure falls back to "0.00" for money or "0" for counts until userDetail has
            // loaded with a non-empty value.
            if (userDetail != null && !TextUtils.isEmpty(userDetail.getBalance())) {
                balanceText.setText(userDetail.getBalance());
            } else {
                balanceText.setText("0.00");
            }
            if (userDetail != null && !TextUtils.isEmpty(userDetail.getInsuranceFund())) {
                fundText.setText(userDetail.getInsuranceFund());
            } else {
                fundText.setText("0.00");
            }
            if (userDetail != null && !TextUtils.isEmpty(userDetail.getVoucherCount())) {
                voucherCountText.setText(userDetail.getVoucherCount());
            } else {
                voucherCountText.setText("0");
            }

            if (userDetail != null && !TextUtils.isEmpty(userDetail.getCardCount())) {
                carCardCountText.setText(userDetail.getCardCount());
            } else {
                carCardCountText.setText("0");
            }

            // The choice between the coupon row and the e-card row depends on the type of the
            // selected city, not on the user; for example city type "1" shows coupons.
            if (isECardUser()) {
                eCardLayout.setVisibility(View.GONE);
                couponLayout.setVisibility(View.VISIBLE);
                if (userDetail != null && !TextUtils.isEmpty(userDetail.getCoupon())) {
                    couponText.setText(userDetail.getCoupon());
                } else {
                    couponText.setText("0.00");
                }

            } else {
                eCardLayout.setVisibility(View.VISIBLE);
                couponLayout.setVisibility(View.GONE);
                if (userDetail != null && !TextUtils.isEmpty(userDetail.geteBalance())) {
                    eCardText.setText(userDetail.geteBalance());
                } else {
                    eCardText.setText("0");
                }

            }
            // The point value text is set when present, but both branches hide the point name and
            // value views.
            if (userDetail != null && !TextUtils.isEmpty(userDetail.getIntegral())) {
                pointText.setText(userDetail.getIntegral());
                pointNameText.setVisibility(View.GONE);
                pointText.setVisibility(View.GONE);
            } else {
                pointNameText.setVisibility(View.GONE);
                pointText.setVisibility(View.GONE);
            }
        } else {
            // Logged out, the member row and the profile layout are hidden and the coupon text is
            // cleared; the e-card or coupon row still follows the city type.
            memberLayout.setVisibility(View.GONE);
            loggedOutLayout.setVisibility(View.VISIBLE);
            loggedInLayout.setVisibility(View.GONE);
            headImage.setImageResource(R.drawable.ic_null_header);

            if (isECardUser()) {
                eCardLayout.setVisibility(View.GONE);
                couponLayout.setVisibility(View.VISIBLE);
                couponText.setText("");
            } else {
                eCardLayout.setVisibility(View.VISIBLE);
                couponLayout.setVisibility(View.GONE);
            }
        }
    }

    private boolean isECardUser() {
        return "1".equals(getUserType());
    }

    /**
     * City type of the currently selected city.
     */
    private String getUserType() {
        // Reads the city currently selected in the location manager and looks up its type through
        // CityHelper.
        return CityHelper.getCityType(LocationManager2.getInstance()
                .getSelectedCity());
    }

    final void openMyCards() {
        if (!UserSessionManager.isLoggedIn()) {
            UserSessionManager.showLoginDialog(getActivity());
        } else {
            startActivity(new Intent(getActivity(), MyCardListActivity.class));
        }
    }

    final void openCarInsuranceFund() {
        if (!UserSessionManager.isLoggedIn()) {
            UserSessionManager.showLoginDialog(getActivity());
        } else if (userDetail != null) {
            startActivity(new Intent(getActivity(), CarInsuranceFundActivity.class));
        }
    }

    final void openCoupon() {
        if (!UserSessionManager.isLoggedIn()) {
            UserSessionManager.showLoginDialog(getActivity());
        } else if (userDetail != null) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            // The web page to open comes from the coupon URL in the loaded user details.
            intent.putExtra("url", userDetail.getCouponUrl());
            startActivity(intent);
        }

    }

    final void openFeedback() {
        Intent intent = new Intent(getActivity(), BussinessInformActivity.class);
        // The extra tells the shared inform activity to open in feedback mode.
        intent.putExtra("feedbackOrInform", "Feedback");
        startActivity(intent);
    }

}
