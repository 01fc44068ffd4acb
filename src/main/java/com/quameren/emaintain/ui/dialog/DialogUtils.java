/*
 * Static helpers build, and mostly also show, the app's dialogs. These are CommonDialog wrappers
 * around a body view, ProgressDialog loading screens, a platform confirm AlertDialog, a no-network
 * tip activity and a chooser of installed navigation apps. Each short showDialog and
 * createProgressDialog overload fills in defaults and delegates to one fuller overload, which does
 * the work. When the body view is a DialogHolderView, it is handed the CommonDialog it sits in
 * through setDialog. The default CommonDialog width is seven eighths of the screen width.
 */
package com.quameren.emaintain.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.data.location.MapNavigator;
import com.quameren.emaintain.data.model.AppInfo;
import com.quameren.emaintain.ui.NoNetTipDialogActivity;
import com.quameren.emaintain.utils.DeviceUtils;
import com.quameren.emaintain.utils.PackageUtil;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 对话框通用支持类.
 */
public class DialogUtils {

    /**
     * 显示选择地图的对话框.
     * @param caller 上下文
     * @param startLatLng 起点位置信息
     * @param endLatLng 终点位置信息
     * @param topic 标题
     */
    public static void showMapChooser(final Context caller, final LatLng startLatLng, final LatLng endLatLng, final String topic, final String destination) {
        // When no navigation app is found (a null or empty list), it falls back to web navigation
        // with the same points and returns without building a chooser.
        final List<AppInfo> apps = PackageUtil.getNavigationApps(caller);
        if (apps == null || apps.size() == 0) {
            MapNavigator.openWebNavigation(caller, startLatLng, endLatLng, topic,destination);
            return;
        }
        //获取app名字列表
        String[] names = new String[apps.size()];
        // Names are filled in the same order as apps, because MapAppSelectListener looks up an app
        // by the position it receives.
        for(int i = 0; i < apps.size(); i++){
            names[i] = apps.get(i).getAppName();
        }
        final com.flyco.dialog.d.a_2 mapAppChooser = new com.flyco.dialog.d.a_2(caller, names, null);
        // The listener also gets the chooser, so it can dismiss it after handling a pick.
        mapAppChooser.a(new MapAppSelectListener(apps, caller, startLatLng, endLatLng, topic, destination, mapAppChooser));
        mapAppChooser.a("选择地图").b(14.5f).show();
    }

    /**
     * 创建对话框.
     */
    public static CommonDialog createDialog(Context context) {
        return createDialog(context, null);
    }

    /**
     * 创建对话框.
     * @param context
     * @param bodyView 嵌入内容
     */
    public static CommonDialog createDialog(Context context, View bodyView) {
        return createDialog(context, bodyView, 0, 0);
    }

    /**
     * Builds a CommonDialog without showing it. A width of zero or less becomes seven eighths of
     * the screen width. For example, a screen width of 1080 gives 1080 * 7 / 8 = 945, and integer
     * division drops any remainder. A height of zero or less is passed on as 0.
     */
    public static CommonDialog createDialog(Context context, View bodyView, int width, int height) {
        final CommonDialog aDialog = new CommonDialog(context);
        if(bodyView != null){
            aDialog.setBodyView(bodyView);
            if(bodyView instanceof DialogHolderView){
                ((DialogHolderView)bodyView).setDialog(aDialog);
            }
        }
        // Both the back key and an outside touch close it.
        aDialog.setCancelable(true);
        aDialog.setCanceledOnTouchOutside(true);
        int screenWidth = DeviceUtils.getScreenWidth(context);
        if(width <= 0 ) width = screenWidth * 7 / 8;
        if (height <= 0) height = 0;
        aDialog.setSize(width, height);
        return aDialog;
    }

