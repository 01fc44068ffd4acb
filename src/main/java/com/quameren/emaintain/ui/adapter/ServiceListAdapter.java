package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.MainPrivilege;
import com.quameren.emaintain.data.model.ServiceItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

/**
 * Shows either service items or offer rows in the same row layout. A non-null privileges list
 * takes precedence in getCount, getItem and getView, so services stay hidden until privileges is
 * set back to null. Service rows show ¥ and the price, plus an idle badge or a points tag. Images
 * load asynchronously with options built once in the constructor.
 */
public class ServiceListAdapter extends BaseAdapter {

    private Context context;
    private List<ServiceItem> services;
    /**
     * When non-null, used instead of services for count, items and rows.
     */
    private List<MainPrivilege> privileges;
    private DisplayImageOptions displayOptions;

    public ServiceListAdapter(Context ctx) {
        context = ctx;
        initDisplayOptions();
    }

    public void setServices(List<ServiceItem> services) {
        this.services = services;
        notifyDataSetChanged();
    }

    /**
     * Shows offer rows (MainPrivilege) in place of services. Passing null empties the list.
     */
    public void setData(List<MainPrivilege> privileges) {
        // Null makes the adapter fall back to the services list, which stays as set; the list is
        // empty only if services is null or empty too.
        this.privileges = privileges;
        notifyDataSetChanged();
    }

    private void initDisplayOptions() {
        // Same default drawable while loading, for empty URIs and on failure. Images are stretched
        // to the exact target size, decoded as RGB_565 and faded in over 300 ms.
        displayOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.ic_lv_item_loading_default_bussdetail)
                .showImageForEmptyUri(R.drawable.ic_lv_item_loading_default_bussdetail)
                .showImageOnFail(R.drawable.ic_lv_item_loading_default_bussdetail)
                .cacheInMemory()
                .cacheOnDisc()
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    public List<ServiceItem> getServices() {
        return services;
    }

    @Override
    public int getCount() {
        // Privileges are counted first, so a non-null but empty list gives zero rows even when
        // services has items.
        if (privileges != null) {
            return privileges.size();
        }
        return null == services ? 0 : services.size();
    }

    public ServiceItem getServiceAt(int position) {
        // Returns null only when services is null or empty; any other out-of-range position
        // throws. Unlike getItem, this ignores privileges.
        return (null == services || services.size() < 1) ? null
                : services.get(position);
    }

    @Override
    public Object getItem(int position) {
        if (privileges != null) {
            // getItem therefore returns a MainPrivilege or a ServiceItem, depending on which list
            // is active.
            return privileges.get(position);
        }
        return getServiceAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ServiceViewHolder holder;
        View view = convertView;

        if (view == null) {
            view = View.inflate(context, R.layout.lv_item_bussdetail_service, null);
            holder = new ServiceViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ServiceViewHolder) view.getTag();
        }

        // Offer rows have no badges, and a recycled row may still show one, so both are hidden
        // here.
        if (privileges != null) {
            holder.pointTagView.setVisibility(View.GONE);
            holder.idleView.setVisibility(View.GONE);
            MainPrivilege privilege = privileges.get(position);
            // A null listener means no callbacks on load progress.
            ImageLoader.getInstance().displayImage(privilege.getAdPicAddress(), holder.picture, displayOptions, null);
            holder.nameView.setText(privilege.getBusinessName());
            // The sale-off text is shown as it is, without the ¥ prefix used for services.
            holder.priceView.setText(privilege.getSaleOff());
            return view;
        }

        ServiceItem item = services.get(position);
        ImageLoader.getInstance().displayImage(item.getPicUrl(), holder.picture, displayOptions, null);
        holder.nameView.setText(item.getName());
        holder.priceView.setText("¥" + item.getPrice());

        String idlePriv = item.getIdlePriv();

        // Both badges are reset first because a recycled row may show one from an earlier bind.
        holder.pointTagView.setVisibility(View.GONE);
        holder.idleView.setVisibility(View.GONE);

        // The idle badge wins over the points tag. For example, idlePriv "1" with integral "20"
        // shows only the idle badge, while idlePriv "0" with integral "20" shows only the points
        // tag.
        if (!TextUtils.isEmpty(idlePriv) && "1".equals(idlePriv)) {
            holder.idleView.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(item.getIntegral())) {
            holder.pointTagView.setVisibility(View.VISIBLE);
        }

        return view;
    }

    private static class ServiceViewHolder {
        private ImageView picture;
        private TextView nameView;
        private TextView priceView;
        private View pointTagView;
        private View idleView;

        public ServiceViewHolder(View view) {
            picture = (ImageView) view.findViewById(R.id.bussdetail_service_lv_item_pic);
            nameView = (TextView) view.findViewById(R.id.bussdetail_service_lv_item_servname);
            priceView = (TextView) view.findViewById(R.id.bussdetail_service_lv_item_price);
            pointTagView = view.findViewById(R.id.bussdetail_service_lv_item_point_tag);
            idleView = view.findViewById(R.id.bussdetail_service_lv_item_idle);
        }

    }

}
