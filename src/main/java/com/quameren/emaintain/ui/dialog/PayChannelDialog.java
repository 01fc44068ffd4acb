/*
 * Lets the user pick one of four fixed payment channels. Each row shows the channel's icon and
 * description, and the channel code is kept only for the callback. PayChannelItemClickListener
 * tracks the chosen row through the shared selectedIndex field. PayChannelClickListener reads that
 * field on confirm and passes the channel's code, description and icon id to
 * OnPayChannelSelectedListener.
 */
package com.quameren.emaintain.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quameren.emaintain.R;

public class PayChannelDialog extends DialogHolderView {

    public static final String TAG = PayChannelDialog.class.getSimpleName();
    private ImageView closeButton;
    private Button confirmButton;
    LinearLayout channelContainer;
    //0:渠道代码，1：渠道图标，2：渠道说明
    Object[][] channels = new Object[][]{
	        {"weixin.sdk.pay",R.drawable.ic_paychannel_wx,"需要开通微信钱包"},
	        {"mobile.securitypay.pay", R.drawable.ic_alibaba_pay,"需要支付宝帐号"},
	        {"alipay.wap.credit.card", R.drawable.ic_wap_pay_credit, "信用卡支持网上支付"},
	        {"alipay.wap.debit.card",R.drawable.ic_wap_pay_dedit,"银行卡支持网上支付"}
    };
    
    /**
     * Index into channels of the checked row. It starts at 0, which matches the row that
     * populateChannels checks first.
     */
    int selectedIndex = 0;
    public PayChannelDialog(Context context) {
        super(context);
        // initViews must run first, because populateChannels adds rows to channelContainer, which
        // initViews looks up.
        initViews();
        populateChannels();
    }
    private void initViews(){
        inflate(getContext(), R.layout.dialoglay_select_pay_channel, this);
        closeButton = (ImageView)findViewById(R.id.dcv_select_paychannel_close);
        confirmButton = (Button)findViewById(R.id.dcv_select_paychannel_confirm);
        channelContainer = (LinearLayout)findViewById(R.id.dcv_select_paychannel_container);

        closeButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
    }
    /**
     * This initializer runs before the constructor body, so clickListener is set before initViews
     * attaches it to the buttons.
     */
    private View.OnClickListener clickListener = new PayChannelClickListener(this);
    private void populateChannels(){
    	View channelItem;
    	LinearLayout channelLayout;
    	RadioButton radioButton;
    	ImageView channelImg;
    	TextView channelDescript;
    	// Inflates one row per channels entry and adds the rows in array order. This keeps each
    	// row's child index in channelContainer equal to its channel index, which
    	// PayChannelItemClickListener relies on.
    	for(int i=0;i<channels.length;i++){
    	    channelItem = inflate(getContext(),R.layout.lv_item_select_paychannel, null);
    	    channelLayout = (LinearLayout)channelItem.findViewById(R.id.item_select_channel_root);
    	    radioButton = (RadioButton)channelItem.findViewById(R.id.item_select_selstate);
    	    channelImg = (ImageView)channelItem.findViewById(R.id.item_select_channel_img);
    	    channelDescript = (TextView)channelItem.findViewById(R.id.item_select_channel_shuoming);
    	    channelImg.setImageResource((Integer)channels[i][1]);
    	    channelDescript.setText((String)channels[i][2]);
    	    if(i==0){
    	        radioButton.setChecked(true);
    	    }
    	    // The tag carries the channel index. Each row's listener also gets that row's own
    	    // radio button, so it can check it directly.
    	    channelLayout.setTag(i);
    	    channelLayout.setOnClickListener(new PayChannelItemClickListener(this,radioButton));
    	    this.channelContainer.addView(channelItem);
    	}
    }
    
    public interface OnPayChannelSelectedListener{
        /**
         * @param channelCode 支付渠道代码
         * @param channelDescript 支付渠道说明
         * @param channelIconId 支付渠道图标资源id
         * */
        void onPayChannelSelected(String channelCode,String channelDescript,int channelIconId);
    }
    
    OnPayChannelSelectedListener listener;
    public void setOnPayChannelSelectedListener(OnPayChannelSelectedListener listener){
        this.listener = listener;
    }
}
