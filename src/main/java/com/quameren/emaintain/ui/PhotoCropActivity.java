/*
 * Lets the user take or pick a photo, shows it in a crop view with rotate, confirm and cancel
 * buttons, and saves the cropped bitmap under CROPPER_DIR. Startup opens a bottom-anchored chooser
 * dialog; pickPhoto or capturePhoto records chooserType, builds an ImageChooserManager and
 * launches it, and the activity result is submitted to that manager, which reports back through
 * onImageChosen or onError. chooserType and mediaPath survive recreation through the saved
 * instance state, so the manager can be rebuilt before a late result is submitted. Decoded bitmaps
 * reach the crop view through runnables run on the UI thread, and saving runs on a separate
 * thread.
 */
package com.quameren.emaintain.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.AppConstants;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogHolderView;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.utils.BitmapUtils;
import com.quameren.emaintain.utils.DeviceUtils;
import com.quameren.emaintain.utils.FileUtils;
import com.quameren.emaintain.utils.LogUtil;
import com.edmodo.cropper.CropImageView;
import com.kbeanie.imagechooser.api.ChosenImage;
import com.kbeanie.imagechooser.api.ImageChooserListener;
import com.kbeanie.imagechooser.api.ImageChooserManager;

public class PhotoCropActivity extends BaseActivityManager implements ImageChooserListener {
    
    public static final String TAG = PhotoCropActivity.class.getSimpleName();
    public static final String CROP_IMG_PATH_KEY = "crop_img_path";
    public static final String CROP_IMG_PATH_THUMB_KEY = "crop_img_path_thumb";
    public static final String CROPPER_DIR = AppConstants.APP_DIR + "/Cropper/";
    public final static String PNG_SUFFIX = ".png";

    private ProgressDialog loadingDialog;
    private CommonDialog chooseDialog;

    private ImageChooserManager chooserManager;
    /**
     * Chooser type given to ImageChooserManager; pickPhoto sets 291 and capturePhoto sets 294, the
     * same two request codes onActivityResult accepts, and it is saved across recreation.
     */
    private int chooserType;
    /**
     * Path returned by choose(); kept and saved so a rebuilt manager can be reinitialized with it.
     */
    private String mediaPath;
    
    boolean menuKeyPressed;
    CropImageView cropImageView;
    
    private ImageView leftRotateBtn;
    private ImageView rightRotateBtn;
    private ImageView okBtn;
    private ImageView cancelBtn;
    private View operateLayout;
    
    /**
     * Small thumbnail path of the last chosen image, recorded in onImageChosen together with
     * imageChosen.
     */
    String thumbnailPath;
    boolean imageChosen;
    private View.OnClickListener clickListener = new PhotoCropClickListener(this);

