/*
 * Binds the user's cars to list rows and wires each row's actions. getView fills a row with logo,
 * model name, plate number and a completeness bar. It also attaches fresh listeners for edit,
 * set-main-car and delete. The response handlers in this package write back into carList and
 * mainCarIndex and call notifyDataSetChanged, so this adapter holds the shared state for the
 * set-main and delete flows. The context must be an Activity, because openEditCar and the request
 * handlers cast it.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.ui.CarportEditActivity;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.favorite.CarDetailValidator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.LinkedList;
import java.util.List;

public class CarportAdapter extends BaseAdapter {
    public static final int REQUEST_CODE_EDIT = 1000;
    /**
     * Reassigned on every getView call to the holder of the row being bound, and read only within
     * that call.
     */
    private ViewHolder currentHolder = null;
    /**
     * Package-visible because DeleteCarResponseHandler removes from it and
     * SetMainCarResponseHandler reads from it by index.
     */
    LinkedList<CarDetail> carList;
    private boolean inEditMode;
    /**
     * Written by getView when it binds a row whose mainStatus is "1", and by
     * SetMainCarResponseHandler after a switch. That handler reads it to find the previous main
     * car and clear its flag.
     */
    int mainCarIndex;

    Context context;
    private DisplayImageOptions logoOptions;
    OnCarSelectListener carSelectListener;

    public CarportAdapter(Context context) {
        this.context = context;
        initLogoOptions();
    }

    private void initLogoOptions() {
        // Uses the default logo while loading, for an empty URI and on failure. Images are cached
        // in memory and on disk, downsampled by powers of two, decoded as RGB_565 (2 bytes per
        // pixel) and faded in over 350 ms.
        logoOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.ic_carlogo_def)
                .showImageForEmptyUri(R.drawable.ic_carlogo_def)
                .showImageOnFail(R.drawable.ic_carlogo_def)
                .cacheInMemory().cacheOnDisc()
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(350))
                .build();
    }

    public void setCarList(LinkedList<CarDetail> carList) {
        this.carList = carList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return carList.size();
    }

    public List<CarDetail> getCarList() {
        return carList;
    }

    @Override
    public Object getItem(int position) {
        return carList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setInEditMode(boolean mode) {
        inEditMode = mode;
        notifyDataSetChanged();
    }

    public void setOnCarSelectListener(OnCarSelectListener listener) {
        this.carSelectListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled and a reused row gets its holder back from the tag. Every widget state
        // below is therefore set in both branches of each condition, so nothing from an earlier
        // car lingers.
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.lv_item_carportlist, null);
            currentHolder = new ViewHolder(convertView);
            convertView.setTag(currentHolder);
        } else {
            currentHolder = (ViewHolder) convertView.getTag();
        }

        CarDetail detail = carList.get(position);
        // mainCarIndex changes here only when getView actually binds the main car's row.
        if (isMainCar(detail)) {
            mainCarIndex = position;
        }
        // 如果为编辑模式，禁用正常按钮、显示删除按钮
        if (inEditMode) {
            currentHolder.leftItem.setEnabled(false);
            currentHolder.rightItem.setEnabled(false);
            currentHolder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            currentHolder.leftItem.setEnabled(true);
            currentHolder.rightItem.setEnabled(true);
            currentHolder.deleteButton.setVisibility(View.GONE);
        }
        // 显示logo
        if (TextUtils.isEmpty(detail.getBrandLogo())) {
            currentHolder.brandLogo.setImageResource(R.drawable.ic_carlogo_def);
        } else {
            ImageLoader.getInstance().displayImage(detail.getBrandLogo(), currentHolder.brandLogo, logoOptions, null);
        }
        // 显示完整度，更变完整度颜色和进度条颜色
        final String infolevel = stripLastChar(detail.getInfolevel());
        int percent = infolevel != null ? Integer.valueOf(infolevel) : 0;
        currentHolder.infoPercent.setProgress(percent);
        // Bands are 1–30 red, 31–80 yellow and 81–100 green. A value of 0, a negative value or
        // anything over 100 uses the neutral colour and the no-progress drawable. For example, 30
        // is red and 31 is yellow.
        if (0 < percent && percent <= 30) {
            currentHolder.infoDegreePercent.setTextColor(context.getResources().getColor(R.color.colff2e2e));
            currentHolder.infoPercent.setProgressDrawable(context.getResources().getDrawable(
                    R.drawable.layerlist_progress_red));
        } else if (30 < percent && percent <= 80) {
            currentHolder.infoDegreePercent.setTextColor(context.getResources().getColor(R.color.colf1ca13));
            currentHolder.infoPercent.setProgressDrawable(context.getResources().getDrawable(
                    R.drawable.layerlist_progress_yellow));
        } else if (80 < percent && percent <= 100) {
            currentHolder.infoDegreePercent.setTextColor(context.getResources().getColor(R.color.col6bcb98));
            currentHolder.infoPercent.setProgressDrawable(context.getResources().getDrawable(
                    R.drawable.layerlist_progress_green));
        } else {
            currentHolder.infoDegreePercent.setTextColor(context.getResources().getColor(R.color.col5e5e5e));
            currentHolder.infoPercent.setProgressDrawable(context.getResources().getDrawable(
                    R.drawable.layerlist_progress_no));
        }
        // Runs after the edit-mode block, so it has the last word on leftItem. The main car's
        // set-main area stays disabled in every mode, while other cars follow the edit mode.
        if (isMainCar(detail)) {
            currentHolder.leftItem.setEnabled(false);
            currentHolder.mainCarMark.setVisibility(View.VISIBLE);
        } else {
            if (inEditMode) {
                currentHolder.leftItem.setEnabled(false);
            } else {
                currentHolder.leftItem.setEnabled(true);
            }
            currentHolder.mainCarMark.setVisibility(View.GONE);
        }
        currentHolder.brandName.setText(detail.getModelName());
        // The raw infolevel string, trailing character included, is shown as text, while the
        // stripped number drives the bar.
        currentHolder.infoDegreePercent.setText(detail.getInfolevel());
        currentHolder.plateNumber.setText(CarDetailValidator.formatName(detail.getPlateNumber()));
        // 按钮的选中
        currentHolder.rightItem.setOnClickListener(new EditCarClickListener(this, position));

        // New listeners on each bind tie a recycled row to the car and position it shows now.
        currentHolder.leftItem.setOnClickListener(new SetMainCarClickListener(this, detail, position));

        // The main status is checked at click time, on the same CarDetail object that
        // SetMainCarResponseHandler updates.
        currentHolder.deleteButton.setOnClickListener(new DeleteCarClickListener(this, detail, position));

        return convertView;
    }

    /**
     * A car counts as main only when mainStatus is exactly "1"; SetMainCarResponseHandler writes
     * "1" and "0" to switch it.
     */
    boolean isMainCar(CarDetail detail) {
        return detail.getMainStatus().equals("1");
    }

    public static class ViewHolder {
        private ImageView mainCarMark;
        private ImageView brandLogo;
        private TextView brandName;
        private TextView infoDegreePercent;
        private ProgressBar infoPercent;
        private RelativeLayout leftItem;
        private RelativeLayout rightItem;
        private TextView plateNumber;
        private ImageView deleteButton;

        public ViewHolder(View parent) {
            mainCarMark = (ImageView) parent.findViewById(R.id.main_car_mark_iv);
            brandLogo = (ImageView) parent.findViewById(R.id.brand_mark_iv);
            brandName = (TextView) parent.findViewById(R.id.brand_name_tv);
            infoDegreePercent = (TextView) parent.findViewById(R.id.info_degree_percent_tv);
            infoPercent = (ProgressBar) parent.findViewById(R.id.info_percent_pb);
            leftItem = (RelativeLayout) parent.findViewById(R.id.left_carport_item_rl);
            rightItem = (RelativeLayout) parent.findViewById(R.id.right_carport_item_rl);
            plateNumber = (TextView) parent.findViewById(R.id.plate_number_et);
            deleteButton = (ImageView) parent.findViewById(R.id.delete_car_btn);
        }
    }

    /**
     * When the user is logged in, the car's id, model name and model id go as extras. Otherwise
     * the whole CarDetail is passed serialized in a Bundle. The result comes back under
     * REQUEST_CODE_EDIT.
     */
    void openEditCar(int position) {
        Intent intent = new Intent(context, CarportEditActivity.class);
        if (UserSessionManager.isLoggedIn()) {
            CarDetail detail = carList.get(position);
            intent.putExtra("carInfoId", detail.getCarInfoId());
            intent.putExtra("modleName", detail.getModelName());
            intent.putExtra("modleId", detail.getModelId());
        } else {
            Bundle carData = new Bundle();
            carData.putSerializable("carDetail", carList.get(position));
            intent.putExtras(carData);
        }
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

    /**
     * Returns the string minus its last character, or null for null or empty input; "80%" gives
     * "80".
     */
    private String stripLastChar(String percent) {
        if (TextUtils.isEmpty(percent)) {
            return null;
        }
        return percent.substring(0, percent.length() - 1);
    }


    /**
     * 显示主车警告对话框
     */
    final void showMainCarWarning(){
        // WarningDialogCallback ignores every result, so no choice in this dialog changes any
        // data.
        DialogUtils.showDialog(context).setMessage("当前服务车辆为主车，不能删除！").setOkButton("确定")
                .setCallback(new WarningDialogCallback(this))
                .showTitle("温馨提示");
    }

    /**
     * 显示删除确认框
     */
    final void showDeleteConfirm(int position, CarDetail detail){
        // Only an OK result in DeleteCarDialogCallback sends the delete request. The position
        // travels along so the success handler can remove that row.
        DialogUtils.showDialog(context)
                .setMessage("是否删除此车辆？")
                .setCancelButton("取消")
                .setOkButton("确定")
                .setCallback(new DeleteCarDialogCallback(this, detail, position))
                .showTitle("温馨提示");
    }


    /**
     * 选车监听
     */
    public static interface OnCarSelectListener {
        /**
         * Called with the main car that fetchMainCar returns after a switch succeeds.
         */
        void onCarSelect(CarDetail carDetail);
    }
}
