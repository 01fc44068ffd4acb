/*
 * Shows a fixed list of FankuanjiluItem records handed in through the constructor, or an
 * empty-state message when there are none. The list is filled once in onCreateView and is not
 * reloaded afterwards.
 */
package com.quameren.emaintain.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.FankuanjiluItem;
import com.quameren.emaintain.ui.adapter.GasCardTaocanFankuanjiluLvAdapter;

import java.util.List;

@SuppressLint("ValidFragment")
public class GasCardTaoCanFankuanjiluListFragment extends Fragment {

    GasCardTaocanFankuanjiluLvAdapter adapter;
    @BindView(R.id.gas_card_fankuanjilu_list)
    ListView mListView;
    @BindView(R.id.comm_nodata_icon)
    ImageView commNodataIcon;
    @BindView(R.id.comm_nodata_tip)
    TextView nodataTipTV;
    @BindView(R.id.comm_nodata_root)
    LinearLayout nodataLay;
    private List<FankuanjiluItem> items;

    /**
     * Leaves items null, so a fragment built this way always shows the empty state.
     */
    public GasCardTaoCanFankuanjiluListFragment(){
        super();
    }
    public GasCardTaoCanFankuanjiluListFragment(List<FankuanjiluItem> items) {
        super();
        this.items=items;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the root's XML layout parameters are not
        // applied. ButterKnife must fill the annotated fields before initList reads them.
        View rootView = inflater.inflate(R.layout.viewpager_item_gas_card_taocan_fankuanjilu_list, null);
        ButterKnife.bind(this, rootView);
        initList();
        return rootView;
    }

    private void initList() {
        adapter = new GasCardTaocanFankuanjiluLvAdapter(getActivity());
        // The adapter is created first, so refreshEmptyState always finds it non-null here, and it
        // receives the items before it is attached to the list.
        refreshEmptyState();
        mListView.setAdapter(adapter);
    }

    private void refreshEmptyState() {
        // When empty, the list is hidden and the message is shown, and setItems(null) clears any
        // earlier items.
        if (isEmpty(items)) {
            mListView.setVisibility(View.GONE);
            nodataLay.setVisibility(View.VISIBLE);
            nodataTipTV.setText("还没有加油卡套餐充值信息!");
            if (adapter != null) {
                adapter.setItems(null);
            }
        } else {
            mListView.setVisibility(View.VISIBLE);
            nodataLay.setVisibility(View.GONE);
            adapter.setItems(items);
        }

    }

    private boolean isEmpty(List<FankuanjiluItem> items) {
        return items == null || items.size() <= 0;
    }
}
