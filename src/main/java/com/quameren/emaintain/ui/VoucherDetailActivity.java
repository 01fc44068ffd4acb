/*
 * Shows one voucher's details. The voucher id comes from the intent under KEY_VOUCHER_ID; building
 * VoucherDetailView inflates the layout, sends the detail request with that id and attaches the
 * use button listener. fillDetail copies the voucher field into the widgets, so it can only run
 * once that field holds the loaded voucher; it also picks the type icon and whether the use area
 * is shown.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.Voucher;
import com.quameren.emaintain.net.api.ApiClient;

/**
 * 代金卷详情界面
 * 
 */
public class VoucherDetailActivity extends BaseBackTitleActivity {

    /**
     * Intent extra key holding the id of the voucher to show.
     */
    public static final String KEY_VOUCHER_ID = "key_voucherId";

    public static final String TAG = VoucherDetailActivity.class.getSimpleName();

    private VoucherDetailView detailView;

    String voucherId;
    /**
     * The loaded voucher read by fillDetail; null until assigned.
     */
    Voucher voucher;
    protected boolean loaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so it is set before the view is built; the view's constructor
        // sends the detail request with it.
        voucherId = getIntent().getStringExtra(KEY_VOUCHER_ID);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        detailView = new VoucherDetailView(this);
        setContentView(detailView);
    }

    @Override
    protected void setTitleViews() {
        title = "代金券详情";
        titleRightIMG.setVisibility(View.VISIBLE);
        titleRightIMG.setBackgroundResource(R.drawable.selector_comm_clicked_effect);
        titleRightIMG.setImageResource(com.quameren.emaintain.R.drawable.ic_busslist_detail_share);
        // The share image in the title is handled by VoucherShareClickListener.
        titleRightIMG.setOnClickListener(new VoucherShareClickListener(this));
    }

    class VoucherDetailView extends FrameLayout {
        final VoucherDetailActivity activity = VoucherDetailActivity.this;

        private TextView topicText;
        private TextView publisherText;
        private TextView moneyText;
        private TextView minLimitText;
        private TextView validTimeText;
        private TextView whoSayText;
        private TextView sayContentText;
        private ImageView typeImage;
        private Button useButton;
        private View useLayout;

        public VoucherDetailView(Context context) {
            super(context);
            bindViews();
            bindListeners();
        }

        private void bindViews() {
            View.inflate(VoucherDetailActivity.this, R.layout.activity_voucherdetaill, this);

            topicText = (TextView) findViewById(R.id.myvouchers_detail_topic);
            publisherText = (TextView) findViewById(R.id.myvouchers_detail_publisher);
            moneyText = (TextView) findViewById(R.id.myvouchers_detail_money);
            minLimitText = (TextView) findViewById(R.id.myvouchers_detail_minLimit);
            validTimeText = (TextView) findViewById(R.id.myvouchers_detail_validTime);
            whoSayText = (TextView) findViewById(R.id.myvouchers_detail_whosay);
            sayContentText = (TextView) findViewById(R.id.myvouchers_detail_saycontent);
            typeImage = (ImageView) findViewById(R.id.myvouchers_detail_voucher_type_img);
            useButton = (Button) findViewById(R.id.myvouchers_detail_use);
            useLayout = findViewById(R.id.myvouchers_detail_use_lay);
        }

        private void bindListeners() {
            // The request goes out while the view is still being built, before the use button has
            // its listener.
            requestDetail();
            useButton.setOnClickListener(new VoucherTurnClickListener(this));
        }

        private void requestDetail() {
            ApiClient.SINGLETON.getVoucherDetail(voucherId, new VoucherDetailCallback(this, VoucherDetailActivity.this));
        }

        /**
         * Must run only after voucher is set; e.g. money 50 appears as "￥50", and the validity is
         * the start and end dates joined by a dash.
         */
        final void fillDetail() {
            topicText.setText(voucher.getTopic());
            publisherText.setText(voucher.getPublisher());
            moneyText.setText("￥" + voucher.getMoney());
            minLimitText.setText(voucher.getInfo());
            validTimeText.setText(voucher.getStartDate() + "-" + voucher.getEndDate());
            whoSayText.setText(voucher.getWhosay());
            sayContentText.setText(voucher.getIllustrate());

            // Comparing from the literal side means a null type gets the other icon instead of
            // throwing.
            if ("1".equals(voucher.getType())) {
                typeImage.setImageResource(com.quameren.emaintain.R.drawable.ic_myvouchers_detail_comm_usestate);
            } else {
                typeImage.setImageResource(com.quameren.emaintain.R.drawable.ic_myvouchers_detail_usestate);
            }

            // The use area is only ever made visible here, for status "0"; for any other status it
            // keeps the layout's own visibility.
            if ("0".equals(voucher.getStatus())) {
                useLayout.setVisibility(View.VISIBLE);

            }
        }

    }

}
