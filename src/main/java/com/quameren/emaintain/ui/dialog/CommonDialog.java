/*
 * Configurable dialog built on the comm_dialog_lay layout, or on a caller's view with the same
 * ids. The constructors bind the title, message, content, divider and button views. Chained
 * setters that return this then change their text, visibility and backgrounds, and the window's
 * size, position, dim and flags. All buttons and icons share one click listener, which reports to
 * the ClickCallback with the stored data object and, while autoDismiss is true, cancels the
 * dialog. Setters use the bound fields directly, so they need a constructor that ran bindViews and
 * a layout that contains every view they touch.
 */
package com.quameren.emaintain.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.utils.DeviceUtils;

/**
 * 自定义对话框
 * 
 */
public class CommonDialog extends Dialog {
    /**
     * Result codes passed to ClickCallback.onResult before the matching button callback runs. Only
     * their distinctness matters.
     */
    public static final int RESULT_OK = 0x100;
    public static final int RESULT_MIDDLE = 0x200;
    public static final int RESULT_CANCEL = 0x300;
    public static final int RESULT_CLOSE = 0x400;

    private LinearLayout rootLayout;
    private LinearLayout titleLayout;// 标题栏布局
    private LinearLayout contentLayout;// 中间内容布局
    private LinearLayout buttonLayout;// 按钮布局
    private TextView titleView;// 标题
    private TextView titleBarTextView;
    /**
     * Typed as EditText, so the layout's comm_dialog_msg view must be one, or the cast in
     * bindViews throws ClassCastException.
     */
    private EditText messageView;// 文字信息
    private ImageView titleIcon;// 标题图标
    private ImageView cancelIcon;// 取消功能图标
    /**
     * divider1 is switched together with the title bars; divider2 changes only through
     * setDivider2Res.
     */
    private ImageView divider1;
    private ImageView divider2;
    private Button okButton;// 确定按钮
    private Button middleButton;// 中间按钮
    private Button cancelButton;// 取消按钮
    /**
     * Holds the close-style title bar, which setTitleVisible and showTitleClose switch against
     * titleLayout.
     */
    private View titleCloseLayout;
    private ImageView closeIcon;// 关闭图标

    /**
     * One shared listener serves every button and icon and tells them apart by view id. It is
     * created at field initialisation, so it exists before any constructor wires views to it.
     */
    private View.OnClickListener clickListener = new CommonDialogClickListener(this);

    /**
     * When true, every click that reaches the shared listener cancels the dialog after the
     * callbacks run, even when no callback is set.
     */
    boolean autoDismiss = true;
    /**
     * Can be replaced at any time through setCallback.
     */
    ClickCallback callback;
    /**
     * Handed back unchanged to onOk, onCancel, onMiddle and onClose.
     */
    Object data;

    public CommonDialog(Context context) {
        // Delegates with the costum_dialog style and the default layout.
        this(context, R.style.costum_dialog);
    }

    /**
     * Builds the dialog from the default comm_dialog_lay layout with the costum_dialog style.
     */
    public CommonDialog(Context context, int theme) {
        this(context, R.style.costum_dialog, View.inflate(context, R.layout.comm_dialog_lay, null));
    }

    /**
     * The given view must contain the close icon, cancel icon and all three button ids, because
     * bindViews attaches listeners to them without null checks.
     */
    public CommonDialog(Context context, View view) {
        this(context, R.style.costum_dialog, view);
    }

