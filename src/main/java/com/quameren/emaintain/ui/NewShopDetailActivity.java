/*
 * Shows one shop's details (name, address, opening hours, a photo and a static map image) in a
 * view built in code. start packs the shop, optionIds and serviceId into the Intent, and onCreate
 * reads them back before building ShopDetailView. That view's constructor inflates the layout,
 * sets one shared click listener on the tappable views, fills the texts and loads both images
 * through Universal Image Loader with the same display options. From the view, openPhotos launches
 * the photo screen and openMap launches the map screen for this shop, passing optionIds and
 * serviceId through.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.data.model.NewShopListItem;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class NewShopDetailActivity extends BaseActivityManager {

    public static final  String EXTRA_BUSINESS       = "DETAIL_BUSSINES";
    public static final String EXTRA_OPTION_IDS      = "optionIds";
    public static final String EXTRA_SERVICE_ID      = "service_id";
    private ShopDetailView detailView;

    private String optionIds;

    private String serviceId;

    /**
     * The shop travels as a Serializable extra, so NewShopListItem has to stay serializable for
     * onCreate to read it back.
     */
    public static void start(Context context, NewShopListItem shoplist, String optionIds, String serviceId){
        Intent intent = new Intent(context, NewShopDetailActivity.class);
        intent.putExtra(NewShopDetailActivity.EXTRA_BUSINESS, shoplist);
        intent.putExtra(NewShopDetailActivity.EXTRA_OPTION_IDS, optionIds);
        intent.putExtra(NewShopDetailActivity.EXTRA_SERVICE_ID, serviceId);
        context.startActivity(intent);
    }


    NewShopListItem shop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate and before showContent, because ShopDetailView
        // reads shop as soon as it is constructed. A missing extra leaves shop null, and bindData
        // then throws on its first getter call.
        shop = (NewShopListItem) this.getIntent().getSerializableExtra(EXTRA_BUSINESS);
        optionIds = this.getIntent().getStringExtra(EXTRA_OPTION_IDS);
        serviceId = this.getIntent().getStringExtra(EXTRA_SERVICE_ID);
        super.onCreate(savedInstanceState);
        // The theme is applied after super.onCreate but before showContent creates the content
        // view.
        this.setTheme(R.style.DownInOutAnimationActivityBgTransparent);
        showContent();
    }

    /**
     * 开始加载界面
     */
    protected void showContent() {
        detailView = new ShopDetailView(this);
        setContentView(detailView);
    }

    /**
     * This view reads the outer activity's shop, optionIds and serviceId directly, so it must only
     * be created after onCreate has read the extras.
     */
    class ShopDetailView extends FrameLayout {
        final NewShopDetailActivity activity = NewShopDetailActivity.this;

        private TextView titleView;
        private TextView navButton;
        private TextView addressView;
        private TextView workTimeView;
        private ImageView closeButton;
        private ImageView businessImage;
        private ImageView telButton;
        private PhotoView mapShot;
        private DisplayImageOptions displayOptions;
        /**
         * One listener instance is shared by the five views wired in bindData, and it is given
         * this view as its owner.
         */
        private View.OnClickListener clickListener = new NewShopDetailClickListener(this);

        public ShopDetailView(Context context) {
            super(context);
            initViews();
            bindData();
        }

        private void initViews() {
            View.inflate(getContext(), R.layout.activity_newbussinessdetail, this);

            titleView = (TextView) this.findViewById(R.id.newbussnessdetail_title);
            navButton = (TextView) this.findViewById(R.id.newbussnessdetail_map_navg);
            addressView = (TextView) this.findViewById(R.id.newbussdetail_map_adress);
            closeButton = (ImageView) this.findViewById(R.id.newbussnessdetail_close);
            telButton = (ImageView) this.findViewById(R.id.newbussdetail_map_adress_tel);
            workTimeView = (TextView) this.findViewById(R.id.newbussdetail_worktime_detail);
            mapShot = (PhotoView) this.findViewById(R.id.newbussnessdetail_map_shot);
            businessImage = (ImageView) this.findViewById(R.id.newbussdetail_bussiness_img);

            ViewGroup.LayoutParams params = businessImage.getLayoutParams();
            // The shop image is made half as tall as the screen is wide, for example 540 px high
            // on a screen 1080 px wide.
            params.height = (int) (AppInitializer.getScreenWidth(getContext()) * 0.5);
            businessImage.setLayoutParams(params);
        }

        private void bindData() {
            closeButton.setOnClickListener(clickListener);
            navButton.setOnClickListener(clickListener);
            telButton.setOnClickListener(clickListener);
            mapShot.setOnClickListener(clickListener);
            businessImage.setOnClickListener(clickListener);

            // 图片加载配置
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            // These options are shared by the map image and the shop image. They cache on disk,
            // stretch each image to the exact view size, decode as RGB_565 (2 bytes per pixel
            // instead of 4) and fade in over 300 ms.
            builder.cacheOnDisc();
            builder.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
            builder.bitmapConfig(Bitmap.Config.RGB_565);
            builder.displayer(new FadeInBitmapDisplayer(300));
            displayOptions = builder.build();

            // 绑定数据
            titleView.setText(shop.getName());
            addressView.setText(shop.getAddress());
            workTimeView.setText(shop.getBusinessHours());
            loadMap();
            loadImage();
        }

        private void loadMap() {
            // 加载地图，若地理坐标都存在
            if (!TextUtils.isEmpty(shop.getBaidulat())
                    && !TextUtils.isEmpty(shop.getBaidulon())) {
                // A static map URL is built only when both Baidu coordinates are non-empty. The
                // centre and the marker both give longitude first, then latitude, and the image is
                // requested at 800x480 and zoom 17. Without coordinates the map stays empty and a
                // toast is shown instead.
                StringBuilder builder = new StringBuilder();

                builder.append("http://api.map.baidu.com/staticimage?center=");
                builder.append(shop.getBaidulon()).append(",");
                builder.append(shop.getBaidulat()).append("&markers=");
                builder.append(shop.getBaidulon()).append(",");
                builder.append(shop.getBaidulat()).append("&width=800&height=480&zoom=17&copyright=1&dpiType=ph&markerStyles=l,0xFF0000");

                // The photo tap listener is attached only when a map image is actually requested.
                mapShot.setOnPhotoTapListener(new ShopPhotoTapListener(this));
                ImageLoader.getInstance().displayImage(builder.toString(), mapShot, displayOptions);
            } else {
                ToastUtil.showToastDefault("定位商家失败");
            }
        }

        private void loadImage() {
            // The middle-size picture is preferred, and the logo is used when that URL is empty.
            if (!TextUtils.isEmpty(shop.getMiddlePicUrl())) {
                ImageLoader.getInstance().displayImage(shop.getMiddlePicUrl(), businessImage, displayOptions);
            } else {
                ImageLoader.getInstance().displayImage(shop.getLogo(), businessImage, displayOptions);
            }
        }

        protected void openPhotos() {
            Intent intent = new Intent(getContext(), BussinessPhotosActivity.class);
            // The EXTRA_BUSINESS key is reused here, but it now carries the business id rather
            // than the serialized shop that start puts under the same key.
            intent.putExtra(EXTRA_BUSINESS, shop.getBusinessInfoId());
            NewShopDetailActivity.this.startActivity(intent);
        }

        final void openMap(boolean withRoad) {
            // The shop is wrapped in a one-item list for the map screen. withRoad, optionIds and
            // serviceId are passed through unchanged, with an empty string in the argument just
            // before optionIds.
            if (null != shop) {
                ArrayList<NewShopListItem> list = new ArrayList<NewShopListItem>();
                list.add(shop);
                NewMapViewActivity.start2(getContext(), list, 1111, withRoad, "", optionIds, serviceId);
            }
        }

    }
}
