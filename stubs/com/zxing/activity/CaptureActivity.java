/*
 * Stand-in for the scan screen of the zxing CaptureActivity library (not served by any registry;
 * there is no camera here): an image handed to it as the intent's data is decoded with the served
 * zxing core and the text goes back under "result" with RESULT_OK; without an image it shows an
 * empty viewfinder and goes back with no result.
 */
package com.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The code is read from an image named by the intent's data, while the library's screen
        // opens the camera and scans its preview.
        String text = decode(getIntent().getData());
        if (text != null) {
            setResult(RESULT_OK, new Intent().putExtra("result", text));
            finish();
            return;
        }
        setResult(RESULT_CANCELED);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(0xFF000000);
        View frame = new View(this);
        frame.setBackgroundColor(0xFF3A3A3A);
        int side = (int) (220 * getResources().getDisplayMetrics().density);
        root.addView(frame, new LinearLayout.LayoutParams(side, side));
        TextView hint = new TextView(this);
        hint.setTextColor(0xFFFFFFFF);
        hint.setText("将二维码/条码放入框内");
        root.addView(hint);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(back);
        setContentView(root);
    }

    private String decode(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            if (bitmap == null) {
                return null;
            }
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))))
                    .getText();
        } catch (Exception e) {
            return null;
        }
    }
}
