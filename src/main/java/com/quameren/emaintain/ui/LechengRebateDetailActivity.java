/*
 * Shows one rebate's progress: onCreate finds the views, wires the remainder button, reads a
 * serialized LeChengRebate from the "rebate" intent extra and fills the text fields from it. When
 * the total is positive, the paid share is rounded to the nearest 5% step, giving an index from 0
 * to 20 into two parallel tables. One table gives the progress bar width and the other the car
 * flag margins. The bar then grows from zero over 1500 ms, and MSG_ANIMATION_END is posted to the
 * handler after the same delay.
 */
package com.quameren.emaintain.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.LeChengRebate;
import com.quameren.emaintain.utils.DeviceUtils;

public class LechengRebateDetailActivity extends BaseBackTitleActivity {

    /**
     * Null when the intent carries no "rebate" extra; refreshViews then leaves every view as the
     * layout defines it.
     */
    private LeChengRebate rebate;

    private TextView onlineDaysView;
    private TextView rebatedView;
    private TextView totalView;
    private TextView daysView;

    private Button remainderButton;
    LinearLayout carFlagLayout;

    private View processView;
    private View carFlagIconView;

    /**
     * Sent with a 1500 ms delay from RebateProgressAnimation.initialize, matching the animation's
     * duration.
     */
    private static final int MSG_ANIMATION_END = 1;

    private View.OnClickListener clickListener = new RebateAccountClickListener(this);

    private Handler handler = new RebateCarAnimationHandler(this);

    /**
     * Bar widths in dp for 21 steps of 11.05 dp, so index i stands for i × 5% of the total and
     * index 20 gives 221 dp; it must keep the same length and order as markerOffsets.
     */
    private final float[] progressWidths = new float[] { 0f, 11.05f, 22.10f, 33.15f, 44.20f, 55.25f,
            66.30f, 77.35f, 88.40f, 99.45f, 110.50f, 121.55f, 132.60f, 143.65f, 154.70f, 165.75f,
            176.80f, 187.85f, 198.90f, 209.95f, 221.00f };

    /** left / bottom margins (dp) of the car flag for each progress step */
    private final float[][] markerOffsets = new float[][] { { 28, 3.5f }, { 39.5f, 14.5f },
            { 50.5f, 24.5f }, { 61.5f, 32.5f }, { 72.7f, 38.5f }, { 84f, 44.0f }, { 95.2f, 48.5f },
            { 106f, 52f }, { 117f, 54f }, { 128f, 55.5f }, { 139f, 56f }, { 150f, 55.5f },
            { 161f, 54f }, { 172f, 52f }, { 182.8f, 48.5f }, { 194f, 44.0f }, { 205.3f, 38.5f },
            { 216.5f, 32.5f }, { 227.7f, 24.5f }, { 238.5f, 14.5f }, { 250f, 3.5f } };

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_lecheng_rebate_detail);
    }

    @Override
    protected void setTitleViews() {
        this.title = "乐乘返利";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
        bindListeners();

        // Read after initViews and bindListeners so the views already exist when refreshViews
        // writes to them.
        this.rebate = (LeChengRebate) this.getIntent().getSerializableExtra("rebate");
        refreshViews();
    }

    /***************************************************************************
     * initialize views
     **************************************************************************/

    private void initViews() {
        this.onlineDaysView = (TextView) this.findViewById(R.id.lecheng_rebate_online_days);
        this.daysView = (TextView) this.findViewById(R.id.lecheng_rebate_days);
        this.rebatedView = (TextView) this.findViewById(R.id.lecheng_rebated);

        this.totalView = (TextView) this.findViewById(R.id.lecheng_rebate_total);
        this.processView = this.findViewById(R.id.lecheng_rebate_process);

        this.remainderButton = (Button) this.findViewById(R.id.remainder_btn);
        this.carFlagLayout = (LinearLayout) this.findViewById(R.id.lecheng_rebate_car_flag);
    }

    private void bindListeners() {
        this.remainderButton.setOnClickListener(clickListener);
    }

    /***************************************************************************
     * refresh views data
     **************************************************************************/

    private void refreshViews() {
        if (this.rebate != null) {
            int total = this.rebate.getTotalReturnAmount();
            int rebated = this.rebate.getYetReturnAmount();

            // A total of zero with nothing paid also lands here, so an empty rebate shows the
            // fully paid text.
            if (rebated >= total) {
                this.daysView.setText("全部返利已到帐");
            } else {
                this.daysView.setText(this.rebate.getNextDays() + "天后再次返利");
            }
            // Concatenating with an empty string turns the int into text; passing a bare int to
            // setText would be taken as a string resource id.
            this.onlineDaysView.setText("" + this.rebate.getOnlineDays());
            this.rebatedView.setText("¥" + this.rebate.getYetReturnAmount());
            this.totalView.setText(" /¥" + total);

            // Guards the division; with a zero or negative total neither the bar nor the flag is
            // moved.
            if (total > 0) {
                double rate = (double) rebated / total;
                updateProgress(rate);
            }
        }
    }

    /***************************************************************************
     * update process & progress car
     **************************************************************************/

    private void updateProgress(double rate) {
        // Rounds to the nearest 5% step: rate 0.37 gives r 7.4 and stays at 7 (77.35 dp, flag at
        // 106/52), while 0.38 gives 7.6 and becomes 8; a fraction of exactly 0.5 rounds down.
        double r = rate / 0.05;
        int temp = (int) r;
        if ((r % 1.0) > 0.5) {
            temp++;
        }

        // Clamps into the tables' 0..20 range, since a paid amount above the total gives a rate
        // above 1 and a negative amount gives a negative index.
        int index = temp > 20 ? 20 : temp;
        index = index < 0 ? 0 : index;

        float[] margin = markerOffsets[index];

        // Replaces the flag's layout params entirely, so any margins or rules from the XML are
        // dropped; the flag's parent must be a RelativeLayout for these params to apply.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = DeviceUtils
                .dpToPx(LechengRebateDetailActivity.this, margin[1]);
        params.leftMargin = DeviceUtils.dpToPx(LechengRebateDetailActivity.this, margin[0]);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.carFlagLayout.setLayoutParams(params);

        float width = progressWidths[index];
        // Starts from width 0 every time, so the bar always grows from empty to the target step.
        Animation anim = new RebateProgressAnimation(0, DeviceUtils.dpToPx(
                LechengRebateDetailActivity.this, width));
        this.processView.startAnimation(anim);
    }

    /***************************************************************************
     * Animation for process view
     **************************************************************************/

    private class RebateProgressAnimation extends Animation {
        private final int startWidth;
        private final int widthDelta;

        /**
         * Widths are in pixels; only the change is kept, and each frame adds a fraction of it to
         * the start width.
         */
        public RebateProgressAnimation(int startWidth, int endWidth) {
            this.startWidth = startWidth;
            this.widthDelta = endWidth - startWidth;
        }

        /**
         * The framework calls this before the first frame once startAnimation runs, so the
         * duration and the end message are both set at the point the animation actually begins.
         */
        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            this.setDuration(1500);
            handler.sendEmptyMessageDelayed(MSG_ANIMATION_END, 1500);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            ViewGroup.LayoutParams params = processView.getLayoutParams();
            // Interpolated linearly on the fraction: a delta of 200 px at time 0.5 gives a width
            // of 100 px. Each frame sets the params again, which makes the bar lay out anew.
            params.width = (int) (startWidth + widthDelta * interpolatedTime);
            processView.setLayoutParams(params);
        }
    }

}
