/*
 * Dialog body that shows a single-choice list of style names. The constructor inflates the layout
 * and wires an internal item listener. setStyles fills the adapter, marks the preselected row and
 * stores the caller's callback, which the internal listener forwards to after closing the dialog.
 */
package com.quameren.emaintain.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.adapter.SingleChoiceAdapter;

import java.util.List;

public class ModelStyleDialog extends DialogHolderView {

    private ListView listView;

    SingleChoiceAdapter adapter;

    //点击选择带调用方法
    AdapterView.OnItemClickListener itemClickListener;

    public ModelStyleDialog(Context context) {
        super(context);
        inflate(getContext(), R.layout.dialoglay_modelstyles_list, this);
        listView = (ListView) findViewById(R.id.dialoglay_modelstyles_lv);

        adapter = new SingleChoiceAdapter(getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ModelStyleItemClickListener(this));
    }

    public void setStyles(List<String> styles, int index,
                          AdapterView.OnItemClickListener itemClickListener) {
        // The selection is set before the items are supplied, so the new list renders with the
        // index already marked.
        adapter.setSelectedPosition(index);//设置选中项

        listView.setSelection(index);
        adapter.setItems(styles);

        // A null callback keeps any callback registered earlier rather than clearing it.
        if (itemClickListener != null) {
            this.itemClickListener = itemClickListener;
        }
    }
}
