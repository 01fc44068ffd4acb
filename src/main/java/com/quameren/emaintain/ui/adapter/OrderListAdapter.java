/*
 * Shows orders in a list, one row per OrderListItem, with price, coupon, status and up to two
 * action buttons chosen by the item's operate code. A single OrderItemClickListener serves every
 * row's buttons and barcode image. It reads the row position from each view's tag and calls back
 * into the package-private actions here, which open dialogs or screens. The confirm listeners and
 * response handlers in this package use the context and orders, edit an item after the server
 * replies, and call notifyDataSetChanged so the rows redraw from the edited item.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.OrderListItem;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.OrderAffirmActivity;
import com.quameren.emaintain.ui.ServiceCommentPublishActivity;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ServiceQrCodeDialog2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class OrderListAdapter extends BaseAdapter {

    /**
     * Package-visible so the listeners and handlers in this package can use it. The cancel and
     * refund paths cast it to Activity.
     */
    Context context;
    /**
     * Null until setOrders is called. getCount and getOrderItem treat a null list or null items as
     * empty.
     */
    EntityList<OrderListItem> orders;
    private DisplayImageOptions pictureOptions;
    private DisplayImageOptions placeholderOptions;

    /**
     * When true, rows show the order number; when false, they show the service code.
     */
    boolean showOrderNumber = false;
    
    /**
     * One listener instance serves all rows and tells them apart by the position tag.
     */
    private View.OnClickListener clickListener = new OrderItemClickListener(this);

    public OrderListAdapter(Context context) {
        this.context = context;
        initImageOptions();
    }

    /**
     * pictureOptions shows a default drawable while loading, for an empty URI and on failure.
     * placeholderOptions, used for the barcode image, shows a flat color in those cases. Both
     * cache in memory and on disk, decode at a power-of-two sample size in RGB_565 (two bytes per
     * pixel), and fade in over 300 ms.
     */
    private void initImageOptions(){
        pictureOptions = new DisplayImageOptions.Builder()
        .showStubImage(R.drawable.ic_lv_item_loading_default_bussdetail)
        .showImageForEmptyUri(R.drawable.ic_lv_item_loading_default_bussdetail)
        .showImageOnFail(R.drawable.ic_lv_item_loading_default_bussdetail)
        .cacheInMemory()
        .cacheOnDisc()
        .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .displayer(new FadeInBitmapDisplayer(300))
        .build();
        placeholderOptions = new DisplayImageOptions.Builder()
        .showStubImage(R.color.colBEBEBE)
        .showImageForEmptyUri(R.color.colBEBEBE)
        .showImageOnFail(R.color.colBEBEBE)
        .cacheInMemory()
        .cacheOnDisc()
        .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .displayer(new FadeInBitmapDisplayer(300))
        .build();
    }
    
    public void setOrders(EntityList<OrderListItem> orders, boolean hasMore) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    public EntityList<OrderListItem> getOrders() {
        return this.orders;
    }

    private boolean isOrdersMissing() {
        return this.orders == null;
    }

    @Override
    public int getCount() {
        return !isOrdersMissing() && orders.getItems() != null ? orders.getItems().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getOrderItem(position);
    }

    /**
     * Returns null when there are no orders or the position is at or past the end.
     */
    public OrderListItem getOrderItem(int position) {
        return !isOrdersMissing() && orders.getItems() != null && position < orders.getItems().size() ? orders
                .getItems().get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder = null;
        // Inflates a row and caches its views once. A reused view brings its holder back through
        // the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lv_item_orderlist, null);
            holder = new OrderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }

        // Reads the list directly. The ListView only asks for positions below getCount, so the
        // list is present here.
        OrderListItem item = orders.getItems().get(position);
            holder.serviceNameView.setText(item.getServiceName());
            holder.extraNameView.setText(item.getExtraName());
            holder.shopNameView.setText(item.getBusinessName());
            // Compensate flag "1" shows the badge over the picture. The else branch hides it again
            // because row views are reused.
            if ("1".equals(item.getCompensateFlag())) {
                holder.shopPicTopView.setVisibility(View.VISIBLE);
            } else {
                holder.shopPicTopView.setVisibility(View.GONE);
            }
            
            // Paid points orders show the points count with "积分". Other orders show "¥" plus the
            // payment. Either hides the price when its value is empty.
            if (isIntegralOrder(item)) {
                String integral = item.getIntegral();
                if (!TextUtils.isEmpty(integral)) {
                    holder.priceView.setVisibility(View.VISIBLE);
                    holder.priceView.setText(integral + "积分");
                } else {
                    holder.priceView.setVisibility(View.GONE);
                }
            } else if (TextUtils.isEmpty(item.getPayment())) {
                holder.priceView.setVisibility(View.GONE);
            } else {
                holder.priceView.setVisibility(View.VISIBLE);
                holder.priceView.setText("¥" + item.getPayment());
            }

            // A non-empty coupon amount shows with "抵用券". TextUtils.isEmpty also treats null as
            // empty, which hides the view.
            if (!TextUtils.isEmpty(item.getCouponPrice())) {
                holder.couponView.setVisibility(View.VISIBLE);
                holder.couponView.setText(item.getCouponPrice() + "抵用券");
            } else {
                holder.couponView.setVisibility(View.GONE);
            }

            // Switched by setShowOrderNumber.
            if (showOrderNumber) {
                holder.orderNumView.setText("订单号：" + item.getOrderNumber());    
            } else {
                holder.orderNumView.setText("服务码：" + item.getServiceCode());
            }
            holder.payStatusView.setText(item.getOrderStatusName());
            
            // Operate codes: "1" hides both buttons; "2" shows cancel and pay; "3" shows refund,
            // "4" comment and "5" view comment; any other code hides the main button. Each branch
            // sets visibility, text and colors again, because a reused row keeps the previous
            // item's settings.
            String orderOperate = item.getOrderOperate();
            if ("1".equals(orderOperate)) {
                holder.sendMsgButton.setVisibility(View.GONE);
                holder.operateButton.setVisibility(View.GONE);
            } else if ("2".equals(orderOperate)) {
                holder.sendMsgButton.setVisibility(View.VISIBLE);
                holder.operateButton.setVisibility(View.VISIBLE);
                holder.sendMsgButton.setText("取消订单");
                holder.operateButton.setText("付款");
                holder.operateButton.setBackgroundResource(R.drawable.selector_comm_squareshape_red_btn_bg);
                holder.operateButton.setTextColor(holder.operateButton.getResources().getColor(R.color.colFFFFFF));
            } else { 
                // INVISIBLE keeps the cancel button's space in the layout, unlike GONE.
                holder.sendMsgButton.setVisibility(View.INVISIBLE);
                holder.operateButton.setVisibility(View.VISIBLE);
                if ("3".equals(orderOperate)) {
                    holder.operateButton.setText("退款");
                    holder.operateButton.setBackgroundResource(R.drawable.selector_comm_squareshape_red_btn_bg);
                    holder.operateButton.setTextColor(holder.operateButton.getResources().getColor(R.color.colFFFFFF));
                    
                } else if ("4".equals(orderOperate)) {
                    holder.operateButton.setText("评价");
                    // Resource id 0 clears the background drawable, so only the colored text marks
                    // this button.
                    holder.operateButton.setBackgroundResource(0);
                    holder.operateButton.setTextColor(holder.operateButton.getResources().getColor(R.color.colFF6138));
                } else if ("5".equals(orderOperate)) {
                    holder.operateButton.setText("查看评论");
                    holder.operateButton.setBackgroundResource(0);
                    holder.operateButton.setTextColor(holder.operateButton.getResources().getColor(R.color.col1E1E1E));
                } else {
                    holder.operateButton.setVisibility(View.GONE);
                }
            }
            
            // Position tags let OrderItemClickListener find the item. They are rewritten on each
            // bind because a reused view may have shown another position.
            holder.sendMsgButton.setTag(position);
            holder.operateButton.setTag(position);
            holder.barcodeView.setTag(position);
            holder.operateButton.setOnClickListener(clickListener);
            holder.sendMsgButton.setOnClickListener(clickListener);
            holder.barcodeView.setOnClickListener(clickListener);
            // Loads the service picture asynchronously with the default-drawable options.
            ImageLoader.getInstance().displayImage(item.getServicePic(), holder.shopPicView, pictureOptions, null);
            
            // The barcode image appears only when the item has a QR URL. While it is GONE it
            // receives no taps, so showBarcodeDialog is not reached for that row.
            if (TextUtils.isEmpty(item.getServiceCodeQRUrl())) {
                holder.barcodeView.setVisibility(View.GONE);
            } else {
                holder.barcodeView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(item.getServiceCodeQRUrl(), holder.barcodeView, placeholderOptions, null);
            }
            
        return convertView;
    }

    /**
     * A paid order whose pay channel key is "exchange.integral" counts as a points order, and
     * getView then shows its price in points.
     */
    public boolean isIntegralOrder(OrderListItem  info){
        return isPaid(info) && "exchange.integral".equals(info.getPayChannelKey());
    }

    public boolean isPaid(OrderListItem  info){
        // Any paid value except "0", including null, counts as paid. For example, after
        // RefundResponseHandler sets paid to "0", isPaid is false, isIntegralOrder is false too,
        // and the price shows as ¥ plus the payment.
        return !"0".equals(info.getPaid());
    }

    protected void showBarcodeDialog(OrderListItem item) {
        // Opens ServiceQrCodeDialog2 for the item with its title hidden.
        DialogUtils.showDialog(new ServiceQrCodeDialog2(context, item)).setTitleVisible(false);
    }
    
    final void showCancelDialog(OrderListItem item) {
        // CancelOrderConfirmListener sends the request only when OK is pressed.
        // CancelOrderResponseHandler2 then updates this item and redraws the list.
        DialogUtils.showDialog(context).showTitle("提示").setMessage("确定要取消订单吗？").setOkButton("确定")
                .setCancelButton("取消").setCallback(new CancelOrderConfirmListener(this,item));
    }
    
    final void showRefundDialog(OrderListItem item) {
        // RefundConfirmListener sends the request only when OK is pressed. RefundResponseHandler
        // then marks this item unpaid and redraws the list.
        DialogUtils.showDialog(context).showTitle("退款提示").setMessage("确认要申请退款吗？").setOkButton("退款")
                .setCancelButton("取消").setCallback(new RefundConfirmListener(this,item));
    }
    
    final void openOrderAffirm(OrderListItem item) {
        // Reached from the main button when the operate code is "2", the button labelled 付款.
        OrderAffirmActivity.startWithOrderId(context, item.getOrderId());
    }
    
    protected void sendServiceCode(String orderItemId) {
        // Asks the server to send the service code for one order item. ServiceCodeSendHandler
        // reports the outcome.
        ApiClient.SINGLETON.sendServiceCode(orderItemId, 
                new ServiceCodeSendHandler(this));
        
    }
    
    final void openCommentPublish(OrderListItem orderItem) {
        // Used for both operate codes "4" and "5". It passes the row's display fields, ids and
        // order status to the comment screen.
        ServiceCommentPublishActivity.start(context, orderItem.getItemType(),
                orderItem.getServiceName(), orderItem.getExtraName(),
                orderItem.getBusinessName(), orderItem.getPayment(),
                orderItem.getServicePic(), orderItem.getOrderItemId(),
                orderItem.getOrderStatus());
    }
    
    public void setShowOrderNumber(boolean value) {
        // Does not call notifyDataSetChanged, so rows already on screen change only when they are
        // bound again.
        showOrderNumber = value;
    }
    
    /**
     * Holds the row's child views so getView looks them up once per inflated row.
     */
    private static class OrderViewHolder {
        private TextView shopNameView;
        private TextView serviceNameView;
        private TextView extraNameView;
        private TextView priceView;
        private TextView couponView;
        private TextView payStatusView;
        private TextView orderNumView;
        private ImageView shopPicView;
        private Button operateButton;
        private Button sendMsgButton;
        private ImageView shopPicTopView;
        private ImageView barcodeView;
        
        public OrderViewHolder(View conventview) {
            shopNameView = (TextView)conventview.findViewById(R.id.orderlist_item_shopname);
            serviceNameView = (TextView)conventview.findViewById(R.id.orderlist_item_service);
            extraNameView = (TextView)conventview.findViewById(R.id.orderlist_item_service_second);
            priceView = (TextView)conventview.findViewById(R.id.orderlist_item_price);
            couponView = (TextView)conventview.findViewById(R.id.orderlist_item_dyq);
            payStatusView = (TextView)conventview.findViewById(R.id.orderlist_item_pay_status);
            orderNumView = (TextView)conventview.findViewById(R.id.orderlist_item_order_num);
            shopPicView = (ImageView)conventview.findViewById(R.id.orderlist_item_shop_pic);
            operateButton = (Button)conventview.findViewById(R.id.orderlist_item_operate_btn);
            sendMsgButton = (Button)conventview.findViewById(R.id.orderlist_item_operate_sendmsg);
            shopPicTopView = (ImageView)conventview.findViewById(R.id.orderlist_item_shop_pic_top);
            barcodeView = (ImageView)conventview.findViewById(R.id.orderlist_item_order_barcode);
        }
    }

}
