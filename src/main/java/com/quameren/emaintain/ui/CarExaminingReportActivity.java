/*
 * Shows an OBD check report: a risk or all-clear summary and, when risks exist, a list of the
 * diagnosis entries. start() puts the ObdDetectionInfo into the Intent. ReportLayout reads it into
 * the activity's obdInfo while inflating, picks the summary image and text, and fills the list
 * through ObdDetectionAdapter. Taps on list items go to DiagEntryClickListener.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.ObdDetectionInfo;
import com.quameren.emaintain.ui.adapter.ObdDetectionAdapter;

public class CarExaminingReportActivity extends BaseBackTitleActivity {
    public static String EXTRA_INFO = "info";
    private ReportLayout reportLayout;
    ObdDetectionInfo obdInfo;

    public static void start(Context context, ObdDetectionInfo obdinfo) {
        Intent intent = new Intent(context, CarExaminingReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_INFO, obdinfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected void setContentView() {
        reportLayout = new ReportLayout(this);
        setContentView(reportLayout);
    }

    @Override
    protected void setTitleViews() {
        title = "智能测试报告";
    }

    class ReportLayout extends FrameLayout {
        final CarExaminingReportActivity activity = CarExaminingReportActivity.this;
        private ListView listView;
        private LinearLayout imageLayout;
        private TextView examingView;
        private TextView examingTextView;
        private ObdDetectionAdapter adapter;

        public ReportLayout(Context context) {
            super(context);
            initViews();
            bindListeners();
        }

        private void initViews() {
            View.inflate(CarExaminingReportActivity.this, R.layout.activity_car_examining_report, this);
            // obdInfo must be present; a missing extra leaves it null, and the getRealtime call
            // below throws.
            obdInfo = (ObdDetectionInfo) getIntent().getSerializableExtra(EXTRA_INFO);
            listView = (ListView) findViewById(R.id.examing_list);
            imageLayout = (LinearLayout) findViewById(R.id.image_layout);
            examingView = (TextView) findViewById(R.id.car_examing);
            examingTextView = (TextView) findViewById(R.id.car_examing_tv);
            // There are three cases. A missing realtime block and a null or empty entry list both
            // show the all-clear state with the list hidden; only a non-empty entry list shows the
            // risk state.
            if (obdInfo.getRealtime() != null) {
                if (obdInfo.getRealtime().getDiagEntrys()!=null&&!obdInfo.getRealtime().getDiagEntrys().isEmpty()) {
                    adapter = new ObdDetectionAdapter(CarExaminingReportActivity.this, obdInfo);
                    listView.setVisibility(View.VISIBLE);
                    imageLayout.setBackgroundResource(R.drawable.ic_car_youfengxian);
                    examingView.setText("有风险");
                    // The count is the number of diag entries. Example: three entries give
                    // "检测到3个系统存在风险，建议咨询维修机构！".
                    examingTextView.setText("检测到" + obdInfo.getRealtime().getDiagEntrys().size() + "个系统存在风险，建议咨询维修机构！");
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    listView.setVisibility(View.GONE);
                    imageLayout.setBackgroundResource(R.drawable.ic_car_lianghao);
                    examingView.setText("良好");
                    examingTextView.setText("车况良好，建议每周检测一次，确保行车安全。");
                }
            } else {
                listView.setVisibility(View.GONE);
                imageLayout.setBackgroundResource(R.drawable.ic_car_lianghao);
                examingView.setText("良好");
                examingTextView.setText("车况良好，建议每周检测一次，确保行车安全。");
            }
        }

        private void bindListeners() {
            // The listener is attached in every case, but while the list is GONE it receives no
            // taps.
            listView.setOnItemClickListener(new DiagEntryClickListener(this));
        }
    }
}
