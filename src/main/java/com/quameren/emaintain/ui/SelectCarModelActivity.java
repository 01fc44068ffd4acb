/*
 * Shows the user's main car model and chosen style and lets them pick a style from a dialog. On
 * create it may start an upgrade check, reads two sub-service extras, finds the views and fills
 * them from UserSessionManager. Pressing confirm either fetches the styles of the current model
 * through ApiClient, whose handler then calls showCarStyleDialog, or reopens the dialog already
 * built. The model name captured at setup decides which path confirm takes, and a result code from
 * a child screen refreshes the shown style from the session.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarStyle;
import com.quameren.emaintain.net.NetworkUtils;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ModelStyleDialog;
import com.quameren.emaintain.update.UpdateManager;

import java.util.List;

public class SelectCarModelActivity extends BaseBackTitleActivity {

    public static final int REQUEST_SELECT_CAR = 2;

    private TextView mainCarView;

    private TextView changeMainCarView;

    TextView carStyleNameView;

    private RelativeLayout selectCarStyleLayout;

    private Button confirmButton;

    private CommonDialog carModelDialog;

    private ModelStyleDialog dialogAdapter;

    List<CarStyle> carStyles;

    /**
     * Model name captured in setupListeners; isMainCarChanged compares the session's current model
     * name against it to decide whether cached styles are stale.
     */
    String mainCarStyle;

    String subService;

    String subChildService;

    /**
     * Set in onDestroy before the base class runs, so checkNetworkAndLoad skips starting an
     * upgrade check for a finished activity.
     */
    protected boolean destroyed;

    private View.OnClickListener clickListener = new CarModelClickListener(this);

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_select_car_model);
    }

    @Override
    protected void setTitleViews() {
        title = "确认车型";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        checkNetworkAndLoad();

        subService = getIntent().getStringExtra("subService");
        subChildService = getIntent().getStringExtra("subChildService");

        initViews();
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;

        super.onDestroy();
    }

    /**
     * Starts the upgrade check only when the network is available, no upgrade info is held yet and
     * the activity is not destroyed; otherwise it does nothing.
     */
    final void checkNetworkAndLoad() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (!UpdateManager.hasUpgradeInfo() && !destroyed) {
                UpdateManager.checkUpgrade(this, new CarModelLoadHandler(this));
            }
        }
    }

    private void initViews() {
        mainCarView = (TextView) findViewById(R.id.homemaitain_maincar);
        changeMainCarView = (TextView) findViewById(R.id.homemaitain_change_maincar);
        carStyleNameView = (TextView) findViewById(R.id.homemaitain_carstyle_name);
        selectCarStyleLayout = (RelativeLayout) findViewById(R.id.homemaitain_select_carstyle_lay);
        confirmButton = (Button) findViewById(R.id.select_car_model_confirm_btn);
    }

    private void setupListeners() {
        changeMainCarView.setOnClickListener(clickListener);
        selectCarStyleLayout.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);

        mainCarStyle = UserSessionManager.getModelName();
        showCarModel(mainCarStyle, UserSessionManager.getStyleName());
    }

    private void showCarModel(String mainCarName, String styleName) {
        mainCarView.setText(UserSessionManager.getModelName());

        // TextUtils.isEmpty treats null and "" alike, so a missing style shows the "选择车型" prompt
        // instead.
        if (TextUtils.isEmpty(styleName)) {
            styleName = "选择车型";
        }

        carStyleNameView.setText(styleName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On this result code the style name is reread from the session's main car detail and the
        // labels are refreshed.
        if (resultCode == 17) {
            String styleName = UserSessionManager.getMainCarDetail().getStyleName();
            showCarModel(UserSessionManager.getModelName(), styleName);
        }
    }

    private boolean isMainCarChanged() {
        return !UserSessionManager.getModelName().equals(mainCarStyle);
    }

    /**
     * Loads styles afresh the first time, or when the main car model changed since setup;
     * otherwise reopens the dialog built earlier without a network call.
     */
    final void onConfirmClick() {
        if (carModelDialog == null || isMainCarChanged()) {
            loadCarStyles();
        } else {
            carModelDialog.show();
        }
    }

    private void loadCarStyles() {
        String modelId = UserSessionManager.getModelId();

        ApiClient.SINGLETON.getCarStyles(modelId, new CarStyleResponseHandler(this, this));
    }

    /**
     * -1 means no style is marked; showCarStyleDialog sets it to 0 when it reuses the dialog.
     */
    int selectedIndex = -1;

    /**
     * The first call builds the adapter with no style marked and an item click listener, then
     * creates and shows the dialog; later calls give the existing adapter the new styles with the
     * first one marked and show the same dialog again.
     */
    final void showCarStyleDialog(List<String> styles) {
        if (carModelDialog == null) {
            dialogAdapter = new ModelStyleDialog(this);
            dialogAdapter.setStyles(styles, -1, new CarStyleItemClickListener2(this));

            carModelDialog = DialogUtils.createDialog(this, dialogAdapter);
            // The dialog is sized to seven eighths of the screen in each direction; on a 1080 ×
            // 1920 screen that is 945 × 1680.
            carModelDialog.showTitle((CharSequence) "请选择车型").setSize((AppInitializer.getScreenWidth(this) * 7) / 8, (AppInitializer.getScreenHeight(this) * 7) / 8).show();
        } else {
            selectedIndex = 0;
            dialogAdapter.setStyles(styles, selectedIndex, null);
            carModelDialog.show();
        }
    }

}
