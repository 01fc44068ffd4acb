/*
 * Stand-in for the FlycoDialog library (not served by any registry): an action sheet, a dialog at
 * the bottom of the screen with a title, a list of items and a cancel button; a click on an item
 * reaches its item click listener (shrunken names kept as the app calls them).
 */
package com.flyco.dialog.d;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.b.b_2;

public class a_2 extends Dialog {

    private final String[] items;
    private String title = "提示";
    private float titleSize = 16.5f;
    private b_2 itemClickListener;

    public a_2(Context context, String[] items, View animateView) {
        super(context);
        this.items = items;
    }

    /** Sets the item click listener. */
    public void a(b_2 listener) {
        itemClickListener = listener;
    }

    /** Sets the title. */
    public a_2 a(String title) {
        this.title = title;
        return this;
    }

    /** Sets the title's text size in sp. */
    public a_2 b(float size) {
        this.titleSize = size;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        titleView.setTextColor(0xFF8F8F8F);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) {
                    itemClickListener.a(parent, view, position, id);
                }
            }
        });
        root.addView(list);
        Button cancel = new Button(getContext());
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
