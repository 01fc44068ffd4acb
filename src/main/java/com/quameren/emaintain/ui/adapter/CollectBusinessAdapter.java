/*
 * Binds a list of collected businesses to list rows, showing name, address, logo and a top-show
 * marker, with a delete icon only while edit mode is on. Deleting runs as a chain:
 * BusinessItemClickListener calls confirmDelete, the dialog's DeleteBusinessConfirmListener calls
 * deleteBusiness on confirm, and DeleteBusinessCallback calls removeItem once the server reply
 * succeeds. Taps on the top-show icon and completed removals are reported through
 * OnBusinessActionListener. The list object is handed out by reference and edited in place by
 * removeItem.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CollectionBusiness;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class CollectBusinessAdapter extends BaseAdapter {

    private Context context;
    private DisplayImageOptions displayOptions;
    private boolean editMode;
    private EntityList<CollectionBusiness> businessList;
    /**
     * Package-visible so BusinessItemClickListener can call onBusinessClicked directly; it is set
     * through setActionListener.
     */
    OnBusinessActionListener actionListener;

    public CollectBusinessAdapter(Context context) {
        this.context = context;
        initDisplayOptions();
    }

    public void setBusinessList(EntityList<CollectionBusiness> businessList) {
        this.businessList = businessList;
        notifyDataSetChanged();
    }

    public EntityList<CollectionBusiness> getBusinessList() {
        return businessList;
    }

    /**
     * Empty or failed logo URLs show the default loading drawable. Images are cached in memory and
     * on disk, decoded at a power-of-two sample size in 16-bit RGB_565, and faded in over 300 ms.
     */
    private void initDisplayOptions() {
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_lv_item_loading_default)
                .showImageOnFail(R.drawable.ic_lv_item_loading_default).cacheInMemory().cacheOnDisc()
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300)).build();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Returns the same object as getBusinessList; BusinessItemClickListener reads rows through
     * this one.
     */
    public EntityList<CollectionBusiness> getBusinessData() {
        return businessList;
    }

    @Override
    public int getCount() {
        return ((businessList == null || businessList.getItems() == null) ? 0 : businessList.getItems().size());
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a missing list or for a position at or past the end, instead of
        // throwing.
        return ((businessList == null || businessList.getItems() == null || position >= businessList.getItems().size()) ? null
                : businessList.getItems().get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BusinessViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lv_item_new_collect_expand, null);
            holder = new BusinessViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BusinessViewHolder) convertView.getTag();
        }

        // Reads the list directly; the ListView only asks for positions below getCount.
        CollectionBusiness collectionBusiness = businessList.getItems().get(position);

        if (editMode) {
            holder.deleteView.setVisibility(View.VISIBLE);
        } else {
            holder.deleteView.setVisibility(View.GONE);
        }

        holder.nameView.setText(collectionBusiness.getName());
        holder.addressView.setText(collectionBusiness.getAddress());

        // Only the exact string "1" counts as shown on top; null or any other value gets the
        // unshown background.
        if("1".equals(collectionBusiness.getIsTopShow())){
            holder.topShowView.setBackgroundResource(R.drawable.icon_btn_bg_shop_show);
        } else {
            holder.topShowView.setBackgroundResource(R.drawable.icon_btn_bg_shop_unshow);
        }

        // Position tags are rewritten on every bind so a recycled row's icons report the row they
        // now display, while the row view's own tag stays the holder.
        holder.deleteView.setTag(position);
        holder.deleteView.setOnClickListener(itemClickListener);
        holder.topShowView.setOnClickListener(itemClickListener);
        holder.topShowView.setTag(position);

        ImageLoader.getInstance().displayImage(collectionBusiness.getLogo(), holder.logoView, displayOptions, null);

        return convertView;
    }

    private class BusinessViewHolder {

        TextView nameView;
        TextView addressView;
        ImageView logoView;
        ImageView deleteView;
        ImageView topShowView;

        public BusinessViewHolder(View rootView) {
            nameView = (TextView) rootView.findViewById(R.id.businessInfoName);
            addressView = (TextView) rootView.findViewById(R.id.businessInfoAddress);
            topShowView = (ImageView) rootView.findViewById(R.id.isShow_main_top);
            logoView = (ImageView) rootView.findViewById(R.id.businessInfoIcon);
            deleteView = (ImageView) rootView.findViewById(R.id.businessInfoDelIc);
        }
    }

    private View.OnClickListener itemClickListener = new BusinessItemClickListener(this);

    /**
     * Only opens the dialog; the delete request is sent from DeleteBusinessConfirmListener when
     * the user confirms.
     */
    final void confirmDelete(final int position, final String businessInfoId) {
        DialogUtils.showDialog(context).showTitle("删除收藏确认提示").setOkButton("确定").setCancelButton("取消")
                .setMessage("确定要删除吗?").setCallback(new DeleteBusinessConfirmListener(this, position, businessInfoId));
    }

    /**
     * context must be an Activity, because it is cast for the callback's prompt text. The request
     * identifies the user by customer id.
     */
    final void deleteBusiness(final int position, final String businessInfoId) {
        ApiClient.SINGLETON.deleteCollectedBusiness(UserSessionManager.getCustomerId(), businessInfoId,
                new DeleteBusinessCallback(this, (Activity) context, "删除中...", position));
    }

    /**
     * Runs after a successful server delete. isEmpty guards an empty list, and an index that is
     * now out of range throws inside the try, leaving the list and the listener untouched.
     */
    synchronized void removeItem(final int position) {
        if (!isEmpty()) {
            try {
                businessList.getItems().remove(position);
                notifyDataSetChanged();
                actionListener.onBusinessRemoved();
            } catch (Exception e) {
            }
        }
    }

    public interface OnBusinessActionListener {
        public void onBusinessClicked(String businessId);
        public void onBusinessRemoved();
    }

    public void setActionListener(OnBusinessActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
