/*
 * Shows the TaoCan recharge screen for a gas card. It inflates its layout, binds views with
 * ButterKnife, requests the user's TaoCan data through ApiClient, and fills the screen in
 * showRechargeData with the ad image, the card number, the state of the change button and the list
 * of items. submitRecharge queries one item's details, and submitOrder either shows a note dialog
 * or opens OrderAffirmActivity, depending on the card type and the server flags. The card number
 * is kept in gasCarCode: showRechargeData and onActivityResult write it, and submitOrder reads it.
 */
package com.quameren.emaintain.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.GasCardTaocanRechargeData;
import com.quameren.emaintain.data.model.OilFinanceInfo;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.GasCardListsActivity;
import com.quameren.emaintain.ui.OrderAffirmActivity;
import com.quameren.emaintain.ui.WebViewActivity;
import com.quameren.emaintain.ui.adapter.GasCardTaoCanRechargeLvAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.ui.widget2.CommonEditText;
import com.quameren.emaintain.ui.widget2.ScrollViewItemLv;
import com.quameren.emaintain.utils.CardNoFormatter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * 套餐充值
 */
public class GasCardTaoCanFragment extends GasCardFragment{

    @BindView(R.id.gas_onsale_card)
    ImageView gasOnsaleCard;
    @BindView(R.id.gas_card_tv)
    TextView gasCardTv;
    @BindView(R.id.gas_card_taocan_listview)
    ScrollViewItemLv gasCardTaocanListview;
    @BindView(R.id.gas_card_explain)
    TextView gasCardExplain;

    @BindView(R.id.gas_card_recharge_date_layout)
    ScrollView gasCardRechargeDateLayout;
    @BindView(R.id.loaderr_lay)
    CommLoadErrLayout loaderrLay;
    @BindView(R.id.comm_nodata_icon)
    ImageView commNodataIcon;
    @BindView(R.id.comm_nodata_tip)
    TextView commNodataTip;
    @BindView(R.id.comm_nodata_root)
    LinearLayout commNodataRoot;
    @BindView(R.id.gas_card_taocan_input_lay)
    LinearLayout gasCardTaocanInputLay;
    @BindView(R.id.gas_car_code)
    CommonEditText gasCarCode;

    /**
     * Request code 0, used when the card list is started in onClick and matched in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT_CARD = 0x0000;
    public static final String EXTRA_CAR_CODE = "car_code";
    /**
     * Built once in init and reused for every ad image that showRechargeData loads.
     */
    private DisplayImageOptions displayOptions;

    /**
     * Set from the server in showRechargeData; the explain click opens a fixed page only when it is empty.
     */
    private String descriptionUrl = "";

    /**
     * Read by submitOrder, showNoteDialog and the ad click. showRechargeData takes its own
     * parameter of the same name and does not assign this field.
     */
    GasCardTaocanRechargeData rechargeData;

