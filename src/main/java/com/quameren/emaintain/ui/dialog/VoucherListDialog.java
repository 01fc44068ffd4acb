/*
 * A dialog body that lists vouchers with multiple selection and shows the running total against a
 * spending limit. show() loads the list, which resets the selection, and sets the total to zero.
 * setSelection() then marks earlier chosen vouchers by looking up their positions in that list, so
 * it must come after show(). Selection state lives in this outer class as selectedPositions and
 * totalAmount, shared by the adapter, its item click listener and VoucherListClickListener. The
 * total text is refreshed through updateTotal().
 */
package com.quameren.emaintain.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.Voucher;

import java.util.ArrayList;
import java.util.List;

public class VoucherListDialog extends DialogHolderView {
    public static final String TAG = VoucherListDialog.class.getSimpleName();
    private ImageView closeButton;
    private ListView listView;
    private Button confirmButton;
    //总面值
    private TextView percentView;
    private TextView limitTipView;
    VoucherAdapter adapter;
    //总面值
    float totalAmount;
    /**
     * A number string, parsed with Float.valueOf whenever an item is added.
     */
    String limit;
    VoucherSelectListener listener;
    /**
     * Positions in the adapter's list, kept in the order they were selected; setVouchers replaces
     * it.
     */
    List<Integer> selectedPositions;
    private View.OnClickListener clickListener = new VoucherListClickListener(this);

    public VoucherListDialog(Context context) {
        super(context);
        inflate(getContext(), R.layout.dialoglay_voucherlist, this);
        closeButton = (ImageView) findViewById(R.id.dcv_voucherlist_close);
        listView = (ListView) findViewById(R.id.dcv_voucherlist_lv);
        confirmButton = (Button) findViewById(R.id.dcv_voucherlist_confirm);
        percentView = (TextView) findViewById(R.id.dcv_voucherlist_percent);
        limitTipView = (TextView) findViewById(R.id.dcv_voucherlist_userlimit_tip);
        closeButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        adapter = new VoucherAdapter(context);
        listView.setAdapter(adapter);
    }

    public void show(List<Voucher> vouchers, String limit) {
        this.limit = limit;
        adapter.setVouchers(vouchers);
        // Starts with no selection and a zero total.
        updateTotal("0");
        limitTipView.setText("抵用超过" + limit + "后将不能增加代金券");
    }

    private void updateTotal(String money) {
        // money must parse as a float, but the text shows it as given. For example, "30.0" with
        // limit "100" shows ￥30.0/100.
        totalAmount = Float.valueOf(money);
        percentView.setText("￥" + money + "/" + limit);
    }

    public void setListener(VoucherSelectListener listener) {
        this.listener = listener;
    }

    public interface VoucherSelectListener{
        void onVouchersSelected(List<Voucher> vouchers);
    }

    public void setSelection(List<Voucher> vouchers) {
        // Always replaces the selection. With a null or empty list, nothing is marked, and the
        // total and its text keep their previous values.
        selectedPositions = new ArrayList<Integer>();
        if(vouchers != null && !vouchers.isEmpty()){
            // The total is rebuilt from the given vouchers' amounts. For example, 20 and 30 give
            // 50.0, shown as "50.0" because it is formatted from a float.
            totalAmount = 0.0F;
            for(int i= 0;i < vouchers.size();i++){
                Voucher voucher = vouchers.get(i);
                // indexOf matches by Voucher.equals against the list passed to show().
                selectedPositions.add(adapter.getVouchers().indexOf(voucher));
                //选中的增加总面值
                totalAmount += Float.valueOf(voucher.getMoney());
            }
            updateTotal("" + totalAmount);
        }
        adapter.notifyDataSetChanged();
    }

    class VoucherAdapter extends BaseAdapter {
        List<Voucher> vouchers;
        private Context context;
        private View.OnClickListener checkClickListener = new VoucherItemClickListener();

        @Override
        public Object getItem(int position) {
            return getVoucher(position);
        }

        public VoucherAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return vouchers == null ? 0 : vouchers.size();
        }

