/*
 * Shows the work-order details screen. The base title activity takes its title from setTitleViews
 * and its content from setContentView, which inflates the details layout into WorkOrderLayoutView.
 * That view looks up the unpaid and paid order sections, while WorkOrderIconsView inflates the
 * item layout holding the payment and service icons.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quameren.emaintain.R;

public class WorkOrderDetailsActivity extends BaseBackTitleActivity {

    private WorkOrderLayoutView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        // The view is built with the application context, but its layout is inflated with the
        // activity.
        contentView = new WorkOrderLayoutView(getApplicationContext());
        setContentView(contentView);
    }

    @Override
    protected void setTitleViews() {
        // Only sets the inherited title field; the base class decides when and where it is shown.
        title = "订单详情";
    }

    /**
     * 内容控件:工单的详细信息
     */
    class WorkOrderLayoutView extends FrameLayout {

        private LinearLayout needToPayLayout;//未付款的工单
        private LinearLayout haveToPayLayout;//已经付款的工单

        public WorkOrderLayoutView(Context context) {
            super(context);
            initLayoutViews();
        }

        private void initLayoutViews() {
            // The lookups below find views only if the layout defines these ids; otherwise the
            // fields stay null.
            inflate(WorkOrderDetailsActivity.this, R.layout.activity_work_order_details, this);
            needToPayLayout = (LinearLayout) findViewById(R.id.work_order_need_to_payLay);
            haveToPayLayout = (LinearLayout) findViewById(R.id.work_order_have_to_payLay);
        }
    }

    /**
     * 工单的Icon View
     */
    class WorkOrderIconsView extends FrameLayout {

        private ImageView payIcon;
        private ImageView serviceIcon;

        public WorkOrderIconsView(Context context) {
            super(context);
            initIconViews();
        }

        private void initIconViews() {
            inflate(WorkOrderDetailsActivity.this, R.layout.item_work_order_details, this);
            payIcon = (ImageView) findViewById(R.id.workorder_have_toPay_icon);
            serviceIcon = (ImageView) findViewById(R.id.workorder_service_icon);
        }
    }

}
