/*
 * Dialog that lists phone brands and reports the one the user taps. phoneNames supplies the row
 * labels and phoneKeys the value sent for the same position. A tap wraps that key in a
 * ValueHolder, posts it on the default EventBus and dismisses the dialog, so whoever picks up the
 * choice must be subscribed to ValueHolder events. The context saved in onAttach builds the
 * adapter in onViewCreated, after onCreateView has inflated the layout and made the window
 * background transparent.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.utils.ValueHolder;

public class SelectPhoneDialogFragment extends BaseDialogFragment implements AdapterView.OnItemClickListener {

    /**
     * Saved in onAttach, which runs before onViewCreated reads it to build the adapter.
     */
    private Context context;
    private ListView phoneListView;
    private PhoneAdapter phoneAdapter;
    /**
     * Row labels in display order; both arrays hold seven entries, so each row position also
     * indexes phoneKeys.
     */
    private static String[] phoneNames = new String[]{"三星", "魅族", "华为", "小米", "VIVO", "OPPO", "其他品牌"};
    // keys posted for the brand at the same position in phoneNames
    private static String[] phoneKeys = new String[]{"sanxing", "meizu", "huawei", "xiaomi", "vivo", "oppo", "qita"};

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    public static SelectPhoneDialogFragment newInstance() {
        return new SelectPhoneDialogFragment();
    }

    @Override
    public
    @android.support.annotation.Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears the dialog window's own background so that only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.select_phone_layout, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        phoneListView = (ListView) view.findViewById(R.id.select_phone_list_view);
        phoneAdapter = new PhoneAdapter(context);
        phoneListView.setAdapter(phoneAdapter);
        phoneListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ValueHolder valueHolder = new ValueHolder();
        // The row position indexes phoneKeys directly; since getCount returns the length of
        // phoneNames and the arrays are the same length, every position is in range.
        valueHolder.value = phoneKeys[position];
        // The choice leaves this dialog only through this event; nothing is returned to a caller.
        org.greenrobot.eventbus.EventBus.getDefault().post(valueHolder);
        // Dismissing after posting closes the dialog once per choice.
        dismiss();
    }

    /**
     * Read-only adapter over the static phoneNames array.
     */
    class PhoneAdapter extends BaseAdapter {

        private final LayoutInflater inflater;

        public PhoneAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return phoneNames.length;
        }

        public String getName(int position) {
            return phoneNames[position];
        }

        @Override
        public Object getItem(int position) {
            // The item is the display name, not the key that gets posted.
            return getName(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when no recycled view is offered, and its TextView is
            // cached in the tag so later reuse skips findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated with no parent, so the row is sized by the ListView when attached.
                convertView = inflater.inflate(R.layout.select_phone_item_layout, null);
                holder.nameView = (TextView) convertView.findViewById(R.id.phone_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.nameView.setText(getName(position));
            return convertView;
        }

        class ViewHolder {
            TextView nameView;
        }
    }
}
