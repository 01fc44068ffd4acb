/*
 * Stand-in for the ImageChooser library (not served by any registry): opens the gallery (type 291)
 * or the camera (type 294) for a result with the type as request code, then copies the chosen
 * image into its folder, makes a small thumbnail and hands both to its listener.
 */
package com.kbeanie.imagechooser.api;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageChooserManager {

    private static final int PICK_PICTURE = 291;
    private static final int CAPTURE_PICTURE = 294;
    private static final int THUMBNAIL_SMALL = 100;

    private final Activity activity;
    private final int type;
    private final File folder;
    private final boolean shouldCreateThumbnails;
    private ImageChooserListener listener;
    private String filePath;

    public ImageChooserManager(Activity activity, int type, String folderName, boolean shouldCreateThumbnails) {
        this.activity = activity;
        this.type = type;
        File base = activity.getExternalFilesDir(null);
        // The folder lies under the app's own external files directory (or internal files),
        // whereas ImageChooser puts its folder on shared external storage.
        this.folder = new File(base != null ? base : activity.getFilesDir(), folderName);
        this.shouldCreateThumbnails = shouldCreateThumbnails;
    }

    public void setImageChooserListener(ImageChooserListener listener) {
        this.listener = listener;
    }

    /** Starts the chooser; returns the path the camera writes to (null for the gallery). */
    public String choose() throws Exception {
        if (listener == null) {
            throw new IllegalArgumentException("ImageChooserListener not set");
        }
        folder.mkdirs();
        Intent intent;
        if (type == CAPTURE_PICTURE) {
            filePath = new File(folder, System.currentTimeMillis() + ".jpg").getAbsolutePath();
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filePath)));
        } else if (type == PICK_PICTURE) {
            filePath = null;
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            throw new IllegalArgumentException("Cannot choose an image of type " + type);
        }
        activity.startActivityForResult(intent, type);
        return filePath;
    }

    /** Gives back the camera's path after the activity was recreated. */
    public void reinitialize(String path) {
        filePath = path;
    }

    /** Takes in the chooser's result on a worker thread. */
    public void submit(final int requestCode, final Intent data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String original = requestCode == CAPTURE_PICTURE ? filePath : copy(data == null ? null : data.getData());
                    if (original == null || !new File(original).exists()) {
                        listener.onError("No image chosen");
                        return;
                    }
                    String thumb = shouldCreateThumbnails ? thumbnail(original) : original;
                    listener.onImageChosen(new ChosenImage(original, thumb));
                } catch (Exception e) {
                    listener.onError(e.getMessage());
                }
            }
        }).start();
    }

    private String copy(Uri uri) throws Exception {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        folder.mkdirs();
        File out = new File(folder, System.currentTimeMillis() + ".jpg");
        InputStream in = activity.getContentResolver().openInputStream(uri);
        OutputStream os = new FileOutputStream(out);
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0;) {
                os.write(buf, 0, n);
            }
        } finally {
            in.close();
            os.close();
        }
        return out.getAbsolutePath();
    }

    private String thumbnail(String original) throws Exception {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(original, opts);
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = Math.max(1, Math.max(opts.outWidth, opts.outHeight) / THUMBNAIL_SMALL);
        Bitmap bitmap = BitmapFactory.decodeFile(original, opts);
        if (bitmap == null) {
            throw new IllegalArgumentException("Not an image: " + original);
        }
        File out = new File(original.replaceFirst("(\\.[^./]*)?$", "_thumbnail_small.jpg"));
        OutputStream os = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        } finally {
            os.close();
        }
        return out.getAbsolutePath();
    }
}
