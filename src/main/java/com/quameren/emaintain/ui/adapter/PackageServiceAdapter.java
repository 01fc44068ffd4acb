/*
 * Lists package services from an EntityList. Each row shows the package name, the reserve price
 * and the struck-through shop price, plus the business name and distance unless they are hidden.
 * Count and item lookups treat a missing list or missing items as empty, and getView binds a row
 * only when its lookup returns a service. hideShopInfo is read at bind time, so a change shows
 * only on rows bound afterwards.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.PackageService;

import java.util.List;

public class PackageServiceAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null until setPackageServices is called; the getters below allow for that.
     */
    private EntityList<PackageService> packageServices;
    
    private boolean hideShopInfo = false;
    
    public PackageServiceAdapter(Context context) {
        this.context = context;
    }
    
    public void setPackageServices(EntityList<PackageService> packageService) {
        this.packageServices = packageService;
        notifyDataSetChanged();
    }

    public EntityList<PackageService> getPackageServices() {
        return this.packageServices;
    }
    
    public List<PackageService> getPackageServiceList() {
        // Returns null when no data was set, otherwise the EntityList's own item list.
        return this.packageServices == null?null:this.packageServices.getItems();
    }
    
    @Override
    public int getCount() {
        return this.packageServices == null || this.packageServices.getItems() == null ? 0 : this.packageServices.getItems().size();
    }

    @Override
    public Object getItem(int position) {
        return getPackageService(position);
    }

    public PackageService getPackageService(int position) {
        int cnt = getCount();
        // Bounds-checked through getCount: a position outside 0 to count - 1 yields null. For
        // example, position 3 with three items gives null.
        return position >= 0 && position < cnt ? this.packageServices.getItems().get(position) : null;
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PackageServiceViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lv_item_pkg_service, null);
            holder = new PackageServiceViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PackageServiceViewHolder) convertView.getTag();
        }
        PackageService packageService = getPackageService(position);
        // When the service is null, the row's views keep whatever they showed before.
        if (packageService != null) {
            holder.introductionView.setText(packageService.getDinnerName());
            holder.priceView.setText("¥" + packageService.getReservePrice());

            holder.orgPriceView.setText("¥"+packageService.getShopPrice());
            // The shop price is drawn struck through as the original price beside the reserve
            // price.
            holder.orgPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            
            // Both branches set visibility, because a reused row may have been bound in the other
            // mode.
            if (hideShopInfo) {
                holder.nameView.setVisibility(View.GONE);
                holder.distanceView.setVisibility(View.GONE);
            } else {
                holder.nameView.setVisibility(View.VISIBLE);
                holder.distanceView.setVisibility(View.VISIBLE);
                holder.nameView.setText(packageService.getBusinessName());
                holder.distanceView.setText(packageService.getDistance());
            }
        }
        return convertView;
    }

    public boolean isHideShopInfo() {
        return hideShopInfo;
    }
    
    /**
     * Does not call notifyDataSetChanged, so rows already shown keep their old mode until they are
     * rebound.
     */
    public void setHideShopInfo(boolean hideShopInfo) {
        this.hideShopInfo = hideShopInfo;
    }
    
    /**
     * Caches the five text views of a row, found once when the row is inflated.
     */
    private static class PackageServiceViewHolder {
        private TextView introductionView;
        private TextView nameView;
        private TextView distanceView;
        private TextView priceView;
        private TextView orgPriceView;
        
        public PackageServiceViewHolder(View view) {
            this.introductionView = (TextView)view.findViewById(R.id.pkg_service_introdution);
            this.nameView = (TextView)view.findViewById(R.id.pkg_service_name);
            this.distanceView = (TextView)view.findViewById(R.id.pkg_service_distance);
            this.priceView = (TextView) view.findViewById(R.id.pkg_service_price);
            this.orgPriceView = (TextView)view.findViewById(R.id.pkg_service_org_price);
        }
    }
}
