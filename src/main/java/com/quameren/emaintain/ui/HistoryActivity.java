/*
 * Lists maintenance history for the car whose id comes in the intent. `setContentView` builds a
 * `HistoryLayout`, which finds the list views and creates the adapter. Because of that,
 * `setTitleViews` (which calls `notifyDataSetChanged`) and the `listView` use in onCreate depend
 * on `setContentView` having run first. onCreate requests the first page of 50 entries. The title
 * button toggles an edit mode that makes the adapter editable and removes item clicks. A load
 * failure sets a flag and shows an error layout whose listener retries.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.MaintainHistoryHandler;
import com.quameren.emaintain.data.model.MaintainHistory;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.MaintainHistoryAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.ui.dialog.DialogUtils;

import java.util.List;

public class HistoryActivity extends BaseBackTitleActivity {

    public static final String TAG = HistoryActivity.class.getSimpleName();
    MaintainHistoryAdapter historyAdapter;

    /**
     * Sent as a string; onCreate requests only the first page, starting at "0".
     */
    private static final String PAGE_SIZE = "50";

    /**
     * The screen starts in view mode, with item clicks enabled.
     */
    private boolean editMode = false;//是否是编辑模式
    String carInfoId;
    List<MaintainHistory> histories;
    MaintainHistoryHandler loadCallback;
    HistoryLayout historyLayout;
    ListView listView;
    /**
     * Set only by `showLoadError`.
     */
    boolean loadFailed;
    View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleRightBtn.setVisibility(View.GONE);
        // Null if the caller didn't put "carInfoId" in the intent.
        carInfoId = getIntent().getStringExtra("carInfoId");
        loadCallback = new HistoryListCallback(HistoryActivity.this, this);
        ApiClient.SINGLETON.getMaintainHistoryList(carInfoId, "0", PAGE_SIZE, loadCallback);
        // Item clicks work only outside edit mode; `onTitleRightBtnClick` swaps this listener in
        // and out.
        listView.setOnItemClickListener(itemClickListener);
    }

    final void showLoadError(){
        loadFailed = true;
        // Shows the error layout with a retry listener bound to this activity.
        CommLoadErrLayout.showIn(HistoryActivity.this, new HistoryRetryListener(HistoryActivity.this));
    }

    @Override
    protected void setContentView() {
        // Building the layout also fills `listView`, `emptyView` and `historyAdapter`, which later
        // steps rely on.
        historyLayout = new HistoryLayout(this);
        setContentView(historyLayout);
    }

    @Override
    protected void setTitleViews() {
        title = "历史保养方案";
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setText("编辑");
        // Needs `historyAdapter`, which exists only after `setContentView` has built
        // `HistoryLayout`.
        historyAdapter.notifyDataSetChanged();
        titleNeighborBtn.setText("说明");
        titleNeighborBtn.setTextSize(14);
        titleNeighborBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onTitleNeighborClick() {

        DialogUtils
                .showDialog(this, false, false)
                .setOkButton("确定")
                .setMessage((CharSequence) "1. 根据您的车型和地域制定最合适的保养方案，绝非复制官方保养模型；\n"
                        + "2. 为当前服务车辆制定保养方案，如需为其他车辆制定保养方案，请到车库中切换服务车辆。");
    }

    @Override
    protected void onTitleRightBtnClick() {
        // Leaving edit mode restores the item click listener. Entering it clears the listener so
        // taps on editable rows don't open items.
        if(editMode) {
            titleRightBtn.setText("编辑");
            historyAdapter.setEditable(false);
            editMode = false;
            listView.setOnItemClickListener(itemClickListener);
        } else {
            titleRightBtn.setText("完成");
            historyAdapter.setEditable(true);
            editMode = true;
            listView.setOnItemClickListener(null);
        }
    }

    /**
     * Initialised when the activity instance is built, before onCreate, so it's ready by the time
     * onCreate sets it on `listView`.
     */
    AdapterView.OnItemClickListener itemClickListener = new HistoryItemClickListener(this);

    class HistoryLayout extends FrameLayout{
        public HistoryLayout(Context context) {
            super(context);
            findViews();
            initAdapter();
        }

        /**
         * 获取控件实例
         */
        private void findViews(){
            // Inflates the layout into this `FrameLayout`, so `findViewById` here searches the
            // inflated children.
            View.inflate(HistoryActivity.this, R.layout.activity_history, this);
            listView = (ListView) findViewById(R.id.history_lv);
            emptyView = findViewById(R.id.nodata_lay);
        }

        private void initAdapter() {
            historyAdapter = new MaintainHistoryAdapter(HistoryActivity.this);
            // `adapterListener` is a field set when the activity was built, so it is already
            // non-null when `setContentView` reaches this.
            historyAdapter.setListener(adapterListener);
        }
    }

    MaintainHistoryAdapter.OnHistoryEmptyListener adapterListener = new HistoryEmptyListener(this);

}