    private static final int JPEG_QUALITY = 90;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_photo);
        cropImageView = (CropImageView) findViewById(R.id.crop_photo_cropimageview);
        leftRotateBtn = (ImageView) findViewById(R.id.crop_photo_left_rotate);
        rightRotateBtn = (ImageView) findViewById(R.id.crop_photo_right_rotate);
        okBtn = (ImageView) findViewById(R.id.crop_photo_ok);
        cancelBtn = (ImageView) findViewById(R.id.crop_photo_cancel);
        operateLayout = findViewById(R.id.crop_photo_operatelay);
        
        cropImageView.setOnClickListener(clickListener);
        leftRotateBtn.setOnClickListener(clickListener);
        rightRotateBtn.setOnClickListener(clickListener);
        okBtn.setOnClickListener(clickListener);
        cancelBtn.setOnClickListener(clickListener);
        
        // Opens the source chooser at once, so the screen starts by asking for a photo.
        toggleChooseDialog();
    }
    
    @Override
    public void finish() {
        // Detaches the bitmap from the crop view before the activity closes.
        cropImageView.setImageBitmap(null);
        super.finish();
    }

    public void saveCroppedImage() {
        // Takes the crop view's current selection; the bitmap and a progress dialog are handed to
        // PhotoCropSaveThread, which runs off the UI thread.
        Bitmap croppedBitmap = cropImageView.getCroppedImage();
        FileUtils.createDirs(CROPPER_DIR);
        ProgressDialog dialog = DialogUtils.createSimpleProgressDialog(this, "照片处理中...");
        new PhotoCropSaveThread(this, croppedBitmap, dialog).start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                toggleChooseDialog();
                menuKeyPressed = true;
                break;
        }
        // Menu toggles the chooser and still falls through to default key handling; other keys go
        // straight to the default.
        return super.onKeyDown(keyCode, event);
    }

    final void toggleChooseDialog() {
        // The dialog is created once and reused; later calls only flip it between showing and
        // dismissed.
        if (chooseDialog == null) {
            chooseDialog = DialogUtils.createSideDialog(this, new PhotoSelectDialog(this));
            chooseDialog.setOnKeyListener(new PhotoCropKeyListener(this));
            chooseDialog.setGravity(Gravity.BOTTOM);
        }
        if (chooseDialog.isShowing()) {
            chooseDialog.dismiss();
        } else {
            chooseDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for one of the two chooser request codes is submitted; a cancel
        // or any other code toggles the chooser again (reopening it if it was dismissed) and hides
        // the loading dialog.
        if (resultCode == RESULT_OK
                && (requestCode == 291 || requestCode == 294)) {
            // The manager is null when the activity was recreated while the camera or gallery was
            // open; it is rebuilt from the restored chooserType and mediaPath.
            if (chooserManager == null) {
                initChooserManager();
            }
            chooserManager.submit(requestCode, data);
        } else {
            toggleChooseDialog();
            hideLoadingDialog();
        }
    }

    private void initChooserManager() {
        // Uses the stored chooserType rather than a fixed one, so the rebuilt manager matches
        // whichever source was launched.
        chooserManager = new ImageChooserManager(this, chooserType, "myfolder", true);
        chooserManager.setImageChooserListener(this);
        chooserManager.reinitialize(mediaPath);
    }

    /**
     * Bottom dialog content with capture, pick and cancel buttons, all routed to one
     * PhotoPickClickListener that reaches the activity through owner.
     */
    class PhotoSelectDialog extends DialogHolderView {
        final PhotoCropActivity owner = PhotoCropActivity.this;
        private TextView captureBtn;
        private TextView pickBtn;
        private TextView cancelBtn;
        private OnClickListener clickListener = new PhotoPickClickListener(this);

        public PhotoSelectDialog(Context context) {
            super(context);
            initViews();
        }

        private void initViews() {
            View.inflate(getContext(), R.layout.dialoglay_select_photo, this);
            captureBtn = (TextView) findViewById(R.id.serv_commt_publish_capture_photo);
            pickBtn = (TextView) findViewById(R.id.serv_commt_publish_pick_photo);
            cancelBtn = (TextView) findViewById(R.id.serv_commt_publish_cancel);
            captureBtn.setOnClickListener(clickListener);
            pickBtn.setOnClickListener(clickListener);
            cancelBtn.setOnClickListener(clickListener);
        }
    }

    /**
     * A fresh manager is built on every call; the loading dialog is shown before choose() and is
     * hidden in onActivityResult when no image result is submitted.
     */
    final void pickPhoto() {
        chooserType = 291;
        chooserManager = new ImageChooserManager(this, 291, "myfolder", true);
        chooserManager.setImageChooserListener(this);
        try {
            showLoadingDialog();
            mediaPath = chooserManager.choose();
        } catch (IllegalArgumentException iae) {
            LogUtil.error(TAG, iae);
        } catch (Exception e) {
            LogUtil.error(TAG, e);
        }
    }

    /**
     * Same flow as pickPhoto with the other chooser type.
     */
    final void capturePhoto() {
        chooserType = 294;
        chooserManager = new ImageChooserManager(this, 294, "myfolder", true);
        chooserManager.setImageChooserListener(this);
        try {
            showLoadingDialog();
            mediaPath = chooserManager.choose();
        } catch (IllegalArgumentException iae) {
            LogUtil.error(TAG, iae);
        } catch (Exception e) {
            LogUtil.error(TAG, e);
        }
    }

    @Override
    public void onImageChosen(ChosenImage image) {
        int[] targetSize = getTargetImageSize();
        LogUtil.info(TAG, "=====w:" + targetSize[0] + ",  =====h:" + targetSize[1]);
        imageChosen = true;
        thumbnailPath = image.getFileThumbnailSmall();
        Bitmap scaledBitmap = BitmapUtils.decodeSampledFile(image.getFilePathOriginal(), targetSize[0], targetSize[1]);
        runOnUiThread(new CropImageUpdater(this, scaledBitmap));
    }

    /**
     * Makes the operation bar visible and plays the page_anima_down_in animation shortened to 200
     * ms.
     */
    final void showOperateLayer() {
        operateLayout.setVisibility(View.VISIBLE);
        Animation downIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.page_anima_down_in);
        downIn.setDuration(200);
        operateLayout.setAnimation(downIn);
    }

    /**
     * Maps screen width to a portrait target size in width bands; a 720-pixel-wide screen falls in
     * 600–960 and gets 720x1280. Every branch overwrites the initial 480x320, and a width of 0 or
     * less, like one above 960, lands in the last branch, 1080x1920.
     */
    private int[] getTargetImageSize() {
        int width = 480;
        int height = 320;
        int screenWidth = DeviceUtils.getScreenWidth(getBaseContext());
        if (screenWidth > 0 && screenWidth <= 240) {
            width = 240;
            height = 320;
        } else if (screenWidth > 240 && screenWidth <= 360) {
            width = 320;
            height = 480;
        } else if (screenWidth > 360 && screenWidth <= 600) {
            width = 480;
            height = 800;
        } else if (screenWidth > 600 && screenWidth <= 960) {
            width = 720;
            height = 1280;
        } else {
            width = 1080;
            height = 1920;
        }
        return new int[] { width, height };
    }

    public void hideLoadingDialog() {
        // not created yet when a result arrives after the activity was recreated
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    public void showLoadingDialog() {
        // Creates the dialog on first use; only an existing dialog that is hidden is shown again
        // here.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createSimpleProgressDialog(this, "获取照片中...");
        } else if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onError(String reason) {
        // The failure reason is handled by CropErrorRunnable on the UI thread.
        runOnUiThread(new CropErrorRunnable(this, reason));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved so onActivityResult can rebuild the chooser manager if the activity is recreated
        // while the camera or gallery is open.
        outState.putInt("chooser_type", chooserType);
        outState.putString("media_path", mediaPath);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restores only keys that were saved; without them the fields keep their defaults, 0 and
        // null.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("chooser_type")) {
                chooserType = savedInstanceState.getInt("chooser_type");
            }
            if (savedInstanceState.containsKey("media_path")) {
                mediaPath = savedInstanceState.getString("media_path");
            }
        }
        super.onRestoreInstanceState(savedInstanceState);
    }
}