    /**
     * 创建一个充满屏幕可见区域的对话框.
     * @param context
     * @param bodyView 嵌入的内容
     */
    public static CommonDialog createFullWidthDialog(Context context, View bodyView){
        // The context must be an Activity, since it is cast to one. Width and height come from the
        // visible display frame of the content view's window, the area not covered by system bars,
        // so the dialog fills that area.
        Rect rect = new Rect();
        Window window = ((Activity) context).getWindow();
        View view = window.findViewById(Window.ID_ANDROID_CONTENT);
        view.getWindowVisibleDisplayFrame(rect);
        int width = rect.width();
        int height = rect.height();
        CommonDialog dialog = createDialog(context, bodyView, width, height);
        // The title is hidden and the content padding is zero, so the body view takes the whole
        // area.
        dialog.setTitleVisible(false).setContentPadding(0, 0, 0, 0)
                .setRootPadding(0, 0, 0, -2);
        dialog.getWindow().setWindowAnimations(R.style.ThemeUpDownWindowAnimation);

        return dialog;
    }
    /**
     * Same setup as createFullWidthDialog, but the width is the full screen width and the height
     * is passed as 0, so no Activity cast is needed.
     */
    public static CommonDialog createSideDialog(Context context, View bodyView) {
        int screenWidth = DeviceUtils.getScreenWidth(context);
        CommonDialog dialog = createDialog(context, bodyView, screenWidth, 0);
        dialog.setTitleVisible(false).setContentPadding(0, 0, 0, 0)
                .setRootPadding(0, 0, 0, -2);
        dialog.getWindow().setWindowAnimations(R.style.ThemeUpDownWindowAnimation);

        return dialog;
    }

    /**
     * Applies the given style and the up-down window animation, but leaves size, body, cancel
     * behaviour and showing to the caller.
     */
    public static CommonDialog createStyledDialog(Context context, int styleId) {
        CommonDialog dialog = new CommonDialog(context, styleId, 0);
        dialog.getWindow().setWindowAnimations(R.style.ThemeUpDownWindowAnimation);

        return dialog;
    }

    /**
     * Shows an empty default dialog that both the back key and an outside touch can close.
     */
    public static CommonDialog showDialog(Context context) {
        return showDialog(context, (View) null, true);
    }

    /**
     * 显示默认的对话框
     * @param context
     * @param cancelable
     */
    public static CommonDialog showDialog(Context context, boolean cancelable) {
        return showDialog(context, null, cancelable);
    }

    /**
     * 显示默认的对话框
     * @param context
     * @param cancelable
     * @param cancelableOutSide
     */
    public static CommonDialog showDialog(Context context, boolean cancelable, boolean cancelableOutSide) {
        // The value -1 selects the plain CommonDialog constructor in the full overload, since only
        // a positive style id is applied.
        return showDialog(context, null, -1, cancelable, cancelableOutSide);
    }

    /**
     * The context is taken from the body view, so the dialog is shown in whatever context that
     * view was created with.
     */
    public static CommonDialog showDialog(View bodyView) {
        return showDialog(bodyView.getContext(), bodyView, true);
    }

    public static CommonDialog showDialog(Context context, View bodyView, boolean cancelable) {
        return showDialog(context, bodyView, -1, cancelable);
    }

    public static CommonDialog showDialog(Context context, View bodyView, int styleId, boolean cancelable) {
        return showDialog(context, bodyView, styleId, true, cancelable);
    }

    /**
     * 创建、显示对话框
     * @param context
     * @param bodyView 对话框嵌入内容
     * @param styleId 主题样式
     * @param cancelable 返回按键是否关闭对话框
     * @param cancelableOutSide 外部点击时是否关闭对话框
     */
    public static CommonDialog showDialog(Context context, View bodyView, int styleId, boolean cancelable, boolean cancelableOutSide) {
        final CommonDialog aDialog;
        // A style id of zero or less means no style, which is why the shorter overloads pass -1.
        if(styleId > 0) {
            aDialog = new CommonDialog(context, styleId);
        }else{
            aDialog = new CommonDialog(context);
        }
        // A null body fails the instanceof test, so null is accepted here and still passed to
        // setBodyView.
        if(bodyView instanceof DialogHolderView){
            ((DialogHolderView)bodyView).setDialog(aDialog);
        }
        aDialog.setBodyView(bodyView);
        aDialog.setCancelable(cancelable);
        aDialog.setCanceledOnTouchOutside(cancelableOutSide);
        int screenWidth = DeviceUtils.getScreenWidth(context);
        // The width here is always seven eighths of the screen width; unlike createDialog, this
        // overload takes no width.
        aDialog.setSize(screenWidth * 7 / 8, 0);
        // The dialog is shown before it is returned, so callers get a visible dialog to keep for
        // dismissal.
        aDialog.show();
        return aDialog;
    }

