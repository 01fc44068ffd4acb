/*
 * Shows the gas card recharge screen as a FrameLayout holder that the fragment creates once and
 * hands back from every onCreateView. The holder's constructor inflates and binds the layout, then
 * requests recharge data from ApiClient. bindData fills the package grid, the note banner, the
 * advert image and the card number, and sets rechargeMode. The next button either queries the
 * typed card number or, in mode 2, starts a recharge for the selected package, choosing the path
 * by card type and that network's flag. A card number picked from GasCardListsActivity returns
 * through onActivityResult, and onUserVisible reloads the data when the holder's visible flag is
 * set.
 */
package com.quameren.emaintain.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.GasCardRechargeData;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.GasCardListsActivity;
import com.quameren.emaintain.ui.OrderAffirmActivity;
import com.quameren.emaintain.ui.WebViewActivity;
import com.quameren.emaintain.ui.adapter.GasCardPriceAdapter;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.ui.widget2.AutoMesureGridView;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.ui.widget2.CommonEditText;
import com.quameren.emaintain.utils.CardNoFormatter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class GasCardJiShiFragment extends GasCardFragment {

    /**
     * This request code is sent by the card-list click and checked again in onActivityResult.
     */
    public static final int REQUEST_CAR_CODE = 0;
    /**
     * This is the key under which the picked card number is read from the result intent.
     */
    public static final String EXTRA_CAR_CODE = "car_code";
    public static final String TAG = GasCardJiShiFragment.class.getSimpleName();
    /**
     * The holder is created on the first onCreateView and reused after that, so the holder's
     * fields survive view recreation.
     */
    public GasCardRechargeHolder holder;

    /**
     * 设置刷新状态
     */
    @Override
    public void setRefreshing(boolean visible) {
        // Only the flag is stored here; onUserVisible reads it to decide whether to reload. This
        // requires onCreateView to have created holder already.
        holder.visible = visible;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the holder returns the same view instance each time, so the constructor's
        // loadData runs only once per holder.
        if (holder == null)
            holder = new GasCardRechargeHolder(getContext());
        return holder;
    }


    /**
     * The class is inner, not static, so it can call the fragment's getActivity and
     * startActivityForResult directly.
     */
    class GasCardRechargeHolder extends FrameLayout {

        @BindView(R.id.gas_card_jishi_member_tip)
        TextView gasCardJishiMemberTip;
        @BindView(R.id.gas_card_jishi_broadcast)
        TextView gasCardJishiBroadcast;
        @BindView(R.id.gas_card_jishi_onsale_card)
        ImageView gasCardJishiOnsaleCard;
        @BindView(R.id.gas_car_code)
        CommonEditText gasCarCode;
        @BindView(R.id.gas_card_jishi_tv)
        TextView gasCardJishiTv;
        @BindView(R.id.gas_card_jishi_price_orderby)
        AutoMesureGridView gasCardJishiPriceOrderby;
        @BindView(R.id.gas_card_jishi_save_tip)
        TextView gasCardJishiSaveTip;
        @BindView(R.id.gas_card_jishi_recharge_next)
        Button gasCardJishiRechargeNext;
        @BindView(R.id.gas_card_jishi_explain)
        TextView gasCardJishiExplain;
        @BindView(R.id.loaderr_lay)
        CommLoadErrLayout loaderrLay;
        @BindView(R.id.comm_nodata_icon)
        ImageView commNodataIcon;
        @BindView(R.id.comm_nodata_tip)
        TextView commNodataTip;
        @BindView(R.id.comm_nodata_root)
        LinearLayout commNodataRoot;
        @BindView(R.id.gas_card_jishi_sv)
        ScrollView gasCardJishiSv;

        /**
         * The same list instance is cleared and refilled by bindData, and each new adapter reads
         * from it.
         */
        private List<GasCardRechargeData.RechargeDinnerInfo> dinnerInfos;
        /**
         * This starts empty, so the explain tap does nothing until bindData supplies a URL.
         */
        private String descriptionUrl = "";//加油卡指引页面url
        GasCardPriceAdapter adapter;
        private DisplayImageOptions imageOptions;
        /**
         * This must be non-null in rechargeMode 2, or the next button shows a toast instead of
         * recharging.
         */
        GasCardRechargeData.RechargeDinnerInfo selectedDinner;
        boolean canRecharge;
        /**
         * recharge and showNoticeDialog dereference this without a null check, so it must be set
         * before either runs.
         */
        GasCardRechargeData rechargeData;
        public boolean visible = false;
        boolean loaded;
        /**
         * bindData sets this to 2 when the response has a card number and to -1 when it does not.
         */
        int rechargeMode = -1; // 2: 充值, 其他: 查卡


        public GasCardRechargeHolder(Context context) {
            // Field initializers, including onItemClickListener and rechargeMode, run after super
            // returns and before initViews, so the grid listener is already non-null when
            // initViews installs it.
            super(context);
            initViews();
            // Views are bound before the request starts, so a response can always find its target
            // views.
            loadData();
        }


        private void initViews() {
            // Inflating with this as the root attaches the layout inside the FrameLayout; binding
            // must come after, because the ids only exist once the layout is inflated.
            inflate(getContext(), R.layout.viewpager_item_gas_card_jishi_recharge, this);
            ButterKnife.bind(this);
            commNodataIcon.setImageResource(R.drawable.bg_no_result);
            dinnerInfos = new ArrayList<>();
            gasCarCode.formatEnabled = true;
            gasCarCode.setShowClearIcon(false);
            gasCardJishiPriceOrderby.setOnItemClickListener(onItemClickListener);
            buildImageOptions();
            // canRecharge is still at its default of false here, since nothing in the shown code
            // has set it.
            gasCarCode.setActionButton(canRecharge, gasCardJishiRechargeNext);
            // This is paired with the unregisterReceiver call in the fragment's onDestroy.
            registerReceiver();
        }


        /**
         * 绘制套餐列表
         */
        private void setupAdapter() {
            // A fresh adapter is built on every bind, but it wraps the same dinnerInfos list.
            adapter = new GasCardPriceAdapter(dinnerInfos, getContext());
            gasCardJishiPriceOrderby.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }


        private void buildImageOptions() {
            // The options cache images in memory and on disk, stretch them to the view, decode
            // them as RGB_565 (2 bytes per pixel instead of 4 for ARGB_8888) and fade them in over
            // 300 ms.
            imageOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory().cacheOnDisc()
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(300))
                    .build();
        }


        /**
         * 查卡
         *
         * @param cardNo 卡号
         */
        private void queryCard(String cardNo) {
            // The lookup sends the current user id along with the card number typed by the user.
            ApiClient.SINGLETON.queryGasCard(UserSessionManager.getUserInfoId(), cardNo,
                    new RechargeDetailCallback(this, getActivity()));
        }


        /**
         * This is called from the constructor and again from onUserVisible whenever the visible
         * flag is true.
         */
        final void loadData() {
            ApiClient.SINGLETON.loadGasCardRecharge(UserSessionManager.getUserInfoId(), new RechargeDataCallback(this, getActivity()));
        }


        final void showError(){
            // The no-data and content areas are hidden so that only the error layout shows; its
            // retry listener holds this holder.
            commNodataRoot.setVisibility(GONE);
            gasCardJishiSv.setVisibility(GONE);
            loaderrLay.setVisibility(VISIBLE);
            loaderrLay.setLoadErrorListener(new RechargeRetryListener(this));
        }


        /**
         * 数据绑定
         */
        void bindData(GasCardRechargeData data) {
            // initViews always assigns dinnerInfos, so this check passes for any holder that
            // finished construction.
            if (dinnerInfos != null) {
                dinnerInfos.clear();
                // The old list is emptied and refilled from the response's list, if it has one.
                // setupAdapter then builds a new adapter on that list.
                if (data.getRechargeDinnerInfo() != null)
                    dinnerInfos.addAll(data.getRechargeDinnerInfo());//充值信息
                // A missing URL leaves this null, which the TextUtils.isEmpty check in onClick
                // also treats as absent.
                descriptionUrl = data.getDescriptionUrl();//加油卡指引页面url
                String note = data.getNote();
                if (TextUtils.isEmpty(note))
                    gasCardJishiBroadcast.setVisibility(GONE);
                else {
                    gasCardJishiBroadcast.setText(note);//广播
                    gasCardJishiBroadcast.setVisibility(VISIBLE);
                }

                // getOilCardInfo is dereferenced here without a check, so the response must carry
                // card info.
                if (TextUtils.isEmpty(data.getOilCardInfo().getCardNo())) {
                    gasCarCode.setText("");
                } else {
                    gasCarCode.setText(CardNoFormatter.format(data.getOilCardInfo().getCardNo()));
                }

                // The edit text was just set from the card number, so this branch runs when the
                // response had no card number. The field becomes editable and focused, the change
                // link is disabled, the next button is disabled, and mode -1 routes the next tap
                // to a card query.
                if (TextUtils.isEmpty(gasCarCode.getText()) && TextUtils.isEmpty(data.getOilCardInfo().getCardNo())) {
                    gasCarCode.setFocusable(true);
                    gasCarCode.setFocusableInTouchMode(true);
                    gasCarCode.requestFocus();

                    gasCardJishiTv.setText("只支持主卡充值");
                    gasCardJishiTv.setTextColor(getResources().getColor(R.color.colFB451F));
                    gasCardJishiRechargeNext.setText("下一步");

                    gasCardJishiTv.setClickable(false);
                    gasCardJishiRechargeNext.setEnabled(false);
                    rechargeMode = -1;
                } else {
                    // A known card locks the field and enables the change link to the card list;
                    // mode 2 routes the next tap to recharge.
                    gasCarCode.setFocusable(false);
                    gasCardJishiTv.setClickable(true);
                    gasCardJishiTv.setText("更改");
                    gasCardJishiTv.setTextColor(getResources().getColor(R.color.col6EAADE));
                    rechargeMode = 2;
                    gasCardJishiRechargeNext.setText("确定");
                }

                //广告
                ImageLoader.getInstance().displayImage(data.getAdvertisementUrl(), gasCardJishiOnsaleCard, imageOptions, null);
                setupAdapter();
            }
        }


        /**
         * 套餐列表项点击监听
         */
        private AdapterView.OnItemClickListener onItemClickListener = new RechargeDinnerItemClickListener(this);


        private void recharge(GasCardRechargeData.RechargeDinnerInfo info) {
            // Card type 1 is checked against cnpcFlag and type 2 against sinopecFlag. A flag of 0
            // shows the notice dialog and 1 opens order confirmation with the package id and the
            // edit text's card number. Any other type or flag value does nothing.
            if (rechargeData.getOilCardInfo().getCardType() == 1) {//中石油
                switch (rechargeData.getCnpcFlag()) {
                    case 0://无法使用api充值
                        showNoticeDialog();
                        break;
                    case 1://可以使用api充值
                        OrderAffirmActivity.startWithFullParams(getActivity(), null, info.getRechargeDinnerId(), null, "1", 1, gasCarCode.getText().toString(), "oilCardRecharge");
                        break;
                }
            } else if (rechargeData.getOilCardInfo().getCardType() == 2) {//中石化
                switch (rechargeData.getSinopecFlag()) {
                    case 0://无法使用api充值
                        showNoticeDialog();
                        break;
                    case 1://可以使用api充值
                        OrderAffirmActivity.startWithFullParams(getActivity(), null, info.getRechargeDinnerId(), null, "1", 1, gasCarCode.getText().toString(), "oilCardRecharge");
                        break;
                }
            }
        }


        private void showNoticeDialog() {
            // The dialog's message is the note from the loaded recharge data.
            DialogUtils.showDialog(getActivity())
                    .showTitle("提示")
                    .setMessage(rechargeData.getNote())
                    .setOkButton("知道了");
        }


        @OnClick({R.id.gas_card_jishi_onsale_card,
                R.id.gas_card_jishi_tv,
                R.id.gas_card_jishi_recharge_next,
                R.id.gas_card_jishi_explain})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.gas_card_jishi_onsale_card://广告
                    // Reads rechargeData, so a tap before it is loaded does nothing.
                    if (rechargeData != null && !TextUtils.isEmpty(rechargeData.getAdLinkUrl())) //如果有跳转链接
                        WebViewActivity.start(getActivity(), rechargeData.getAdLinkUrl());
                    break;
                case R.id.gas_card_jishi_tv:
                    // Calling through GasCardJiShiFragment.this delivers the result to this
                    // fragment's onActivityResult rather than only to the activity.
                    Intent cardLists = new Intent(getActivity(), GasCardListsActivity.class);
                    GasCardJiShiFragment.this.startActivityForResult(cardLists, REQUEST_CAR_CODE);
                    break;
                case R.id.gas_card_jishi_recharge_next:
                    // The formatting added by CardNoFormatter is removed before the number is
                    // sent; the value is only used in the query branch.
                    String cardNo = CardNoFormatter.unformat(gasCarCode.getText().toString());
                    if (rechargeMode == 2) {
                        // With no package chosen the toast shows and the switch exits, so recharge
                        // is never called with null.
                        if (selectedDinner == null) {
                            ToastUtil.showToastDefault("请选择套餐金额");
                            break;
                        }
                        recharge(selectedDinner);
                    } else {
                        queryCard(cardNo);
                    }
                    break;
                case R.id.gas_card_jishi_explain:
                    if (!TextUtils.isEmpty(descriptionUrl))
                        WebViewActivity.start(getActivity(), descriptionUrl);
                    break;
            }
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned intent with this request code overwrites the
        // field. rechargeMode is left unchanged.
        if (data != null) {
            String carCode = data.getStringExtra(EXTRA_CAR_CODE);
            if (requestCode == REQUEST_CAR_CODE) {
                holder.gasCarCode.setText(carCode);
            }
        }
    }


    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Data is reloaded only after setRefreshing(true); holder must already exist, or this
        // dereference fails.
        if (holder.visible) {
            holder.loadData();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This releases the receiver that the holder's initViews registered.
        unregisterReceiver();
    }
}
