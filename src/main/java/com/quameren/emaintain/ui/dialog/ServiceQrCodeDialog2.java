/*
 * Shows an order's business name together with its service QR code. The image is sized to a square
 * fraction of the screen width and is loaded from the order's URL by Universal Image Loader. The
 * close button cancels the dialog through ServiceQrCloseListener.
 */
package com.quameren.emaintain.ui.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.OrderListItem;
import com.quameren.emaintain.utils.DeviceUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ServiceQrCodeDialog2 extends DialogHolderView {

    private ImageView closeButton;
    private TextView shopNameText;
    private ImageView qrImage;

    public ServiceQrCodeDialog2(Context context,OrderListItem item) {
        super(context);
        inflate(getContext(), R.layout.dialoglay_serv_qrcode, this);
        closeButton = (ImageView)this.findViewById(R.id.dcv_serv_QRCode_close);
        shopNameText = (TextView)this.findViewById(R.id.dcv_serv_QRCode_shopname);
        qrImage = (ImageView)this.findViewById(R.id.dcv_serv_QRCode_img);
        
        shopNameText.setText(item.getBusinessName());
        // The cast requires the image's parent in this layout to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)qrImage.getLayoutParams();
        // Multiplying before dividing keeps precision. A 1080-pixel screen gives 9720/19 = 511
        // pixels, and that value is used for both width and height so the code stays square.
        int mWidth = DeviceUtils.getScreenWidth(getContext())*9/19;
        lp.width = mWidth;
        lp.height = mWidth;
        qrImage.setLayoutParams(lp);
        
        String url = item.getServiceCodeQRUrl();
        // Universal Image Loader fetches the URL and fills qrImage asynchronously, using the app's
        // shared display options.
        ImageLoader.getInstance().displayImage(url, qrImage, EmaintainApp.getDisplayImageOptions(), null);
        closeButton.setOnClickListener(new ServiceQrCloseListener(this));
    }
}
