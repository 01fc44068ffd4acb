/*
 * Stand-in for the ShowcaseView widget library (not served by any registry): a dimmed overlay on
 * the activity that marks one view with a drawable and shows a title and a text beside it; a click
 * hides it (with hideOnClick) or its button does.
 */
package com.github.espiandev.showcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ShowcaseView extends LinearLayout {

    public static class ConfigOptions {
        public boolean hideOnClick;
        public boolean noButton;
        public int circleDrawableId;
        public int radius;
    }

    private final View target;
    private final ConfigOptions options;
    private final Drawable circle;

    private ShowcaseView(Context context, View target, String title, String text, ConfigOptions options) {
        super(context);
        this.target = target;
        this.options = options;
        this.circle = options.circleDrawableId != 0 ? context.getResources().getDrawable(options.circleDrawableId) : null;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setWillNotDraw(false);
        setClickable(true);
        TextView titleView = new TextView(context);
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setTextSize(20);
        titleView.setText(title);
        addView(titleView);
        TextView textView = new TextView(context);
        textView.setTextColor(0xFFFFFFFF);
        textView.setText(text);
        addView(textView);
        if (!options.noButton) {
            Button ok = new Button(context);
            ok.setText("确定");
            ok.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hide();
                }
            });
            addView(ok);
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ShowcaseView.this.options.hideOnClick) {
                    hide();
                }
            }
        });
    }

    /** Shows a showcase over the view of the given id in the activity. */
    public static ShowcaseView insertShowcaseView(int viewId, Activity activity, String title, String text,
            ConfigOptions options) {
        ShowcaseView sv = new ShowcaseView(activity, activity.findViewById(viewId), title, text, options);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(sv,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return sv;
    }

    public void hide() {
        setVisibility(GONE);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xB0000000);
        if (target != null && circle != null) {
            int[] at = new int[2];
            int[] me = new int[2];
            target.getLocationInWindow(at);
            getLocationInWindow(me);
            int cx = at[0] - me[0] + target.getWidth() / 2;
            int cy = at[1] - me[1] + target.getHeight() / 2;
            int r = (int) (options.radius * getResources().getDisplayMetrics().density);
            circle.setBounds(cx - r, cy - r, cx + r, cy + r);
            circle.draw(canvas);
        }
    }
}