        public Voucher getVoucher(int position) {
            return vouchers == null ? null : vouchers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setVouchers(List<Voucher> vouchers){
            this.vouchers = vouchers;
            // Assigns the outer selectedPositions, so loading a new list always drops the old
            // selection, whose positions would no longer point to the same vouchers.
            selectedPositions = new ArrayList<Integer>();
            notifyDataSetChanged();
        }

        public List<Voucher> getVouchers(){
            return vouchers;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            VoucherViewHolder vh = null;
            // Rows are recycled. A new row inflates the layout and caches its views in a holder on
            // the tag; a reused row reads that holder back.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.lv_item_order_affirm_vouchers, null);
                vh = new VoucherViewHolder(convertView);
                convertView.setTag(vh);
            } else {
                vh = (VoucherViewHolder) convertView.getTag();
            }
            Voucher voucher = vouchers.get(position);
            // The checked state is set from selectedPositions on every bind, so a recycled row
            // never keeps another voucher's check.
            vh.checkBox.setChecked(isSelected(position));
            vh.topicView.setText(voucher.getTopic());
            vh.publisherView.setText(voucher.getPublisher());
            vh.moneyView.setText("￥" + voucher.getMoney());
            vh.minLimitView.setText("满" + voucher.getUseLimit() + "可用");
            vh.validTimeView.setText(voucher.getTermOfValidity());
            vh.imageView.setImageResource(R.drawable.ic_myvouchers_lv_item_comm_usestate_enable);
            vh.root.setBackgroundResource(R.drawable.selector_myvoucher_lv_item_bg);
            // The tag is rewritten on each bind, so a recycled row reports its current position
            // when clicked.
            vh.orderRoot.setTag(position);
            vh.orderRoot.setOnClickListener(checkClickListener);
            return convertView;
        }

        private class VoucherViewHolder {
            private View orderRoot;
            private View root;
            private RadioButton checkBox;
            private TextView topicView;
            private TextView validTimeView;
            private TextView publisherView;
            private TextView moneyView;
            private TextView minLimitView;
            private ImageView imageView;

            public VoucherViewHolder(View rootView) {
                orderRoot = rootView.findViewById(R.id.orderaffirm_voucherlist_root);
                root = rootView.findViewById(R.id.voucherlist_root);
                checkBox = (RadioButton) rootView.findViewById(R.id.voucherlist_selstate);
                topicView = (TextView) rootView.findViewById(R.id.lv_item_myvouchers_topic);
                validTimeView = (TextView) rootView.findViewById(R.id.lv_item_myvouchers_validTime);
                publisherView = (TextView) rootView.findViewById(R.id.lv_item_myvouchers_publisher);
                moneyView = (TextView) rootView.findViewById(R.id.lv_item_myvouchers_money);
                minLimitView = (TextView) rootView.findViewById(R.id.lv_item_myvouchers_minLimit);
                imageView = (ImageView) rootView.findViewById(R.id.lv_item_myvouchers_img);
            }
        }

        final boolean isSelected(int position) {
            // A null list, as before show(), counts as nothing selected. contains boxes the int,
            // so values are compared.
            return selectedPositions == null ? false : selectedPositions.contains(position);
        }

        final void clearSelection(){
            // Expects show() or setSelection() to have created the list.
            selectedPositions.clear();
            updateTotal("0");
            notifyDataSetChanged();
        }

        private class VoucherItemClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                // Reads back the position stored in getView; the Integer tag is unboxed by the
                // cast.
                int position = (int) v.getTag();
                Voucher voucher = vouchers.get(position);
                if (isSelected(position)) {
                    // Boxing matters here: remove(Integer) removes that value, whereas remove(int)
                    // would remove by index.
                    selectedPositions.remove(Integer.valueOf(position));
                    // Deselecting subtracts the same amount that selecting added, parsed from the
                    // voucher's money string.
                    totalAmount -= Float.valueOf(voucher.getMoney());
                } else {
                    // The limit is checked against the total so far, before adding, so the voucher
                    // that crosses the limit is still allowed. With limit 100 and total 90, a 50
                    // voucher is added to give 140, and after that every add is refused.
                    // Deselecting is always allowed.
                    if (totalAmount >= Float.valueOf(limit)) {
                        ToastUtil.showToastDefault("代金券支付部分不能大于￥" + limit);
                        return;
                    }
                    selectedPositions.add(position);
                    totalAmount += Float.valueOf(voucher.getMoney());
                }
                updateTotal("" + totalAmount);
                notifyDataSetChanged();
            }
        }
    }
}
