/*
 * An EditText with a clear icon as its right compound drawable and optional regrouping of input
 * into space-separated blocks. init prepares the icon, makes the view its own focus listener and
 * attaches a CommonEditTextWatcher built from this view. On a focus change the icon shows only
 * when showClearIcon is set, the view is focused and text is present, and releasing a tap over the
 * icon empties the field. formatText regroups the text only when formatEnabled is set.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.dialog.ToastUtil;

public class CommonEditText extends EditText implements View.OnFocusChangeListener {
    /**
     * 删除按钮的引用
     */
    private Drawable clearIcon;
    public boolean showClearIcon;
    public boolean formatEnabled;
    public boolean actionEnabled;
    public boolean groupFirstThree;
    public Button actionButton;

    RelativeLayout parentLayout;

    boolean hasFocus;

    private boolean ignoreChange = false;
    private CharSequence lastInput;
    private String formattedText = "";

    //是否自动格式化
    public boolean autoFormat = true;

    public CommonEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CommonEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CommonEditText(Context context) {
        this(context, null);
    }

    public void setParentLayout(RelativeLayout parentLayout) {
        this.parentLayout = parentLayout;
    }

    public void setActionButton(boolean actionEnabled, Button button) {
        this.actionEnabled = actionEnabled;
        this.actionButton = button;
    }

    public void setShowClearIcon(boolean showClearIcon) {
        this.showClearIcon = showClearIcon;
    }

    private void init() {
        // 获取EditText的DrawableRight
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.selector_et_delete_ic);
        }
        // 设置图片边界
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // 默认删除按钮不显示
        setClearIconVisible(false);
        // 监听焦点变化
        setOnFocusChangeListener(this);
        // 监听文本框内容变化
        addTextChangedListener(new CommonEditTextWatcher(this));
    }

    /**
     * 点击删除按钮
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit area runs from the left edge of the right drawable column (width minus total
            // right padding) to the inner edge of the plain right padding.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) && (event.getX() < ((getWidth() - getPaddingRight())));
            if (touchable) {
                this.setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置删除按钮的显示与否
     *
     * @param visible
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }


    /**
     * 设置焦点状态变化的监听器，当输入框焦点状态发生变化的时候就会触发该方法
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (showClearIcon) {
            // The field keeps the raw focus state, while the icon also needs non-empty text.
            hasFocus = hasFocus && getText().length() > 0;
            setClearIconVisible(hasFocus);
        } else {
            setClearIconVisible(false);
        }
    }

    void formatText(CharSequence s) {
        if (!formatEnabled) {
            return;
        }

        // The setText below fires another text change that calls back in here; the flag makes that
        // one call return at once and clears itself.
        if (ignoreChange) {
            ignoreChange = false;
            return;
        }
        ignoreChange = true;
        formattedText = "";
        // Existing spaces are stripped first so each pass regroups from scratch. With
        // groupFirstThree, "13812345678" becomes "138 1234 5678"; without it, "1234567890" becomes
        // "1234 5678 90". The strict comparison leaves no trailing space, so "12345678" gives
        // "1234 5678".
        String str = s.toString().replace(" ", "");
        int index = 0;
        if (groupFirstThree && 3 < str.length()) {
            index = 3;
            formattedText += str.substring(0, 3) + " ";
        }

        while (index + 4 < str.length()) {
            formattedText += str.substring(index, index + 4) + " ";
            index = index + 4;
        }

        formattedText += str.substring(index, str.length());
        lastInput = s;
        // The limit counts the raw input including spaces. Over 30, the formatted text is not
        // applied, and the range from one character before the selection start to the selection
        // end is deleted.
        if (lastInput.length() > 30) {
            ToastUtil.showToastDefault("你输入的字数已经超过了限制！");
            ((Editable) s).delete(getSelectionStart() - 1, getSelectionEnd());
        } else {
            setText(formattedText);
            setSelection(formattedText.length());
        }
    }
}