    boolean loaded;
    /**
     * Starts at -1. showRechargeData sets it to -1 when the server returns no card number and to 2
     * when it returns one.
     */
    int cardState = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.viewpager_item_gas_card_taocan_recharge, null);
        // Binding must come before init, because every later step writes into these bound fields.
        ButterKnife.bind(this,view);
        init();
        return view;
    }

    private void init(){
        initDisplayOptions();
        loadTaoCanData();
        // registerReceiver is not defined here, so it comes from GasCardFragment. onDestroy calls
        // the matching unregisterReceiver.
        registerReceiver();
    }

    /**
     * 加载套餐数据
     */
    final void loadTaoCanData(){
        // The request is keyed by UserSessionManager's user info id. The callback holds this
        // fragment and its activity.
        ApiClient.SINGLETON.getTaoCanRechargeData(UserSessionManager.getUserInfoId(),new TaoCanRechargeCallback(this,getActivity()));
    }

    public void scrollToTop() {
        // Posting puts the scroll on the view's message queue, so it runs after work already
        // queued, such as a pending layout, instead of running at once.
        gasCardRechargeDateLayout.post(new TaoCanScrollRunnable(this));
    }

    /**
     * Hides the no-data view and the content so only the error layout shows. Each call installs a
     * fresh retry listener.
     */
    final void showLoadError() {
        commNodataRoot.setVisibility(View.GONE);
        gasCardRechargeDateLayout.setVisibility(View.GONE);
        loaderrLay.setVisibility(View.VISIBLE);
        loaderrLay.setLoadErrorListener(new TaoCanRetryListener(this));
    }

    void showRechargeData(GasCardTaocanRechargeData rechargeData) {
        ImageLoader.getInstance().displayImage(rechargeData.getAdvertisementUrl(),gasOnsaleCard,displayOptions,null);
        descriptionUrl = rechargeData.getDescriptionUrl();
        // The box shows the formatted number. Otherwise it is cleared, so no number from an
        // earlier load stays on screen.
        if (!TextUtils.isEmpty(rechargeData.getOilCardInfo().getCardNo())) {
            gasCarCode.setText(CardNoFormatter.format(rechargeData.getOilCardInfo().getCardNo()));
        } else {
            gasCarCode.setText("");
        }
        // The box is cleared whenever the number is empty, so the branch depends only on the card
        // number. Example: cardNo "" gives a focused, editable box, an unclickable gasCardTv in
        // colFB451F, and cardState -1. Any non-empty number gives a non-focusable box, a clickable
        // gasCardTv that opens the card list, and cardState 2.
        if (TextUtils.isEmpty(gasCarCode.getText()) && TextUtils.isEmpty(rechargeData.getOilCardInfo().getCardNo())) {
            gasCarCode.setFocusable(true);
            gasCarCode.setFocusableInTouchMode(true);
            gasCarCode.requestFocus();
            gasCardTv.setText("只支持主卡充值");
            gasCardTv.setTextColor(getResources().getColor(R.color.colFB451F));
            gasCardTv.setClickable(false);
            cardState = -1;
        } else {
            gasCarCode.setFocusable(false);
            gasCardTv.setClickable(true);
            gasCardTv.setText("更改");
            gasCardTv.setTextColor(getResources().getColor(R.color.col6EAADE));
            cardState = 2;
        }
        // A new adapter replaces the old one on each call, so after a reload only the latest list
        // is shown.
        GasCardTaoCanRechargeLvAdapter adapter = new GasCardTaoCanRechargeLvAdapter(getActivity(), rechargeData.getOilFinanceInfo());
        gasCardTaocanListview.setAdapter(adapter);
        gasCardTaocanListview.setOnItemClickListener(itemClickListener);
    }

    /**
     * RGB_565 stores two bytes per pixel and has no alpha channel. Images fade in over 300 ms and
     * are cached both in memory and on disk.
     */
    private void initDisplayOptions() {
        displayOptions = new DisplayImageOptions
                .Builder().cacheInMemory().cacheOnDisc()
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    /**
     * Created with the fragment, so it already exists when showRechargeData attaches it to the
     * list.
     */
    AdapterView.OnItemClickListener itemClickListener = new TaoCanItemClickListener(this);

    void submitRecharge(String reChargeAccount, final OilFinanceInfo financeInfo) {
        // financeInfo is passed into the callback together with this fragment and its activity.
        ApiClient.SINGLETON.queryTaoCanDetail(UserSessionManager.getUserInfoId(), reChargeAccount, new TaoCanDetailCallback(this, getActivity(), financeInfo));

    }

    /**
     * The message is the note from the rechargeData field, so that field must be set before this
     * runs.
     */
    private void showNoteDialog(){
        com.quameren.emaintain.ui.dialog.DialogUtils.showDialog(getActivity())
                .showTitle("提示")
                .setMessage(rechargeData.getNote())
                .setOkButton("知道了");
    }

    void submitOrder(final OilFinanceInfo financeInfo){

        // Card type 1 is checked against cnpcFlag and card type 2 against sinopecFlag. Any other
        // card type does nothing.
        if (this.rechargeData.getOilCardInfo().getCardType() == 1) {//1:中油
            /*
            0：只支持副卡充值
            1：支持主卡和副卡充值
             */
            int cnpcState;
            // A switch on a String throws NullPointerException for null, so the flag must be
            // non-null. "0" and "1" map to 0 and 1. Any other value gives -1, which matches no
            // case below, so nothing happens.
            switch (this.rechargeData.getCnpcFlag()) {
                case "0":
                    cnpcState = 0;
                    break;
                case "1":
                    cnpcState = 1;
                    break;
                default:
                    cnpcState = -1;
                    break;
            }
            // Example: flag "0" shows the note dialog. Flag "1" opens OrderAffirmActivity with the
            // id from financeInfo and the current text of gasCarCode.
            switch (cnpcState){
                case 0://只支持副卡
                    showNoteDialog();
                    break;
                case 1://支持主卡，副卡
                    // Sends whatever gasCarCode holds now. That can be a card picked through
                    // onActivityResult rather than the one loaded from the server.
                    OrderAffirmActivity.startWithFullParams(getActivity(), null, financeInfo.getOilFinanceId(), null, "1", 1, this.gasCarCode.getText().toString(),
                            "oilFinanceRecharge");
                    break;
            }
        } else if (this.rechargeData.getOilCardInfo().getCardType() == 2) {//2:中石化 1:支持主卡充值
            int sinopecState;
            switch (this.rechargeData.getSinopecFlag()) {
                case "0":
                    sinopecState = 0;
                    break;
                case "1":
                    sinopecState = 1;
                    break;
                default:
                    sinopecState = -1;
                    break;
            }
            // Same mapping as for card type 1: 0 shows the note, 1 opens the order screen with the
            // same arguments.
            switch (sinopecState){
                case 0:
                    showNoteDialog();
                    break;
                case 1:
                    OrderAffirmActivity.startWithFullParams(getActivity(), null, financeInfo.getOilFinanceId(), null, "1", 1, this.gasCarCode.getText().toString(),
                            "oilFinanceRecharge");
                    break;
            }
        }
    }

    @OnClick({R.id.gas_card_tv,R.id.gas_card_explain,R.id.gas_onsale_card,R.id.gas_card_taocan_input_lay})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.gas_card_tv:// 选择/更换
                Intent intent = new Intent(getActivity(), GasCardListsActivity.class);
                // The chosen card comes back through onActivityResult under request code 0.
                startActivityForResult(intent, REQUEST_CODE_SELECT_CARD);
                break;
            case R.id.gas_onsale_card:// 活动页
                // Reads rechargeData, so a tap before it is loaded does nothing.
                if (rechargeData != null && !TextUtils.isEmpty(rechargeData.getAdLinkUrl())) {
                    WebViewActivity.start(getActivity(), rechargeData.getAdLinkUrl());
                }
                break;
            case R.id.gas_card_explain:// 说明
                // This fixed address is used only when showRechargeData stored no link.
                if (TextUtils.isEmpty(descriptionUrl)) {
                    // Storing it in the field means later taps reuse this address until
                    // showRechargeData replaces it.
                    descriptionUrl = "http://app.example/group1/M00/06/C2/ChoCK1dorgiAY2MCAAALDl1gXkE58.html";
                }
                Intent explainIntent = new Intent(getActivity(), WebViewActivity.class);
                explainIntent.putExtra("url", descriptionUrl);
                startActivity(explainIntent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Any returned Intent with this request code replaces the card
        // number text.
        if (data != null) {
            String carCode = data.getStringExtra(EXTRA_CAR_CODE);
            switch (requestCode) {
                case REQUEST_CODE_SELECT_CARD:
                    gasCarCode.setText(carCode);

                    break;
            }
        }
    }

    /**
     * Written by setRefreshing. refresh reloads data only while this is true.
     */
    public boolean needRefresh = false;

    @Override
    public void refresh() {
        // The parent's refresh always runs; the reload is added on top of it.
        super.refresh();
        if (needRefresh) {
            loadTaoCanData();
        }
    }

    @Override
    public void setRefreshing(boolean yes) {
        this.needRefresh = yes;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }
}
