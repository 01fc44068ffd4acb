/*
 * Shows one OBD diagnosis entry in detail: its standard name as the title, its description, the
 * latest check time, the advised service, and a solve button handled by ExamingSolveClickListener.
 * start() packs the entry into the Intent as a Serializable. DetailsLayout reads it back into the
 * activity's diagEntrys while inflating, and setTitleViews depends on that having already
 * happened.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.ObdDetectionInfo.DiagEntrys;

public class CarExamingDetailsActivity extends BaseBackTitleActivity {
    public static String EXTRA_DIAG_ENTRYS = "DiagEntrys";
    private DetailsLayout layoutHolder;
    DiagEntrys diagEntrys;

    /**
     * Launching through this method guarantees EXTRA_DIAG_ENTRYS is present; without it,
     * diagEntrys stays null and filling the views throws a NullPointerException.
     */
    public static void start(Context context, DiagEntrys diagEntry) {
        Intent intent = new Intent(context, CarExamingDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_DIAG_ENTRYS, diagEntry);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected void setContentView() {
        layoutHolder = new DetailsLayout(this);
        setContentView(layoutHolder);
    }

    @Override
    protected void setTitleViews() {
        title = diagEntrys.getStandardName();
    }

    class DetailsLayout extends FrameLayout {
        private Context context;
        private TextView detailView;
        private TextView titleView;
        private TextView timeView;
        private TextView devicesView;
        private Button solveButton;

        public DetailsLayout(Context context) {
            super(context);
            this.context = context;
            initViews();
        }

        private void initViews() {
            View.inflate(context, R.layout.activity_car_examing_details, this);
            // The entry is read inside the view constructor because the same object fills the text
            // views just below and later supplies the title.
            diagEntrys = (DiagEntrys) getIntent().getSerializableExtra(EXTRA_DIAG_ENTRYS);
            detailView = (TextView) findViewById(R.id.car_detail);
            titleView = (TextView) findViewById(R.id.text_car_title);
            timeView = (TextView) findViewById(R.id.examing_time);
            devicesView = (TextView) findViewById(R.id.car_devices_test);
            solveButton = (Button) findViewById(R.id.bt_examing_solve);
            detailView.setText(diagEntrys.getStandarDesc());
            titleView.setText(diagEntrys.getStandardName());
            // The time is shown as received, after the 最新检测 prefix, with no formatting.
            timeView.setText("最新检测：" + diagEntrys.getTime());
            devicesView.setText(diagEntrys.adviceService);
            // solveClickListener is an activity field initialised when the activity object is
            // constructed, so it is already set when setContentView builds this layout.
            solveButton.setOnClickListener(solveClickListener);
        }
    }

    private View.OnClickListener solveClickListener = new ExamingSolveClickListener(this);
}
