/*
 * A vertical index bar that draws one letter per PositionEntry in equal slots and maps touches to
 * entries. Touching or dragging highlights an entry, shows its letter in a popup bubble centred on
 * screen, and passes the entry's position to the listener; the bubble hides 500 ms after the last
 * change. Scrolling elsewhere feeds setPosition2, which highlights the entry whose range holds a
 * position. skipSync blocks that feedback from the moment the bar selects an entry or gets new
 * entries until its next onDraw. The paints, popup, bubble, handler and hide task are static and
 * shared by every bar.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.data.model.PositionEntry;
import com.quameren.emaintain.utils.LogUtil;

public class ListViewRightCharBar extends View {
    public static final String TAG = ListViewRightCharBar.class.getSimpleName();

    /**
     * 0 means the shared paints have no size yet; the first bar to initialise sets them.
     */
    protected static float textSize = 0;
    protected static Paint normalPaint = new Paint();
    protected static Paint highlightPaint;
    static {
        normalPaint.setColor(Color.WHITE);
        normalPaint.setTypeface(Typeface.DEFAULT_BOLD);
        normalPaint.setAntiAlias(true);

        highlightPaint = new Paint();
        highlightPaint.setColor(0xff3399ff);
        highlightPaint.setAntiAlias(true);
        highlightPaint.setTypeface(Typeface.DEFAULT_BOLD);
        highlightPaint.setFakeBoldText(true);
    }

    protected static PopupWindow popup;
    protected static int popupX;
    protected static int popupY;
    protected static int popupWidth;
    protected static int popupHeight;
    protected static CharBubbleView charView;
    protected static Handler handler;
    protected static Runnable hideTask;
    protected static final int HIDE_DELAY = 500;


    protected PositionEntry[] entries;

    protected int chosenIndex = -1;

    protected int rangeStart = -1;
    protected int rangeEnd = -1;

    protected boolean drawBackground = true; // 是否画背景
    protected OnPositionChangeListener positionListener;

    protected boolean skipSync = false; //是否跳过处理滑动同步事件

    //首次同步位置为0时忽略
    protected boolean firstSync = true;

    public ListViewRightCharBar(Context context) {
        super(context);
        init(context);
    }

    public ListViewRightCharBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ListViewRightCharBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        if (textSize == 0) {
            textSize = getResources().getDimension(R.dimen.font_size_18);
            normalPaint.setTextSize(textSize);
            highlightPaint.setTextSize(textSize);
            // PopupWindow sizes are in pixels, so the bubble is 160 by 150 pixels on every screen
            // density.
            popupWidth = 160;
            popupHeight = 150;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
    	LogUtil.info(TAG, TAG + " onDraw() mChoose:" + chosenIndex);
        if (drawBackground)
            canvas.drawColor(0x40000000);

        if (entries == null || entries.length == 0)
            return;

        int height = getHeight();
        int width = getWidth();
        float singleHeight = (float) height / entries.length;
        for (int i = 0, len = entries.length; i < len; i++) {
            float yPosEnd = (float) (i + 1) * height / entries.length;

            Paint paint = null;
            if (i == chosenIndex)
                paint = highlightPaint;
            else
                paint = normalPaint;
            float xPos = (width - paint.measureText(entries[i].letter)) / 2;

            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // yPos is the slot centre minus half of (descent + top). Because top is negative, this
            // lowers the baseline to centre the glyphs. With a 20-pixel slot ending at 20, top -17
            // and descent 4, the text is drawn at 16.5.
            float baseline = (fontMetrics.descent + (fontMetrics.top + singleHeight)) / 2;
            float yPos = yPosEnd - baseline;
            canvas.drawText(entries[i].letter, xPos, yPos, paint);
        }

        // Clearing the flag here lets list-driven sync resume only after the bar has redrawn its
        // own selection.
        skipSync = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Always returns true, so the bar consumes every gesture and its onTouchEvent is never
        // reached through this path.
        if (entries == null || entries.length == 0)
            return true;

        final int action = event.getAction();
        final float y = event.getY();
        int oldChoose = chosenIndex;
        // With height 520 and 26 entries, y 130 maps to 6. The cast truncates toward zero, so a y
        // between -20 and 0 still maps to 0, while a y at or past the height gives an index the
        // range check drops.
        final int index = (int) (y / getHeight() * entries.length);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Nothing is selected until a listener is set.
                if (oldChoose != index && positionListener != null) {
                    if (index > -1 && index < entries.length)
                        chooseIndex(index);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (oldChoose != index && positionListener != null) {
                    if (index > -1 && index < entries.length)
                        chooseIndex(index);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger only redraws; the highlight stays on the chosen entry.
                invalidate();
                break;
        }
        return true;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    protected void chooseIndex(int index) {
    	chosenIndex = index;
    	LogUtil.info(TAG, "update() mChoose:" + chosenIndex);
        invalidate();
        showPopup();
        // Set before notifying, so any setPosition2 call the listener's scroll triggers before the
        // next draw is ignored.
        skipSync = true;
        positionListener.onPositionSelected(entries[index].position);
    }

    protected void showPopup() {
        // Built once on first use. The Handler binds to the calling thread's Looper, and the
        // bubble is centred, e.g. (1080 - 160) >> 1 = 460 on a screen 1080 pixels wide.
        if (popup == null) {
            handler = new Handler();
            popup = new PopupWindow(getContext());
            popup.setWidth(popupWidth);
            popup.setHeight(popupHeight);
            popup.setBackgroundDrawable(new ColorDrawable(0x00000000));
            charView = new ListViewRightCharBar.CharBubbleView(getContext());
            hideTask = new DismissTask();
            popupX = (AppInitializer.getScreenWidth(getContext()) - popupWidth) >> 1;
            popupY = (AppInitializer.getScreenHeight(getContext()) - popupHeight) >> 1;
        }

        // Cancelling before reposting restarts the 500 ms timer, so the bubble stays up while the
        // finger keeps changing entries.
        handler.removeCallbacks(hideTask);
        charView.setBubbleText(entries[chosenIndex].letter);
        charView.invalidate();
        popup.setContentView(charView);
        popup.showAtLocation(getRootView(), Gravity.NO_GRAVITY, popupX, popupY);
        handler.postDelayed(hideTask, HIDE_DELAY);
    }

    protected class DismissTask implements Runnable {
        @Override
        public void run() {
            popup.dismiss();
        }
    }

    protected class CharBubbleView extends View {
        protected String bubbleText;
        protected Paint bgPaint = new Paint();
        protected Paint textPaint = new Paint();
        protected float radius;
        protected RectF bubbleRect;
        protected int bubbleWidth;
        protected int bubbleHeight;

        public CharBubbleView(Context context) {
            super(context);
            bgPaint.setAntiAlias(true);
            bgPaint.setColor(0xc0888888);
            textPaint.setColor(Color.WHITE);
            textPaint.setAntiAlias(true);
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            textPaint.setFakeBoldText(true);
            textPaint.setTextSize(getResources().getDimension(R.dimen.font_size_30) * 2);
            radius = 12;
        }

        public void setBubbleText(String text) {
            this.bubbleText = text;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The rectangle is sized from the first drawn size and reused afterwards.
            if (bubbleRect == null) {
                bubbleWidth = getWidth();
                bubbleHeight = getHeight();
                Rect intRect = new Rect(0, 0, bubbleWidth, bubbleHeight);
                bubbleRect = new RectF(intRect);
            }
            canvas.drawRoundRect(bubbleRect, radius, radius, bgPaint);

            float xPos = (bubbleWidth - textPaint.measureText(bubbleText)) / 2;
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float baseline = fontMetrics.descent + fontMetrics.top;
            // Centres the text vertically: height 150, top -60 and descent 15 give a baseline at
            // 97.5.
            float yPos =  (bubbleHeight - baseline) / 2;
            canvas.drawText(bubbleText, xPos, yPos, textPaint);
        }
    }

    public void setOnPositionChangeListener(OnPositionChangeListener listener) {
        positionListener = listener;
    }

    public interface OnPositionChangeListener {
        public void onPositionSelected(int position);
    }

    public void setPosition2(int position) {
        // Only a first call with position 0 is dropped, and it ends the first-sync state. A
        // non-zero first call is processed and leaves firstSync set.
        if (firstSync) {
            if (position == 0) {
                firstSync = false;
                return;
            }
        }
    	
        if (skipSync)
            return;

        if (entries == null || entries.length == 0)
            return;

        // Entries are expected in ascending position order, with entry i covering [its position,
        // next entry's position). With positions 0, 5 and 12, position 7 picks index 1. Any
        // position matching no earlier range, such as 20, falls through to the last entry.
        for (int i = 0, len = entries.length; i < len;) {
            int nextIndex = i + 1;
            if (nextIndex == entries.length) {
                // 最后一个元素
                if (chosenIndex != i) {
                    chosenIndex = i;
                    LogUtil.info(TAG, "setPosition()1 mChoose=" + chosenIndex);
                    invalidate();
                }
                return;
            }

            rangeStart = entries[i].position;
            rangeEnd = entries[nextIndex].position;
            if (position >= rangeStart && position < rangeEnd) {
                // Redraws only when the highlight actually moves.
                if (chosenIndex != i) {
                    chosenIndex = i;
                    LogUtil.info(TAG, "setPosition()2 mChoose=" + chosenIndex);
                    invalidate();
                }
                return;
            }

            i = nextIndex;
        }
    }

    public void setEntries(PositionEntry[] entries) {
    	chosenIndex = -1;
    	LogUtil.info(TAG, "setPositionEntry() mChoose=" + chosenIndex);
        this.entries = entries;
        // Blocks list sync until the new letters have been drawn.
        skipSync = true;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The static popup, bubble and task hold this bar and its activity; a later bar makes new ones.
        if (popup != null) {
            // The pending hide task reads the static popup, so it is cancelled before that
            // reference is cleared.
            handler.removeCallbacks(hideTask);
            popup.dismiss();
            popup = null;
            charView = null;
            hideTask = null;
            handler = null;
        }
    }
}
