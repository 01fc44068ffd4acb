/*
 * Pages through a list of electronic service codes, one page per code. Each page has a square QR
 * image sized to the screen, the service name and the business name. instantiateItem inflates a
 * page, adds it to the container and returns the view itself as the page key. isViewFromObject
 * therefore compares by identity, and destroyItem removes that same view.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.OrderServiceCodeInfo;
import com.quameren.emaintain.utils.DeviceUtils;
import com.jfeinstein.jazzyviewpager.PagerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 显示电子服务码的分页适配器
 */
public class ServiceCodePagerAdapter extends PagerAdapter {
    private Context                       context;
    private List<OrderServiceCodeInfo>    serviceCodes;

    public ServiceCodePagerAdapter(Context context, List<OrderServiceCodeInfo> serviceCodes) {
        this.context = context;
        this.serviceCodes = serviceCodes;
    }

    public List<OrderServiceCodeInfo> getServiceCodes() {
        return serviceCodes;
    }

    @Override
    public int getCount() {
        // Evaluates to 0 for a null list and to the list size otherwise; the single-item branch
        // gives the same value.
        return (serviceCodes != null && serviceCodes.size() == 1) ? 1 : (serviceCodes == null ? 0 : serviceCodes.size());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Folds the position into the list's range; for example, position 4 with three codes gives
        // index 1.
        position = position % serviceCodes.size();
        
        View layout = View.inflate(context, R.layout.viewpager_item_service_code, null);
        ImageView imgView = (ImageView)layout.findViewById(R.id.service_code_ad_img);
        //two third of screen width
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgView.getLayoutParams();
        // Width is the screen width times 0.66, truncated to int, and the height copies it to make
        // a square. For example, a 1080 px screen gives 712 px.
        params.width = (int) (DeviceUtils.getScreenWidth(context) * 0.66);
        params.height = params.width;
        imgView.setLayoutParams(params);
        
        TextView serviceNameView = (TextView)layout.findViewById(R.id.dcv_service_QRCode_servicename);
        TextView shopNameView = (TextView)layout.findViewById(R.id.dcv_service_QRCode_shopname);
        
        
        // Tags the image with its index in the list.
        imgView.setTag(position);
        String imageUrl = serviceCodes.get(position).getServiceCodeQRUrl();
        ImageLoader.getInstance().displayImage(imageUrl, imgView, EmaintainApp.getDisplayImageOptions(), null);
        
        serviceNameView.setText(serviceCodes.get(position).getServiceName());
        shopNameView.setText(serviceCodes.get(position).getBusinessName());
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }

    public boolean isServiceCodesEmpty(){
        // True for a null list or an empty one.
        return serviceCodes == null || serviceCodes.size() < 1;
    }

}