    /**
     * bindViews is not run here, so only the cancel button, if the layout has one, gets the shared
     * listener. The builder setters all reach fields that are never assigned on this path.
     */
    public CommonDialog(Context context, int resource, int layoutId) {
        // This constructor also uses the fixed costum_dialog style.
        super(context, R.style.costum_dialog);
        setContentView(resource);
        // Searched in the content view that setContentView has just set.
        final View cancelButton = findViewById(R.id.comm_dialog_btn_cancel);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(clickListener);
        }
    }

    /**
     * The content view must be in place before bindViews, since findViewById searches it.
     */
    public CommonDialog(Context context, int theme, View customView) {
        super(context, theme);
        // Pass a non-null view: without one, bindViews finds nothing and fails at its first
        // listener.
        if (customView != null) {
            setContentView(customView);
        }
        // Every constructor except the (context, resource, layoutId) one ends here, so they all
        // bind the same ids.
        bindViews();
    }

    /** 取得自定义视图布局文件中的所有view关联 */
    private void bindViews() {
        // Each lookup searches the current content view, and an absent id leaves its field null.
        // Only the five click targets below are dereferenced here; the other fields fail later, in
        // the setters that use them.
        rootLayout = (LinearLayout) findViewById(R.id.comm_dialog_root_lay);
        titleLayout = (LinearLayout) findViewById(R.id.comm_dialog_title_lay);
        titleCloseLayout = findViewById(R.id.comm_dialog_title_rclose_lay);
        titleBarTextView = (TextView) findViewById(R.id.dialog_titlebar_title);
        closeIcon = (ImageView) findViewById(R.id.comm_dialog_close);
        contentLayout = (LinearLayout) findViewById(R.id.comm_dialog_content_lay);
        buttonLayout = (LinearLayout) findViewById(R.id.comm_dialog_btn_lay);
        // titleView and titleBarTextView are separate texts: setTitle writes the first and
        // setTitleBarText the second.
        titleView = (TextView) findViewById(R.id.comm_dialog_title);
        messageView = (EditText) findViewById(R.id.comm_dialog_msg);
        titleIcon = (ImageView) findViewById(R.id.comm_dialog_title_ico);
        cancelIcon = (ImageView) findViewById(R.id.comm_dialog_icon_cancel);
        divider2 = (ImageView) findViewById(R.id.comm_dialog_divide2);
        divider1 = (ImageView) findViewById(R.id.comm_dialog_divide1);

        // These casts need Button views under these ids; any other widget type throws
        // ClassCastException at construction.
        okButton = (Button) findViewById(R.id.comm_dialog_btn_ok);
        middleButton = (Button) findViewById(R.id.comm_dialog_btn_middle);
        cancelButton = (Button) findViewById(R.id.comm_dialog_btn_cancel);

        closeIcon.setOnClickListener(clickListener);
        okButton.setOnClickListener(clickListener);
        middleButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        cancelIcon.setOnClickListener(clickListener);
    }

    public void setData(Object obj) {
        this.data = obj;
    }

    public CommonDialog setAutoDismiss(boolean b) {
        // False keeps the dialog open after a click, so closing is left to the callback or the
        // caller.
        this.autoDismiss = b;
        return this;
    }

    public CommonDialog setCallback(ClickCallback callback) {
        this.callback = callback;
        // Returns this like the other setters, so a dialog can be set up in one chain, for example
        // new CommonDialog(ctx).showTitle(t).setOkButton(null).setCallback(cb).
        return this;
    }

    public CommonDialog setTitleColorRes(int color) {
        // color is a color resource id, not an ARGB value.
        titleView.setTextColor(getContext().getResources().getColor(color));
        return this;
    }

    public CommonDialog setMessageColor(int color) {
        // color is a color resource id, as in setTitleColorRes.
        messageView.setTextColor(getContext().getResources().getColor(color));
        return this;
    }

    public CommonDialog setTitleColor(String color) {
        // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything it cannot parse.
        titleView.setTextColor(Color.parseColor(color));
        return this;
    }

    /** 已过期，在对话框中被重写 */
    @Override
    @Deprecated
    public void setTitle(CharSequence title) {
        // Setting a title also shows the normal title bar and hides the close-style bar.
        setTitleVisible(true);
        // Dialog's own setTitle is not called, so only titleView shows the text.
        titleView.setText(title);
    }

    /** 已过期，在对话框中被重写 */
    @Override
    @Deprecated
    public void setTitle(int titleId) {
        setTitleVisible(true);
        // Resolves the id to text and reuses the CharSequence form, which also makes the title bar
        // visible.
        setTitle(getContext().getText(titleId));
    }

    /**
     * Chainable form of setTitle.
     */
    public CommonDialog showTitle(CharSequence title) {
        setTitleVisible(true);
        setTitle(title);
        return this;
    }

    public CommonDialog showTitleRes(int titleId) {
        setTitleVisible(true);
        setTitle(titleId);
        return this;
    }

    /**
     * Shows the message field again, even after setBodyView hid it.
     */
    public CommonDialog setMessage(CharSequence info) {
        messageView.setText(info);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialog setTitleIcon(int iconRes) {
        titleIcon.setImageResource(iconRes);
        // Until this is called, the icon keeps whatever visibility the layout gives it; the cancel
        // icon works the same way.
        titleIcon.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialog setCancelIcon(int iconRes) {
        cancelIcon.setImageResource(iconRes);
        cancelIcon.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Null or empty text keeps the label from the layout, but the button and the button row are
     * still made visible. The middle and cancel setters follow the same rule.
     */
    public CommonDialog setOkButton(String value) {
        if (!TextUtils.isEmpty(value)) {
            okButton.setText(value);
        }
        buttonLayout.setVisibility(View.VISIBLE);
        okButton.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialog centerMessage() {
        // Centres horizontally only; vertical placement is left to the layout.
        messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        return this;
    }

    public CommonDialog setMiddleButton(String text) {
        if (!TextUtils.isEmpty(text)) {
            middleButton.setText(text);
        }
        buttonLayout.setVisibility(View.VISIBLE);
        middleButton.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialog setCancelButton(String text) {
        if (!TextUtils.isEmpty(text)) {
            cancelButton.setText(text);
        }
        buttonLayout.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * The normal title bar and the close-style bar are never shown together, so both branches hide
     * the close bar.
     */
    public CommonDialog setTitleVisible(boolean show) {
        if (show) {
            // divider1 follows the title: it is shown with either title bar and hidden when both
            // are gone.
            divider1.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.VISIBLE);
            titleCloseLayout.setVisibility(View.GONE);
        } else {
            // Hiding removes both bars and divider1, which leaves no title area at all.
            titleCloseLayout.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
            titleLayout.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Passing false changes nothing. To hide the close bar, use setTitleVisible(false).
     */
    public CommonDialog showTitleClose(boolean show) {
        if (show) {
            // Shows the close-style bar and hides the normal one, the reverse of
            // setTitleVisible(true). A later setTitle brings the normal title back and hides this
            // bar again.
            titleCloseLayout.setVisibility(View.VISIBLE);
            divider1.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.GONE);
        }
        return this;
    }

    public CommonDialog setTitleBarText(String text) {
        // Only sets the text; showTitleClose(true) is what makes this bar visible.
        titleBarTextView.setText(text);
        return this;
    }

    public CommonDialog setMessageGravity(int gravity) {
        messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        return this;
    }

    public CommonDialog setButtonsVisible(boolean vis) {
        // Only the row is switched; each button keeps its own visibility, so hiding the row and
        // showing it again brings back the same buttons.
        if (vis) {
            buttonLayout.setVisibility(View.VISIBLE);
        } else {
            buttonLayout.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Replaces any existing title children. A null view leaves the title layout unchanged.
     */
    public CommonDialog setTitleView(View view) {
        if (view != null) {
            if (titleLayout.getChildCount() > 0) {
                titleLayout.removeAllViews();
            }
            // The new view is added at full width and at its own height; setBodyView adds its view
            // the same way.
            titleLayout.addView(view,
                    new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    /** 此方法将隐藏TextView控件，以便可以把控件添加到一个内容框布局中 */
    public CommonDialog setBodyView(View view) {
        // A null view leaves both the message and the content layout untouched.
        if (view != null) {
            messageView.setVisibility(View.GONE);
            // The old body views are removed, so repeated calls never stack views in the content
            // area.
            if (contentLayout.getChildCount() > 0) {
                contentLayout.removeAllViews();
            }
            contentLayout.addView(view,
                    new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    public CommonDialog setRootBackgroundRes(int imgRes) {
        rootLayout.setBackgroundResource(imgRes);
        return this;
    }

    public CommonDialog setRootBackgroundColor(int color) {
        // color is an ARGB int here, unlike setTitleColorRes and setMessageColor, which take
        // resource ids.
        rootLayout.setBackgroundColor(color);
        return this;
    }

    public CommonDialog setRootBackground(Drawable drawable) {
        // setBackgroundDrawable is the older name of View.setBackground and behaves the same; the
        // other drawable setters below use it too.
        rootLayout.setBackgroundDrawable(drawable);
        return this;
    }

    public CommonDialog setContentPadding(int left, int right, int top, int bottom) {
        // Arguments come in the order left, right, top, bottom and are reordered here for
        // View.setPadding, which takes left, top, right, bottom.
        contentLayout.setPadding(left, top, right, bottom);
        return this;
    }

    /** 设置根布局内边距 */
    public CommonDialog setRootPadding(int left, int right, int top, int bottom) {
        // Same argument order as setContentPadding: left, right, top, bottom.
        rootLayout.setPadding(left, top, right, bottom);
        return this;
    }

    public CommonDialog setTitleBackgroundRes(int imgRes) {
        titleLayout.setBackgroundResource(imgRes);
        return this;
    }

    public CommonDialog setContentBackgroundRes(int imgRes) {
        contentLayout.setBackgroundResource(imgRes);
        return this;
    }

    public CommonDialog setButtonLayoutBackgroundRes(int imgRes) {
        buttonLayout.setBackgroundResource(imgRes);
        return this;
    }

    public CommonDialog showDivider1Res(int divider) {
        // Like setDivider1ImageRes and the drawable forms, setting an image also makes divider1
        // visible.
        divider1.setImageResource(divider);
        divider1.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialog hideDivider1() {
        // Hides only divider1; a later setTitleVisible(true) or showTitleClose(true) shows it
        // again.
        divider1.setVisibility(View.GONE);
        return this;
    }

    public CommonDialog setDivider1Drawable(Drawable divider) {
        divider1.setImageDrawable(divider);
        divider1.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialog setDivider1ImageRes(int imgRes) {
        // Same effect as showDivider1Res.
        divider1.setImageResource(imgRes);
        divider1.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialog setDivider2Res(int divider) {
        // divider2 otherwise keeps what the layout gives it, since only this setter touches it.
        divider2.setImageResource(divider);
        divider2.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialog setDivider1Icon(Drawable divider) {
        // Same effect as setDivider1Drawable.
        divider1.setImageDrawable(divider);
        divider1.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialog setTitleBackground(Drawable drawable) {
        titleLayout.setBackgroundDrawable(drawable);
        return this;
    }

    public CommonDialog setContentBackground(Drawable drawable) {
        contentLayout.setBackgroundDrawable(drawable);
        return this;
    }

    public CommonDialog setButtonLayoutBackground(Drawable drawable) {
        buttonLayout.setBackgroundDrawable(drawable);
        return this;
    }

    public CommonDialog setButtonsBackgroundRes(int imgRes) {
        // The same resource id goes to all three buttons, whether or not they are shown.
        okButton.setBackgroundResource(imgRes);
        middleButton.setBackgroundResource(imgRes);
        cancelButton.setBackgroundResource(imgRes);
        return this;
    }

    public CommonDialog setButtonsBackground(Drawable drawable) {
        okButton.setBackgroundDrawable(drawable);
        middleButton.setBackgroundDrawable(drawable);
        cancelButton.setBackgroundDrawable(drawable);
        return this;
    }

    /**
     * The array needs at least three entries: index 0 for ok, 1 for middle, 2 for cancel. A
     * shorter array throws ArrayIndexOutOfBoundsException.
     */
    public CommonDialog setButtonBackgroundResources(int[] imgRes) {
        okButton.setBackgroundResource(imgRes[0]);
        middleButton.setBackgroundResource(imgRes[1]);
        cancelButton.setBackgroundResource(imgRes[2]);
        return this;
    }

    public CommonDialog setButtonBackgrounds(Drawable[] drawable) {
        // Same index order as setButtonBackgroundResources: 0 for ok, 1 for middle, 2 for cancel,
        // so the array needs three entries.
        okButton.setBackgroundDrawable(drawable[0]);
        middleButton.setBackgroundDrawable(drawable[1]);
        cancelButton.setBackgroundDrawable(drawable[2]);
        return this;
    }

    public CommonDialog setButtonsTextColor(int color) {
        // color is a color resource id, resolved once for each button.
        okButton.setTextColor(getContext().getResources().getColor(color));
        middleButton.setTextColor(getContext().getResources().getColor(color));
        cancelButton.setTextColor(getContext().getResources().getColor(color));
        return this;
    }

    /**
     * 注：<br/>
     * 1. 传入-1保持原View宽度;<br/>
     */
    public CommonDialog setSize(int width, int height) {
        // Only positive values are applied. For example, setSize(600, -1) sets the width to 600 px
        // and keeps the current height. This also means MATCH_PARENT (-1) and WRAP_CONTENT (-2)
        // cannot be set through this method.
        Window dialogWindow = getWindow();
        LayoutParams lp = dialogWindow.getAttributes();

        if (width > 0) {
            lp.width = width;
        }
        if (height > 0) {
            lp.height = height;
        }
        if (height > DeviceUtils.getScreenHeight(getContext()) * 8 / 9) {
        }

        // Changes to the attributes take effect only when they are written back here.
        dialogWindow.setAttributes(lp);
        return this;
    }

    /**
     * Returns the window layout height, which may be MATCH_PARENT (-1) or WRAP_CONTENT (-2) rather
     * than pixels. getDialogWidth behaves the same way.
     */
    public int getDialogHeight() {
        Window dialogWindow = getWindow();
        LayoutParams lp = dialogWindow.getAttributes();
        return lp.height;
    }

    public int getDialogWidth() {
        Window dialogWindow = getWindow();
        LayoutParams lp = dialogWindow.getAttributes();
        return lp.width;
    }

    /**
     * @param styleId
     *            animation style resource id
     */
    public CommonDialog setAnimationStyle(int styleId) {
        // The style applies to this window's animations from then on, so set it before show for it
        // to affect the opening animation.
        getWindow().setWindowAnimations(styleId);
        return this;
    }

    public CommonDialog setDimAmount(float amount) {
        Window dialogWindow = getWindow();
        LayoutParams params = dialogWindow.getAttributes();
        // Replaces all existing window flags with FLAG_DIM_BEHIND alone instead of adding it.
        // amount runs from 0 (no dim) to 1 (fully dark).
        params.flags = LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = amount;
        dialogWindow.setAttributes(params);
        return this;
    }

    public CommonDialog setWindowFlags(int flags) {
        Window dialogWindow = getWindow();
        LayoutParams params = dialogWindow.getAttributes();
        // Overwrites every existing window flag, including any set by setDimAmount.
        params.flags = flags;
        // Example: setDimAmount(0.5f) followed by setWindowFlags(0) leaves dimAmount at 0.5 but
        // removes the dimming, because FLAG_DIM_BEHIND is gone.
        dialogWindow.setAttributes(params);
        return this;
    }

    public CommonDialog setGravity(int gravity) {
        Window dialogWindow = getWindow();
        LayoutParams params = dialogWindow.getAttributes();
        // gravity is a Gravity constant such as Gravity.BOTTOM or Gravity.CENTER and chooses where
        // on the screen the dialog window rests.
        params.gravity = gravity;
        dialogWindow.setAttributes(params);
        return this;
    }

    public CommonDialog setGravityAndPosition(int gravity, int posX, int posY) {
        Window dialogWindow = getWindow();
        LayoutParams lp = dialogWindow.getAttributes();
        // Example: setGravityAndPosition(Gravity.TOP | Gravity.LEFT, 20, 100) places the window 20
        // px from the left edge and 100 px from the top.
        lp.gravity = gravity;
        // x and y are offsets measured from the edge chosen by gravity.
        lp.x = posX;
        lp.y = posY;
        dialogWindow.setAttributes(lp);
        return this;
    }

    /**
     * For a click, onResult is called first, then the button-specific method. The cancel icon
     * matches no branch, so it only triggers the auto-dismiss.
     */
    public static interface ClickCallback {
        public void onResult(int resultCode);

        public void onOk(Object data);

        public void onCancel(Object data);

        public void onMiddle(Object data);

        public void onClose(Object data);
    }

    /**
     * 对话框各种按钮点击接口实现的适配器，方便选择性地处理某个动作
     * 
     */
    public static class ClickCallbackAdapter implements ClickCallback {
        /**
         * onResult is a no-op here too, so a subclass that needs the result code for every button
         * must override it alongside the button methods.
         */
        @Override
        public void onResult(int resultCode) {
        }

        @Override
        public void onOk(Object data) {
        }

        @Override
        public void onCancel(Object data) {
        }

        @Override
        public void onMiddle(Object data) {
        }

        @Override
        public void onClose(Object data) {
        }
    }
}
