/*
 * First step of the home-maintenance flow. It shows the session's main car model and lets the user
 * pick a style for that model from a list dialog, which is built once and reused. The style list
 * is fetched again from the server whenever the session's model name no longer matches the one
 * captured at start-up. onNextStep needs a chosen index into carStyles, and then requests the
 * maintenance details for that style and the current location, handing the reply to
 * HomeMaitainInfosResponseHandler.
 */
package com.quameren.emaintain.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.CarStyle;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.HomeMaintainActivity;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ModelStyleDialog;

import java.util.List;

public class HomeMaitainStep1Fragment extends Fragment {

    public static final int STEP_NUMBER = 2;

    HomeMaintainActivity activity;

    private TextView mainCarView;
    private TextView changeMainCarView;

    TextView carStyleNameView;
    private View selectCarStyleLayout;

    private View.OnClickListener clickListener = new HomeMaitainStep1ClickListener(
            this);

    private ModelStyleDialog styleListDialog;
    private CommonDialog dialog;

    /**
     * Model name captured in initData; showCarStyleDialog compares it with the session's current
     * name to decide whether the cached dialog can be shown again.
     */
    String mainCar;
    /**
     * -1 means no style chosen; onNextStep refuses to continue while it is -1, and
     * onActivityResult puts it back to -1 so a changed main car forces a new choice.
     */
    int selectedIndex = -1;
    /**
     * Looked up by selectedIndex in onNextStep; while it is null or shorter than the index,
     * onNextStep sends nothing.
     */
    List<CarStyle> carStyles;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homemaitain_step1,
                container, false);
        initViews(view);
        initData();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 17) { //切换了主车
            // The style label is filled from the session's main car detail rather than the
            // placeholder, but the index is cleared, so the user must still pick from the list.
            selectedIndex = -1;
            String styleName = UserSessionManager.getMainCarDetail()
                    .getStyleName();
            setCarInfo(UserSessionManager.getModelName(), styleName);
        }
    }

    private void initViews(View v) {
        activity = (HomeMaintainActivity) getActivity();

        mainCarView = (TextView) v.findViewById(R.id.homemaitain_maincar);
        changeMainCarView = (TextView) v
                .findViewById(R.id.homemaitain_change_maincar);
        carStyleNameView = (TextView) v
                .findViewById(R.id.homemaitain_carstyle_name);

        selectCarStyleLayout = v
                .findViewById(R.id.homemaitain_select_carstyle_lay);
    }

    private void initData() {
        changeMainCarView.setOnClickListener(clickListener);
        selectCarStyleLayout.setOnClickListener(clickListener);

        //默认主车
        mainCar = UserSessionManager.getModelName();
        // An empty style makes setCarInfo show the placeholder prompt until a style is picked.
        setCarInfo(mainCar, "");
    }

    /**
     * @param carName 车的名称
     */
    private void setCarInfo(String carName, String carStyle) {
        this.mainCarView.setText(carName);

        // Null and empty both count as empty here, so either one shows the prompt text instead of
        // a blank label.
        if (TextUtils.isEmpty(carStyle)) {
            carStyle = "选择车型";
        }
        this.carStyleNameView.setText(carStyle);
    }

    final void showCarStyleDialog() {
        // The cached dialog is reused only while it exists and the model is unchanged; otherwise
        // the list is fetched again.
        if (dialog != null && !isMainCarChanged()) {
            dialog.show();
        } else {
            requestCarStyles();
        }
    }

    private boolean isMainCarChanged() {
        String currentModelName = UserSessionManager.getModelName();
        return !currentModelName.equals(mainCar);
    }

    /**
     * 请求车型列表
     */
    private void requestCarStyles() {
        // The request uses the session's model id, not the name held in mainCar.
        ApiClient.SINGLETON.getCarStyleList(UserSessionManager.getModelId(),
                new CarStyleListResponseHandler(this, activity));
    }

    final void showStyleDialog(List<String> display) {
        // First call: the list has no preselected row (-1) and gets the item click listener. The
        // dialog is sized to 7/8 of the screen with integer division, e.g. 1080x1920 gives
        // 945x1680.
        if (dialog == null) {
            styleListDialog = new ModelStyleDialog(activity);
            styleListDialog.setStyles(display, -1,
                    new CarStyleItemClickListener(this));
            dialog = DialogUtils.createDialog(activity, styleListDialog);
            int width = AppInitializer.getScreenWidth(activity) * 7 / 8;
            int height = AppInitializer.getScreenHeight(activity) * 7 / 8;
            dialog.showTitle("请选择车型").setSize(width, height).show();
        } else {
            // On later calls the first row is preselected and selectedIndex becomes 0, so
            // onNextStep can proceed with the first style even without a tap; setStyles gets no
            // listener here.
            selectedIndex = 0;
            styleListDialog.setStyles(display, selectedIndex, null);
            dialog.show();
        }
    }

    public void onNextStep() {
        if (selectedIndex == -1) {
            // Nothing has been chosen yet, so a prompt offers to reselect instead of sending a
            // request.
            showReselectDialog("请选择车型");
        } else {
            // If the list is missing or the index is out of range, no request is sent and no
            // message is shown.
            if (carStyles != null && selectedIndex < carStyles.size()) {
                CarStyle style = carStyles.get(selectedIndex);
                String modelStyleId = style.getId();
                String carStyle = style.getName();
                // Style id and name are passed to the handler along with the request, so the reply
                // can be tied to the chosen style.
                ApiClient.SINGLETON.getHomeMaitainInfos(
                        UserSessionManager.getCustomerId(),
                        modelStyleId,
                        LocationManager2.getInstance().getLatitude(),
                        LocationManager2.getInstance().getLongitude(),
                        new HomeMaitainInfosResponseHandler(this, activity,
                                modelStyleId, carStyle));
            }
        }
    }

    final void showReselectDialog(String message) {
        DialogUtils.createDialog(activity).showTitle("提示").setMessage(message)
                .setOkButton("重新选择").setCancelButton("取消")
                .setCallback(new HomeMaitainStep1DialogCallback(this)).show();
    }

}
