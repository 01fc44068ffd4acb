/*
 * Shows vehicle self-check results, either as a grid of items or as a list of details. initViews
 * binds the views and asks the server for the list with the id "-1". The reply goes to a
 * CarSelfdetectionListHandler that is also given the id it asked for. showGrid and showList switch
 * the screen between the two layouts, each with a fresh adapter, and showError reveals an error
 * layout with a retry listener bound to this activity. Clicks on the back button, solve button,
 * title, grid and list go to two shared listener objects created with this activity.
 */
package com.quameren.emaintain.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarSelfdetectionInfo;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.CarSelfCheckGridAdapter;
import com.quameren.emaintain.ui.adapter.CarSelfCheckListAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

import java.util.ArrayList;
import java.util.List;

public class CarSelfdetectionActivity extends BaseActivityManager {

	private ImageView backButton;

    private TextView titleView;

    TextView showView, conclusionView;

    TextView emptyTip;

    GridView gridView;

	ListView listView;

    CarSelfCheckGridAdapter gridAdapter;

    CarSelfCheckListAdapter listAdapter;

	RelativeLayout rootLayout;

	Button solveButton;

    private ImageView emptyIcon;

    CommLoadErrLayout errorLayout;

    LinearLayout lastLayout;

    View emptyView, detailView;

    String selectedId;

    String selectedName;

    boolean firstLoad = true;

    /**
     * The id loadDetail sends when no item is chosen; initViews uses it for the first request.
     */
    private final String NO_SELECTION = "-1";

    /**
     * Created in initViews and emptied in onDestroy.
     */
    List<String> sectionNames = null;

    CarSelfdetectionInfo selectedInfo = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_selfdetection);
        initViews();
	}

	private void initViews() {
        backButton = (ImageView) findViewById(R.id.car_self_title_back);
        sectionNames = new ArrayList<String>();
        gridView = (GridView) findViewById(R.id.car_self_gv);
        listView = (ListView) findViewById(R.id.car_self_lv);
        titleView = (TextView) findViewById(R.id.car_self_tv);
        showView = (TextView) findViewById(R.id.car_self_show);
        lastLayout = (LinearLayout) findViewById(R.id.car_self_lastlay);
        conclusionView = (TextView) findViewById(R.id.car_self_conclusion);
        solveButton = (Button) findViewById(R.id.car_self_solve_bt);
        detailView = findViewById(R.id.car_self_view);
		rootLayout = (RelativeLayout) findViewById(R.id.self_main);
		// errorLayout, emptyView, emptyTip and emptyIcon are bound further down in this method,
		// and showGrid, showList and showError depend on them.
		loadDetail(NO_SELECTION);
		// clickListener and itemClickListener are field initializers, so they already exist here
		// even though they are declared later in the class.
		backButton.setOnClickListener(clickListener);
		solveButton.setOnClickListener(clickListener);
        titleView.setOnClickListener(clickListener);
        gridView.setOnItemClickListener(itemClickListener);
        listView.setOnItemClickListener(itemClickListener);
        errorLayout = (CommLoadErrLayout) findViewById(R.id.car_self_errlay);
        emptyView = findViewById(R.id.comm_nodata_root);
        emptyTip = (TextView) findViewById(R.id.comm_nodata_tip);
        emptyIcon = (ImageView) findViewById(R.id.comm_nodata_icon);
        emptyIcon.setImageResource(R.drawable.bg_no_result);
	}

    void loadDetail(String id) {
        ApiClient.SINGLETON.getSelfCheckList(UserSessionManager.getCustomerId(),
                id,
                new CarSelfdetectionListHandler(this, this, id));
    }

    protected void showError() {
        errorLayout.setVisibility(View.VISIBLE);
        // Each call attaches a new retry listener built from this activity.
        errorLayout.setLoadErrorListener(new CarSelfdetectionRetryListener(this));
    }

	private View.OnClickListener clickListener = new CarSelfdetectionNavClickListener(this);

    void showGrid(List<CarSelfdetectionInfo> items) {
        // Grid mode uses a white background and hides the title, which is visible only in list
        // mode.
        rootLayout.setBackgroundColor(getResources().getColor(R.color.colFFFFFF));
        titleView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // A new adapter is made on every call instead of updating the old one, so the grid shows
        // exactly the items passed in.
        gridAdapter = new CarSelfCheckGridAdapter(this, items);
        gridView.setAdapter(gridAdapter);
        gridAdapter.notifyDataSetChanged();
    }

	final void showList(List<CarSelfdetectionInfo> infos) {
        // List mode uses a different background colour and shows the title, which has
        // clickListener attached.
        rootLayout.setBackgroundColor(getResources().getColor(R.color.colF4F7F8));
        listView.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        listAdapter = new CarSelfCheckListAdapter(this, infos);
        listView.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Needs initViews to have run, since sectionNames and rootLayout are assigned there.
        sectionNames.clear();
        // Clearing the background drops the root view's reference to its drawable.
        rootLayout.setBackground(null);
    }

    private AdapterView.OnItemClickListener itemClickListener = new CarSelfdetectionItemClickListener(this);

    /**
     * The parameters come in the order name, itemId, but getSubItems receives itemId before name;
     * AddArchiveResponseHandler is given the same pair.
     */
    final void loadSubItem(String name, String itemId) {
        ApiClient.SINGLETON.getSubItems(
                UserSessionManager.getCustomerId(),
                itemId,
                name,
                new AddArchiveResponseHandler(this, itemId, name));
    }
}