    /**
     * 创建一个默认的加载中对话框视图.
     * 点击外部和返回键均不可关闭.
     * @param context 上下文
     * @return 返回ProgressDialog
     */
    public static ProgressDialog createProgressDialog(Context context) {
        // The (null, false) arguments pass through to cancelable false and canceledOnTouchOutside
        // false, so neither the back key nor an outside touch closes it.
        return createProgressDialog(context, (String) null, false);
    }

    public static ProgressDialog createProgressDialog(Context context, String message) {
        return createProgressDialog(context, message, false);
    }

    public static ProgressDialog createProgressDialog(Context context, String message, boolean cancelable) {
        return createProgressDialog(context, message, false, cancelable);
    }

    /**
     * 创建一个默认的加载中对话框视图
     * @param context 上下文
     * @param message 文字提示内容
     * @param cancelable 返回键（Back）时是否可以关闭对话框
     * @param canceledOnTouchOutside 点击外部是否可以关闭对话框
     * @return 返回ProgressDialog
     */
    public static ProgressDialog createProgressDialog(Context context, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        return createProgressDialog(context, message, cancelable, canceledOnTouchOutside, R.style.costum_dialog);
    }

    public static ProgressDialog createProgressDialog(Context context, String message, boolean cancelable, boolean canceledOnTouchOutside, int styleId) {
        return createProgressDialog(context, null, message, cancelable, canceledOnTouchOutside, styleId);
    }

    public static ProgressDialog createProgressDialog(Context context, View bodyView, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        return createProgressDialog(context, bodyView, message, cancelable, canceledOnTouchOutside, R.style.costum_dialog);
    }

    /**
     *
     * @param context 上下文
     * @param bodyView 自定义的用户界面；为null时使用默认界面
     * @param message 文字提示内容
     * @param cancelable 返回键（Back）时是否可以关闭对话框
     * @param canceledOnTouchOutside 点击外部是否可以关闭对话框
     * @param styleId 对话框的窗体样式
     * @return 返回ProgressDialog
     */
    public static ProgressDialog createProgressDialog(Context context, View bodyView, String message, boolean cancelable, boolean canceledOnTouchOutside, int styleId) {
        // show() is called before setContentView because ProgressDialog builds its own layout when
        // first shown, and that would replace any view set earlier.
        ProgressDialog progressDialog = new ProgressDialog(context, styleId);
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        progressDialog.show();
        // The message is used only with the default layout. A caller-supplied body view is shown
        // as is, and message is ignored. A null or empty message leaves the layout's own text.
        if(bodyView == null) {
            bodyView = View.inflate(context, R.layout.comm_dialog_progress, null);
            if(!TextUtils.isEmpty(message)) {
                ((TextView) bodyView.findViewById(R.id.comm_progdialog_msg)).setText(message);
            }
        }
        progressDialog.setContentView(bodyView);
        return progressDialog;
    }

