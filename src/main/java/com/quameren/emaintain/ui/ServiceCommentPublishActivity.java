/*
 * Screen for posting or viewing a customer's review of a service order, driven by an OrderDetail2
 * that arrives as a serialized intent extra. When the order status is "3" it shows the
 * already-posted comment read-only and fetches it from the API; otherwise it lets the user rate
 * two aspects, write a remark and attach cropped photos. The inner PublishView owns all widgets
 * and the photo-slot state, and the activity forwards title-button clicks and crop results to it.
 * Photo file paths live in each slot's ImageView tag, which both the upload queue and file cleanup
 * read.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.ServiceComment;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.ui.upload.UploadListener;
import com.quameren.emaintain.ui.upload.UploadPhotoInfo;
import com.quameren.emaintain.ui.upload.UploadPhotoManager;
import com.quameren.emaintain.ui.upload.UploadTask;
import com.quameren.emaintain.utils.BitmapUtils;
import com.quameren.emaintain.utils.FileUtils;
import com.quameren.emaintain.utils.InputUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.Serializable;

public class ServiceCommentPublishActivity extends BaseBackTitleActivity {
    public static final String TAG = ServiceCommentPublishActivity.class
            .getSimpleName();

    public static final int REQUEST_CROP_PHOTO = 1;
    public static final String EXTRA_KEY_ORDERDETAIL = "EXTRA_KEY_ORDERDETAIL";
    private PublishView contentView;
    private OrderDetail2 orderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so orderDetail is already set if the base class calls the
        // overridden setContentView or setTitleViews from there, since both reach code that
        // dereferences it.
        orderDetail = (OrderDetail2) getIntent().getSerializableExtra(EXTRA_KEY_ORDERDETAIL);
        super.onCreate(savedInstanceState);
    }

    public static void start(Context context, String type, String serviceName,
                             String productName, String shopName, String price, String picUrl,
                             String orderId, String status) {
        context.startActivity(createIntent(context, type, serviceName, productName, shopName, price, picUrl, orderId, status));
    }

    /**
     * Packs the loose order fields into one serializable OrderDetail2 under EXTRA_KEY_ORDERDETAIL,
     * which onCreate reads back; start is a thin wrapper that launches the same intent.
     */
    public static Intent createIntent(Context context, String type, String serviceName,
                                      String productName, String shopName, String price, String picUrl,
                                      String orderId, String status) {
        OrderDetail2 orderDetail = new OrderDetail2();
        orderDetail.setType(type);
        orderDetail.setServiceName(serviceName);
        orderDetail.setProductName(productName);
        orderDetail.setShopName(shopName);
        orderDetail.setPrice(price);
        orderDetail.setPicUrl(picUrl);
        orderDetail.setOrderId(orderId);
        orderDetail.setStatus(status);
        Intent intent = new Intent(context, ServiceCommentPublishActivity.class);
        intent.putExtra(EXTRA_KEY_ORDERDETAIL, orderDetail);
        return intent;
    }

    @Override
    protected void setContentView() {
        contentView = new PublishView(this);
        setContentView(contentView);
    }

    /**
     * Status "3" selects the read-only mode that shows an existing comment; any other status,
     * including null, selects the compose mode.
     */
    private boolean isReviewMode() {
        return "3".equals(orderDetail.getStatus());
    }

    @Override
    protected void setTitleViews() {
        // In review mode the right title button is hidden, so onTitleRightBtnClick and
        // submitComment can only be reached in compose mode.
        if (isReviewMode()) {
            title = "评论";
            titleRightBtn.setVisibility(View.GONE);
        } else {
            title = "发表点评";
            titleRightBtn.setVisibility(View.VISIBLE);
            titleRightBtn.setText("发表");
            titleRightBtn.setBackgroundDrawable(null);
        }
    }

    @Override
    protected void onTitleRightBtnClick() {
        contentView.submitComment();
    }

    @Override
    protected void onActivityResult(int from, int result, Intent intent) {
        // Only the cropper's request code is handled, and only on RESULT_OK; a cancelled crop
        // leaves the photo slots untouched.
        switch (from) {
            case REQUEST_CROP_PHOTO:
                if (result == RESULT_OK) {
                    String photoPath = intent.getStringExtra("crop_img_path");
                    String thumbPath = intent.getStringExtra("crop_img_path_thumb");
                    // The full-size path becomes the slot's tag for upload and deletion, while the
                    // thumbnail path is only decoded for display.
                    contentView.addPhoto(photoPath, thumbPath);
                }
                break;
        }
    }

    /**
     * Inner view holding both the compose form and the read-only comment panel, switching between
     * them in bindData according to isReviewMode.
     */
    class PublishView extends FrameLayout implements UploadListener {
        final ServiceCommentPublishActivity outer = ServiceCommentPublishActivity.this;
        private TextView priceView;
        private TextView serviceNameView;
        private TextView productNameView;
        private TextView shopNameView;
        RatingBar mannerBar;
        RatingBar effectBar;
        private ImageView picView;
        private LinearLayout photoLayout;
        private EditText remarkEdit;
        private ImageView upPhotosView;
        private View myCommentLayout;
        private View commentRoot;

        /**
         * Set on the first submit so that later taps only show a warning toast instead of sending
         * the comment again.
         */
        boolean submitting;
        /**
         * Number of photo slots currently filled; addPhoto increments it, removePhoto decrements
         * it, and hasPhotos tests it.
         */
        int photoCount;
        /**
         * Starts null and is passed with the path when a pending upload is removed in removePhoto.
         */
        String uploadOrderId = null;
        private BaseHttpHandler submitCallback = new ServiceCommentPublishCallback(this);

        private OnClickListener upPhotosClickListener = new AddPhotoClickListener(this);

        public PublishView(Context context) {
            super(context);
            initViews();
            bindData();
        }

        private void initViews() {
            View.inflate(getContext(), R.layout.activity_serv_comment_publish, this);
            shopNameView = (TextView) findViewById(R.id.serv_commt_publish_shopname);
            picView = (ImageView) findViewById(R.id.serv_commt_publish_pic);
            serviceNameView = (TextView) findViewById(R.id.serv_commt_publish_servname);
            productNameView = (TextView) findViewById(R.id.serv_commt_publish_product_name);
            priceView = (TextView) findViewById(R.id.serv_commt_price_tv);
            mannerBar = (RatingBar) findViewById(R.id.serv_commt_publish_manner_rb);
            effectBar = (RatingBar) findViewById(R.id.serv_commt_publish_effect_rb);
            remarkEdit = (EditText) findViewById(R.id.serv_commt_publish_remark);
            photoLayout = (LinearLayout) findViewById(R.id.serv_commt_publish_photo_lay);
            upPhotosView = (ImageView) findViewById(R.id.serv_commt_publish_up_photos);
            myCommentLayout = findViewById(R.id.serv_commt_publish_mycomment_lay);
            commentRoot = findViewById(R.id.serv_commt_publish_comment_root);
            upPhotosView.setOnClickListener(upPhotosClickListener);
        }

        private void bindData() {
            // Each delete button is tagged with its slot index so removePhoto can map the tapped
            // button back to the matching photo view.
            for (int i = 0; i < photoLayout.getChildCount(); i++) {
                ImageView deleteBtn = getDeleteButton(i);
                deleteBtn.setTag(i);
                deleteBtn.setOnClickListener(new ServiceCommentPublishClickListener(this));
            }
            // Type "0" shows both service and product names; any other type hides the product line
            // and shows only the service name.
            if ("0".equals(orderDetail.getType())) {
                serviceNameView.setText(orderDetail.getServiceName());
                productNameView.setText(orderDetail.getProductName());
            } else {
                serviceNameView.setText(orderDetail.getServiceName());
                productNameView.setVisibility(View.GONE);
            }
            shopNameView.setText(orderDetail.getShopName());
            priceView.setText(orderDetail.getPrice());
            ImageLoader.getInstance().displayImage(orderDetail.getPicUrl(), picView, buildPhotoOptions(), null);

            InputUtils.requestInputFocus(remarkEdit);

            // Review mode hides the input area, shows the existing-comment panel, locks both
            // rating bars and requests the saved comment, which arrives later through bindComment.
            if (isReviewMode()) {
                commentRoot.setVisibility(View.GONE);
                myCommentLayout.setVisibility(View.VISIBLE);

                mannerBar.setEnabled(false);
                effectBar.setEnabled(false);

                loadComment(orderDetail.getOrderId());
            } else {
                commentRoot.setVisibility(View.VISIBLE);
                myCommentLayout.setVisibility(View.GONE);

                mannerBar.setEnabled(true);
                effectBar.setEnabled(true);
            }
        }

        /**
         * Order picture options: the same placeholder for loading, empty URI and failure, disk
         * caching only, power-of-two downsampling, RGB_565 and a 300 ms fade-in.
         */
        private DisplayImageOptions buildPhotoOptions() {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showStubImage(R.drawable.ic_lv_item_loading_default_bussdetail)
                    .showImageForEmptyUri(
                            R.drawable.ic_lv_item_loading_default_bussdetail)
                    .showImageOnFail(
                            R.drawable.ic_lv_item_loading_default_bussdetail)
                    .cacheOnDisc()
                    .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new FadeInBitmapDisplayer(300)).build();
            return options;
        }

        /**
         * Same as buildPhotoOptions but with the comment-photo placeholder and an added in-memory
         * cache.
         */
        private DisplayImageOptions buildCommentOptions() {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showStubImage(R.drawable.ic_commentlist_item_photo_def)
                    .showImageForEmptyUri(
                            R.drawable.ic_commentlist_item_photo_def)
                    .showImageOnFail(
                            R.drawable.ic_commentlist_item_photo_def).cacheInMemory()
                    .cacheOnDisc()
                    .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new FadeInBitmapDisplayer(300)).build();
            return options;
        }

        private void loadComment(String orderId) {
            ApiClient.SINGLETON.getComment(orderId, new ServiceCommentRatingCallback(this, ServiceCommentPublishActivity.this));
        }

        /**
         * Fills the read-only panel from the fetched comment; called back by
         * ServiceCommentRatingCallback after loadComment.
         */
        void bindComment(ServiceComment comment) {
            TextView userName = (TextView) findViewById(R.id.bussiness_comment_lv_username);
            TextView remarks = (TextView) findViewById(R.id.bussiness_comment_lv_remark);
            TextView remarkType = (TextView) findViewById(R.id.bussiness_comment_lv_type);
            TextView remarkTimestamp = (TextView) findViewById(R.id.bussiness_comment_lv_time);
            remarkType.setVisibility(View.VISIBLE);
            userName.setText(comment.getNicName());
            remarkType.setText("购物点评");
            remarkTimestamp.setText(comment.getCreateDate());
            remarks.setText(comment.getRemarks());

            // Thumbnail i goes into child i of the photo container, so the container needs at
            // least as many ImageView children as there are thumbnails.
            String[] remarkImgs = comment.getRemarkThumbnails();
            if (remarkImgs != null && remarkImgs.length > 0) {
                findViewById(R.id.bussiness_comment_lv_photo_root).setVisibility(View.VISIBLE);
                LinearLayout photoLayout = (LinearLayout) findViewById(R.id.bussiness_comment_lv_photo_container);
                for (int i = 0; i < remarkImgs.length; i++) {
                    ImageView imageView = (ImageView) photoLayout.getChildAt(i);
                    imageView.setVisibility(View.VISIBLE);
                    // The tag carries the tapped index plus the full-size image list, so the click
                    // listener can open the matching large image rather than the thumbnail.
                    imageView.setTag(new Object[]{i, comment.getRemarkImgs()});
                    imageView.setOnClickListener(new OptionPickerClickListener(this));
                    DisplayImageOptions options = buildCommentOptions();
                    ImageLoader.getInstance().displayImage(remarkImgs[i], imageView, options, null);
                }
            }
        }

        /**
         * Deletes the local files behind every filled slot; runs on back press so abandoned photos
         * do not stay on disk.
         */
        private synchronized void cleanupPhotos() {
            if (contentView.hasPhotos()) {
                for (int i = 0; i < photoLayout.getChildCount(); i++) {
                    ImageView photoView = getPhotoView(i);
                    String path = (String) photoView.getTag();
                    if (!TextUtils.isEmpty(path)) {
                        FileUtils.deleteFile(path);
                    }
                }
            }
        }

        /**
         * Clearing the tag to null frees the slot so addPhoto, which looks for the first null tag,
         * can reuse it; the whole slot container is then hidden.
         */
        synchronized void removePhoto(View v) {
            int index = (Integer) v.getTag();
            ImageView photoView = getPhotoView(index);
            String path = (String) photoView.getTag();
            UploadPhotoManager.getInstance().removeUpload(new UploadPhotoInfo(this.uploadOrderId, path));
            FileUtils.deleteFile(path);
            photoView.setImageResource(0);
            photoView.setImageBitmap(null);
            photoView.setTag(null);
            ((ViewGroup) (v.getParent())).setVisibility(View.GONE);
            photoCount--;
        }

        /**
         * Each child of photoLayout is a slot ViewGroup holding the photo at index 0 and its
         * delete button at index 1, which both getters depend on.
         */
        private ImageView getDeleteButton(int i) {
            ViewGroup lay = (ViewGroup) photoLayout.getChildAt(i);
            return (ImageView) lay.getChildAt(1);
        }

        private ImageView getPhotoView(int i) {
            ViewGroup lay = (ViewGroup) photoLayout.getChildAt(i);
            return (ImageView) lay.getChildAt(0);
        }

        /**
         * Splits at the first hyphen, e.g. "12-34" gives {"12", "34"}; a string without a hyphen
         * makes indexOf return -1 and substring throw.
         */
        private String[] splitPair(String pair) {
            int index = pair.indexOf("-");
            return new String[]{pair.substring(0, index),
                    pair.substring(index + 1)};
        }

        /**
         * Sends the ratings and remark for the order; photos are not part of this request and are
         * queued separately through uploadPhotos.
         */
        private void submitComment() {
            // ratings are sent doubled
            String mannerScore = (mannerBar.getRating() * 2) + "";
            // Float concatenation keeps the decimal, so 3.5 stars becomes "7.0" and 4 stars
            // becomes "8.0".
            String effectScore = (effectBar.getRating() * 2) + "";
            String remark = remarkEdit.getText().toString();
            // The scores are read before this check, but nothing is sent while a submission is
            // already flagged.
            if (!submitting) {
                submitting = true;
                submitCallback.showProgressDialog(ServiceCommentPublishActivity.this, "提交评论中...");
                ApiClient.SINGLETON
                        .publishComment(orderDetail.getOrderId(),
                                mannerScore, effectScore, remark,
                                submitCallback);
            } else {
                ToastUtil.showToastDefault("评论提交中，请勿重复提交！");
            }
        }

        @Override
        public void onUploadStateChanged(UploadTask task) {
        }

        /**
         * Queues every filled slot's full-size path for upload under the given order id; empty
         * slots are skipped.
         */
        final void uploadPhotos(String orderId) {
            for (int i = 0; i < photoLayout.getChildCount(); i++) {
                ImageView photoView = getPhotoView(i);
                String path = (String) photoView.getTag();
                if (!TextUtils.isEmpty(path)) {
                    UploadPhotoManager.getInstance().addUpload(new UploadPhotoInfo(orderId, path));
                }
            }
        }

        /**
         * The cropper's answer returns to onActivityResult under REQUEST_CROP_PHOTO, which then
         * calls addPhoto.
         */
        final void openCropper() {
            Intent intent = new Intent(getContext(), PhotoCropActivity.class);
            ServiceCommentPublishActivity.this.startActivityForResult(intent, REQUEST_CROP_PHOTO);
        }

        public boolean hasPhotos() {
            return photoCount > 0;
        }

        /**
         * Fills the first free slot, the one whose tag is null; when every slot is taken the photo
         * is silently dropped and photoCount does not change.
         */
        private void addPhoto(String originalPhoto, String processedPhoto) {
            photoLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < photoLayout.getChildCount(); i++) {
                ImageView photoView = getPhotoView(i);
                if (photoView.getTag() == null) {
                    ((ViewGroup) (photoView.getParent())).setVisibility(View.VISIBLE);
                    // The thumbnail is decoded downsampled to the slot view's current width and
                    // height to limit memory use.
                    photoView.setImageBitmap(BitmapUtils.decodeSampledFile(processedPhoto, photoView.getWidth(), photoView.getHeight()));
                    photoView.setTag(originalPhoto);
                    photoCount++;
                    break;
                }
            }
        }
    }

    /**
     * Serializable carrier for the order fields so they can travel as a single intent extra; every
     * field is a plain string, including price and status.
     */
    public static class OrderDetail2 implements Serializable {
        private static final long serialVersionUID = 1L;
        private String type;
        private String shopName;
        private String price;
        private String picUrl;
        private String orderId;
        private String status;
        private String serviceName;
        private String productName;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Unregisters the view from the shared upload manager as the activity closes, after the
        // superclass finish.
        UploadPhotoManager.getInstance().removeListener(contentView);
    }

    @Override
    public void onBackPressed() {
        // Photo files are deleted only on the back key; leaving through finish alone keeps them.
        contentView.cleanupPhotos();
        super.onBackPressed();
    }
}
