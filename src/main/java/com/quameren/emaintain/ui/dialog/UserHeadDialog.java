/*
 * Shows the six built-in avatars in a grid. A tap goes to UserHeadItemClickListener, which sends
 * the grid position to the server. UserHeadRequestCallback then saves the position, notifies
 * OnUserHeadSelectedListener, refreshes the grid and closes the dialog.
 */
package com.quameren.emaintain.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.adapter.ChooseHeadAdapter;

public class UserHeadDialog extends DialogHolderView {

    /**
     * A grid position indexes this array. That position, not the drawable id, is what gets sent to
     * the server and saved.
     */
    public static final int[] USER_HEADS = new int[] { R.drawable.user_head_0,
            R.drawable.user_head_1, R.drawable.user_head_2,
            R.drawable.user_head_3, R.drawable.user_head_4,
            R.drawable.user_head_5 };

    ChooseHeadAdapter adapter;

    public UserHeadDialog(Context context) {
        super(context);
        // initViews must run first, because populateGrid attaches the adapter and listeners to the
        // views that initViews finds.
        initViews();
        populateGrid();
    }

    private GridView gridView;
    private ImageView closeButton;

    private void initViews() {
        inflate(getContext(), R.layout.dialoglay_choose_head, this);
        gridView = (GridView) findViewById(R.id.choose_userhead_gridview);
        closeButton = (ImageView) this.findViewById(R.id.choose_userhead_close);
    }

    
    OnUserHeadSelectedListener listener;

    public interface OnUserHeadSelectedListener {
        void onUserHeadSelected(int headId);
    }

    public void setOnUserHeadSelectedListener(OnUserHeadSelectedListener listener){
        this.listener = listener;
    }
    private void populateGrid() {
        adapter = new ChooseHeadAdapter(getContext());
        adapter.setImageResIds(USER_HEADS);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new UserHeadItemClickListener(this));
        closeButton.setOnClickListener(new UserHeadCloseListener(this));
    }

}
