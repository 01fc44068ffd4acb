/*
 * Shows one driver's profile, taken from a serialized Driver extra, and requests further detail
 * for that driver's ucode. onCreate runs readIntent, findViews, setupViews and loadData in that
 * order. The driver and ucode must exist before the views are bound and the request is sent, and
 * the comment adapter is attached before the request goes out. The title button opens the price
 * table, and the order button and photo loading use listener objects created at construction.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.Driver;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.CommentAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import me.maxwin.view.XListView;

public class DriverDetailActivity extends BaseBackTitleActivity {

	public static final String EXTRA_DRIVER = "driver";
    private ImageView photoView;
    private TextView nameView;
    private TextView goodRateView;
    private TextView birthPlaceView;
    private TextView timesView;
    private TextView agesView;
    private TextView licenceView;
    private TextView orderButton;
    private RatingBar ratingBar;
    XListView commentList;

    private Driver driver;
    String ucode;
    private DisplayImageOptions displayOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent();
        findViews();
        setupViews();
        loadData();
    }

    private void findViews() {
        photoView = (ImageView) findViewById(R.id.driver_photo);
        nameView = (TextView) findViewById(R.id.driver_name);
        goodRateView = (TextView) findViewById(R.id.driver_good_rate);
        birthPlaceView = (TextView) findViewById(R.id.driver_birth_place);
        timesView = (TextView) findViewById(R.id.driver_times);
        agesView = (TextView) findViewById(R.id.drive_ages);
        licenceView = (TextView) findViewById(R.id.drive_licence);
        orderButton = (TextView) findViewById(R.id.driver_order);
        ratingBar = (RatingBar) findViewById(R.id.driver_star);
        commentList = (XListView) findViewById(R.id.driver_comments);
        noDataView = findViewById(R.id.no_data);
    }

    private void setupViews() {
        // Display options are built before bindData because displayImage reads them for the driver
        // photo.
        initDisplayOptions();
        orderButton.setOnClickListener(orderClickListener);
        bindData();
        commentList.a(false, false);
        commentList.a(false);
        adapter = new CommentAdapter(getBaseContext());
        commentList.setAdapter(adapter);
    }

    private void bindData() {

        // A null driver leaves every view as the layout defines it.
        if (driver != null) {
            ImageLoader.getInstance().displayImage(driver.getPic(), photoView, displayOptions, imageListener);
            nameView.setText(driver.getName());
            // Each value is shown after a label prefix and, where one applies, with a unit: a good
            // rate of 98 gets a "%" suffix, and the driving years get a year suffix.
            goodRateView.setText("好评：" + driver.getGoodrate() + "%");
            birthPlaceView.setText("籍贯：" + driver.getJiguan());
            timesView.setText("代驾次数：" + driver.getCishu());
            agesView.setText("驾龄：" + driver.getJialin() + "年");
            licenceView.setText("驾驶证：" + driver.getIdcode());
            // The star rating arrives as a string. If Float.valueOf fails, for example on null or
            // non-numeric text, the exception is ignored and the bar keeps its current rating.
            try {
                ratingBar.setRating(Float.valueOf(driver.getXinji()));
            } catch (Exception e) {
                //do nothing
            }

        }
    }

    private void readIntent() {
        driver = (Driver) getIntent().getSerializableExtra(EXTRA_DRIVER);
        // ucode is copied out because loadData sends only this code, not the whole Driver.
        ucode = driver.getUcode();
    }

    private void initDisplayOptions() {
        // The same loading placeholder is used while loading, for an empty URI and on failure. The
        // photo is cached in memory and on disc, decoded at a power-of-two reduced size as RGB_565
        // and faded in over 300 ms.
        displayOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.ic_lv_item_loading_default)
                .showImageForEmptyUri(R.drawable.ic_lv_item_loading_default)
                .showImageOnFail(R.drawable.ic_lv_item_loading_default)
                .cacheInMemory()
                .cacheOnDisc()
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }


    private void loadData() {
        ApiClient.SINGLETON.getDriverDetail(ucode,
                new DriverDetailHandler(this, this));
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_driver_details);
    }

    @Override
    protected void setTitleViews() {
        title = "司机详情";
        titleRightBtn.setText("价格表");
        titleRightBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onTitleRightBtnClick() {
        startActivity(new Intent(this, DriverPriceActivity.class));
    }

    /**
     * These listeners are field initializers, so they exist before onCreate runs and are ready
     * when setupViews and bindData hand them out.
     */
    private View.OnClickListener orderClickListener = new DriverDetailClickListener(
            this);
    private SimpleImageLoadingListener imageListener = new DriverDetailImageListener(
            this);
    View noDataView;
    CommentAdapter adapter;

}
