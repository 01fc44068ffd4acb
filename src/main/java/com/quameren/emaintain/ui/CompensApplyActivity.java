/*
 * Collects a compensation claim: a reason chosen from a server-supplied list, a written
 * explanation and at least 3 photos, with adding refused once the grid holds 10. The inner view
 * first fetches page info (type "2" when reapplying, "1" otherwise), then fills the form and, for
 * a reapply, the earlier photos. On submit it checks the input, uploads local photos one at a time
 * from picturePaths, skipping entries that already start with "http", and once the index passes
 * the end sends the claim built from the index-aligned abbrUrls and originalUrls. Back presses ask
 * for confirmation unless the view allows exit.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CompensApplyPageInfo;
import com.quameren.emaintain.data.model.CompensDetail;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.UploadPhotosAdapter;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CompensApplyActivity extends BaseBackTitleActivity {

    public static final String TAG  = CompensApplyActivity.class.getSimpleName();

    /**
     * Request code for the crop screen; its result is matched in onActivityResult.
     */
    public static final int REQUEST_CROP_IMAGE =1 ;

    public static final String EXTRA_ORDER_ID = "orderId";
    public static final String EXTRA_COMPENS_ORDER_ID = "compensOrderId";
    public static final String EXTRA_IS_REAPPLY = "isReApply";

    private String orderId, compensOrderId;
    private boolean isReApply;

    CompensApplyView view;


    /**
     * Launches the form; isReApply later picks the "2" or "1" type code sent with both the
     * page-info request and the submission.
     */
    public static void start(Activity activity, String orderId, String compensOrderId, boolean isReApply) {
        Intent intent = new Intent(activity, CompensApplyActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_COMPENS_ORDER_ID, compensOrderId);
        intent.putExtra(EXTRA_IS_REAPPLY, isReApply);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so they are set before the view is built, whose constructor
        // requests page info using compensOrderId and isReApply.
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        compensOrderId = getIntent().getStringExtra(EXTRA_COMPENS_ORDER_ID);
        isReApply = getIntent().getBooleanExtra(EXTRA_IS_REAPPLY, false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        view = new CompensApplyView(this);
        setContentView(view);
    }

    @Override
    protected void setTitleViews() {
        title = "申请赔付";
    }

    @Override
    public void onBackPressed() {
        // While exit is not allowed, back only opens a confirmation dialog whose buttons are give
        // up ("放弃") and continue ("继续").
        if (view.isExitAllowed()) {
            super.onBackPressed();
        } else {
            DialogUtils.showDialog(this, false)
                    .setMessage((CharSequence) "确定要放弃此次申请吗？")
                    .setCancelButton("放弃")
                    .setOkButton("继续")
                    .setCallback(new CompensApplyDialogListener(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on requestCode; a cancelled crop adds nothing.
        switch (requestCode){
            case REQUEST_CROP_IMAGE:
                if(resultCode == Activity.RESULT_OK){
                    // The "crop_img_path" value joins the upload queue, while the
                    // "crop_img_path_thumb" value is what the grid shows.
                    String abbrUrl = data.getStringExtra("crop_img_path");
                    String originalUrl = data.getStringExtra("crop_img_path_thumb");
                    //将图象添加到列表
                    view.addImage(abbrUrl,originalUrl);
                }
                break;
            default:
                break;
        }
    }

    class CompensApplyView extends FrameLayout {
        final CompensApplyActivity activity = CompensApplyActivity.this;

        /**
         * Checked against the grid's item count in addPicture.
         */
        private static final int MAX_PIC_COUNT = 10;

        private TextView declareText;
        TextView reasonText;
        EditText reasonExplainEdit;
        private TextView addPicText, submitText;
        private GridView picGrid;
        UploadPhotosAdapter imageAdapter;

        /**
         * Set by parsePageInfo; null until the page-info response has been parsed.
         */
        private CompensApplyPageInfo pageInfo;
        List<String> reasons;
        PopupWindow reasonPopup;
        /**
         * Upload queue in grid order: local paths still to upload, or "http" URLs that are
         * skipped. Null until the first photo arrives.
         */
        private List<String> picturePaths;
        /**
         * Parallel to abbrUrls by index; submitApply pairs entry i of each.
         */
        List<String> originalUrls;
        List<String> abbrUrls;
        private ProgressDialog progressDialog;
        /**
         * Position in picturePaths of the next entry uploadNext handles.
         */
        int uploadIndex;
        /**
         * Set by cancelUpload; checked only when uploadNext skips an already uploaded entry.
         */
        boolean stopUpload;
        boolean exitAllowed;

        private OnClickListener clickListener = new CompensApplyClickListener(this);
        private AdapterView.OnItemClickListener itemClickListener = new CompensApplyReasonItemClickListener(this) ;
        /**
         * Reset to 0 each time uploadNext moves past an entry.
         */
        int uploadAttempts = 0;

        public CompensApplyView(Context context) {
            super(context);
            initViews();
            // Requested after initViews, because the response fills these views.
            requestPageInfo();
        }

        private void initViews() {
            inflate(CompensApplyActivity.this, R.layout.activity_compens_apply, this);

            declareText = (TextView) findViewById(R.id.compens_apply_declare);
            reasonText = (TextView) findViewById(R.id.compens_apply_reason);
            reasonExplainEdit = (EditText) findViewById(R.id.compens_apply_reason_explain);
            addPicText = (TextView) findViewById(R.id.compens_apply_add_pic);
            submitText = (TextView) findViewById(R.id.compens_apply_submit);
            picGrid = (GridView) findViewById(R.id.compens_apply_pic_gv);

            declareText.setOnClickListener(clickListener);
            addPicText.setOnClickListener(clickListener);
            submitText.setOnClickListener(clickListener);
            reasonText.setOnClickListener(clickListener);
            reasonExplainEdit.setOnClickListener(clickListener);
        }

        /**
         * Preselects the first reason, so the reason list must hold at least one entry here; the
         * description is prefilled only when the server sent one.
         */
        final void fillPageInfo() {
            reasonText.setText(pageInfo.getReasons().get(0));
            if (!TextUtils.isEmpty(pageInfo.getDescription())) {
                reasonExplainEdit.setText(pageInfo.getDescription());
            }
            if (isReApply) {
                loadImages();
            }
        }

        /**
         * Each earlier photo's abbreviated URL goes into picturePaths and abbrUrls and its
         * original URL into originalUrls, with the grid item flagged 1, against 0 for newly picked
         * photos. For 3 earlier photos each list holds 3 entries at matching indexes. A null or
         * empty list leaves everything unset.
         */
        private void loadImages() {
            List<CompensDetail.CompensPic> images = pageInfo.getImages();
            if (images != null && images.size() > 0) {
                picturePaths = new ArrayList<String>();
                abbrUrls = new ArrayList<String>();
                originalUrls = new ArrayList<String>();
                List<UploadPhotosAdapter.PhotoItem> items = new ArrayList<UploadPhotosAdapter.PhotoItem>();
                for (int i = 0; i < images.size(); i++) {
                    CompensDetail.CompensPic img = images.get(i);
                    String url = img.getAbbrImgUrl();
                    picturePaths.add(url);
                    abbrUrls.add(url);
                    originalUrls.add(img.getOriginalImgUrl());
                    items.add(new UploadPhotosAdapter.PhotoItem(url, 1));
                }
                setupImageAdapter(items);
            }
        }

        private void requestPageInfo() {
            ApiClient.SINGLETON.getCompensPageInfo(UserSessionManager.getCustomerId(), isReApply ? "2" : "1", compensOrderId,
                    new CompensApplyDetailHandler(this, CompensApplyActivity.this));

        }

        /**
         * Deserializes the response with Gson and also stores the result in pageInfo.
         */
        CompensApplyPageInfo parsePageInfo(JSONObject jsonObject) {
            Gson gson = new Gson();
            pageInfo = gson.fromJson(jsonObject.toString(), CompensApplyPageInfo.class);
            return pageInfo;
        }

        private boolean hasReasons() {
            return pageInfo != null && pageInfo.getReasons() != null && pageInfo.getReasons().size() > 0;
        }

        final void openClaimPage() {
            if (pageInfo != null && !TextUtils.isEmpty(pageInfo.getClaimUrl())) {
                WebViewDownInActivity.start(getContext(), pageInfo.getClaimUrl());
            }
        }

        /**
         * Shown only when reasons exist; the popup matches the anchor's width, and with a
         * background drawable set and focus enabled it can be dismissed by touching outside it.
         */
        protected void showReasonPopup(View dropdown) {
            if (hasReasons()) {
                reasons = pageInfo.getReasons();
                View dialogView = inflate(getContext(), R.layout.dialoglay_select_compens_reason, null);
                ListView listView = (ListView) dialogView.findViewById(R.id.sel_compens_reason_lv);
                listView.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.lv_item_sel_compens_reason,
                        R.id.lv_item_sel_compensreason_tv, reasons));
                listView.setOnItemClickListener(itemClickListener);
                reasonPopup = new PopupWindow(dialogView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                reasonPopup.setOutsideTouchable(true);
                reasonPopup.setTouchable(true);
                reasonPopup.setFocusable(true);
                Drawable d = getResources().getDrawable(R.drawable.shape_comm_titlebar_bg);
                reasonPopup.setBackgroundDrawable(d);
                reasonPopup.setWidth(dropdown.getWidth());
                reasonPopup.setAnimationStyle(R.style.MyCenterPopAnimation);
                reasonPopup.showAsDropDown(dropdown);
            }
        }

        protected void addPicture() {
            // Counts the grid's items, so with 10 photos shown the next pick is refused with a
            // toast and the crop screen is not opened.
            if (picGrid.getCount() >= MAX_PIC_COUNT) {
                ToastUtil.showToastDefault("客官，不能再加啦，最多10张哦！");
            } else {
                openCropActivity();
            }
        }

        private void openCropActivity() {
            Intent intent = new Intent(getContext(), PhotoCropActivity.class);
            activity.startActivityForResult(intent,REQUEST_CROP_IMAGE);
        }

        /**
         * The first pick creates the queue and an empty adapter; path is queued for upload and
         * originalUrl is shown in the grid. abbrUrls and originalUrls are not touched here.
         */
        private void addImage(String path, String originalUrl) {
            //初始化为默认项
            if(picturePaths == null){
                picturePaths = new ArrayList<String>();
                setupImageAdapter(null);
            }
            picturePaths.add(path);
            imageAdapter.addPhoto(new UploadPhotosAdapter.PhotoItem(originalUrl, 0));

        }

        /**
         * Removes the same position from all three lists where it exists, keeping them aligned; a
         * position past the end of picturePaths changes nothing.
         */
        protected void removeImage(int position) {
            if (picturePaths != null && picturePaths.size() >= position + 1) {
                picturePaths.remove(position);
                if(abbrUrls != null && abbrUrls.size() > position){
                    abbrUrls.remove(position);
                }
                if(originalUrls != null && originalUrls.size() > position){
                    originalUrls.remove(position);
                }
            }
        }

        /**
         * A null list becomes an empty one; each call replaces the grid's adapter and registers
         * the delete listener on the new one.
         */
        private void setupImageAdapter(List<UploadPhotosAdapter.PhotoItem> items) {
            List<UploadPhotosAdapter.PhotoItem> photoList = items;
            if (items == null){
                photoList = new ArrayList<UploadPhotosAdapter.PhotoItem>();
            }
            imageAdapter = new UploadPhotosAdapter(getContext(), photoList);
            imageAdapter.setOnPhotoDeletedListener(new CompensApplyPicRemoveListener(this));
            picGrid.setAdapter(imageAdapter);
        }

        /**
         * Rejects an empty explanation, then fewer than 3 queued photos: with 2 photos a toast is
         * shown and nothing uploads. Otherwise a progress dialog opens and the upload chain starts
         * from uploadIndex.
         */
        protected void validateAndUpload() {
            if(TextUtils.isEmpty(reasonExplainEdit.getText().toString())){
                ToastUtil.showToastDefault("赔付原因说明不能为空");
            }else if(picturePaths == null || picturePaths.size() < 3){
                ToastUtil.showToastDefault("至少要上传3张实照！");
            }else{
                progressDialog = DialogUtils.createProgressDialog(CompensApplyActivity.this, "正在上传图片...", false, false);
                uploadNext();
            }
        }

        /**
         * Builds one image per abbrUrls entry, reading originalUrls at the same index, so
         * originalUrls must be at least as long as abbrUrls.
         */
        private void submitApply(){
            String reason = reasonText.getText().toString();
            String description = reasonExplainEdit.getText().toString();
            List<CompensDetail.CompensPic> images = new ArrayList<CompensDetail.CompensPic>();
            for (int i = 0; i < abbrUrls.size(); i++) {
                CompensDetail.CompensPic img = new CompensDetail.CompensPic();
                img.setAbbrImgUrl(abbrUrls.get(i));
                img.setOriginalImgUrl(originalUrls.get(i));
                images.add(img);
            }
            ApiClient.SINGLETON.submitCompensApply(compensOrderId, isReApply ? "2" : "1", reason, description, images, new CompensApplySubmitHandler(this, CompensApplyActivity.this, "正在提交申请..."));
        }

        final void cancelUpload() {
            stopUpload = true;
        }

        /**
         * Walks picturePaths from uploadIndex: with entries [http…, http…, local], indexes 0 and 1
         * are skipped by recursion and index 2 is sent through uploadImage with a handler. Past
         * the last entry the progress dialog is closed and the claim is submitted. A cancel ends
         * the chain at the next skipped entry.
         */
        public void uploadNext() {
            if(allUploaded()){// 全部上传完毕
                progressDialog.cancel();
                submitApply();
            }else{// 有待上传的
                String uploadImg = picturePaths.get(uploadIndex);
                if(uploadImg.startsWith("http")){// 已上传的，无需再操作
                    uploadIndex++;
                    uploadAttempts = 0;
                    // 检查是否已经取消
                    if(!stopUpload){// 不是取消操作
                        uploadNext();
                    }
                }else{
                    ApiClient.SINGLETON.uploadImage(uploadImg, new CompensApplyUploadHandler(this));
                }
            }
        }

        private boolean allUploaded(){
            // A null queue counts as fully uploaded.
            return picturePaths == null || uploadIndex >= picturePaths.size();
        }

        private boolean isExitAllowed() {
            return exitAllowed;
        }

    }

}
