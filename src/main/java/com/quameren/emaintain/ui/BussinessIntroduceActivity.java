/*
 * Shows the introduction of the business whose id comes from the "DETAIL_BUSSINES" extra. The id
 * is read before super.onCreate. IntroduceView inflates the layout, finds the text field and
 * requests the introduction from ApiClient. IntroduceResponseHandler receives the reply.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.quameren.emaintain.R;
import com.quameren.emaintain.net.api.ApiClient;

public class BussinessIntroduceActivity extends BaseBackTitleActivity {

    public final static String LOG_TAG = BussinessIntroduceActivity.class.getSimpleName();

    private String bussinessId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        bussinessId = getIntent().getStringExtra("DETAIL_BUSSINES");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        setContentView(new IntroduceView(this));
    }

    @Override
    protected void setTitleViews() {
        title = "商家介绍";
    }

    class IntroduceView extends FrameLayout {
        EditText introduceEdit;

        public IntroduceView(Context context) {
            super(context);
            initView();
            loadIntroduce();
        }

        private void initView() {
            inflate(BussinessIntroduceActivity.this, R.layout.activity_bussiness_indroduce, this);
        }

        private void loadIntroduce() {
            // The field is looked up before the request starts, so it is already set when the
            // response handler receives this view.
            introduceEdit = (EditText) findViewById(R.id.bussindroduce_tv);
            ApiClient.SINGLETON.getIntroduce(bussinessId, new IntroduceResponseHandler(this));
        }
    }

}