    //带gif动画的加载对话框
    public static ProgressDialog createCarProgressDialog(Activity activity, String message) {
        // The back key closes it, but an outside touch does not.
        ProgressDialog progressDialog = new ProgressDialog(activity,R.style.costum_backgroundDim_dialog);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        // For a finishing Activity, the dialog is returned unshown and without content, so callers
        // always get a non-null dialog but cannot assume it is visible.
        if(activity.isFinishing()){
            return progressDialog;
        }
        progressDialog.show();
        // Full width and wrap-content height are set on the window after show(), together with
        // fixed pixel padding on the decor view.
        Window window = progressDialog.getWindow();
        window.getDecorView().setPadding(0, 96, 0, 100);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        View bodyView = View.inflate(activity, R.layout.comm_car_dialog_progress, null);
        GifImageView giv = (GifImageView) bodyView.findViewById(R.id.comm_progdialog_gif);
        // The cast requires the gif's parent in this layout to be a RelativeLayout. The top margin
        // is 30% of the screen height; for example, 1920 gives (int)(1920 * 0.3) = 576.
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) giv.getLayoutParams();
        double sHeight = AppInitializer.getScreenHeight(activity);
        params2.topMargin = (int) (sHeight * 0.3);
        giv.setLayoutParams(params2);
        final TextView tvMsg = ((TextView) bodyView.findViewById(R.id.comm_progdialog_msg));
        // An empty message hides the text view entirely instead of leaving a blank line.
        if(TextUtils.isEmpty(message)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setText(message);
        }
        progressDialog.setContentView(bodyView);
        return progressDialog;
    }

    /**
     * 显示对话框.
     * @param activity
     * @param msgText
     * @return
     */
    public static ProgressDialog createSimpleProgressDialog(Activity activity,String msgText){
        // Same finishing guard and cancel rules as createCarProgressDialog, but with the plain
        // progress layout and no window resizing.
        ProgressDialog progressDialog = new ProgressDialog(activity,R.style.costum_backgroundDim_dialog);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        if(activity.isFinishing()){
            return progressDialog;
        }
        progressDialog.show();
        View bodyView = View.inflate(activity, R.layout.comm_dialog_progress, null);
        final TextView text = ((TextView) bodyView.findViewById(R.id.comm_progdialog_msg));
        if(TextUtils.isEmpty(msgText)) {
            text.setVisibility(View.GONE);
        } else {
            text.setText(msgText);
        }
        progressDialog.setContentView(bodyView);
        return progressDialog;
    }

    public static ProgressDialog createLoadingDialog(Context context){
        // Neither the back key nor an outside touch closes it. As with the other progress dialogs,
        // show() comes before setContentView so the NoNetDialog view is not replaced.
        ProgressDialog progressDialog = new ProgressDialog(context,R.style.costum_backgroundDim_dialog);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        NoNetDialog noNetDialog = new NoNetDialog(context);
        noNetDialog.setDialog(progressDialog);
        progressDialog.setContentView(noNetDialog);
        return progressDialog;
    }



    public static void showNoNetTip(){
        //提示没有网络
        Intent intent = new Intent(EmaintainApp.getInstance(), NoNetTipDialogActivity.class);
        // The application instance is not an Activity, and starting an Activity from a
        // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        EmaintainApp.getInstance().startActivity(intent);
    }

    public static void showConfirmDialog(Context context,
                                         String title, String msg,
                                         String positiveButtonText, String negativeButtonText,
                                         android.content.DialogInterface.OnClickListener positiveListener, android.content.DialogInterface.OnClickListener negativeListener) {
        // This overload makes the dialog not cancelable by the back key.
        showConfirmDialog(context, title, msg, positiveButtonText, negativeButtonText, false, positiveListener, negativeListener);
    }

    public static void showConfirmDialog(Context context,
                                         String title, String msg,
                                         String positiveButtonText, String negativeButtonText,
                                         boolean cancelable,
                                         android.content.DialogInterface.OnClickListener positiveListener, android.content.DialogInterface.OnClickListener negativeListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title).setMessage(msg);
        builder.setCancelable(cancelable);
        // A button is added only when its listener is non-null, so a null listener drops that
        // button and its text.
        if (positiveListener != null)
            builder.setPositiveButton(positiveButtonText, positiveListener);
        if (negativeListener != null)
            builder.setNegativeButton(negativeButtonText, negativeListener);
        // The built AlertDialog is not returned, so it closes only through its buttons or, when
        // cancelable, by being cancelled.
        builder.show();
    }
}
