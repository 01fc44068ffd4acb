/*
 * Shows a shop's photos in a swipeable pager with an accordion transition. The shop id comes from
 * the intent. The content view builds the pager and adapter, then asks ApiClient for the photos,
 * and PhotoListResponseHandler receives the result through this view. The current page index is
 * saved across recreation and given back to the pager.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.BussinessPhotoPagerAdapter;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BussinessPhotosActivity extends BaseBackTitleActivity {

    /**
     * Bundle key for the pager page being viewed.
     */
    private static final String STATE_POSITION = "state_position";

    public static final String LOG_TAG = BussinessPhotosActivity.class.getSimpleName();

    private String shopId;
    private int position;

    private PhotosContentView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // shopId is read before super.onCreate, so it is already set if the content view, which
        // loads photos by shopId, is built during that call.
        Intent intent = getIntent();
        shopId = intent.getStringExtra("DETAIL_BUSSINES");
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt(STATE_POSITION);
        }
    }

    /**
     * Hook the base activity uses to build the screen.
     */
    @Override
    protected void setContentView() {
        contentView = new PhotosContentView(this);
        setContentView(contentView);
    }

    @Override
    protected void setTitleViews() {
        title = "商家相册";
    }

    /**
     * Saves the visible page so onCreate can restore it into position.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_POSITION, contentView.photoPager.getCurrentItem());
    }

    /**
     * Clears the image loader's memory cache whenever the screen is no longer visible, which frees
     * the decoded photos.
     */
    @Override
    protected void onStop() {
        ImageLoader.getInstance().clearMemoryCache();
        super.onStop();
    }

    /**
     * Holds the pager and its adapter, plus the empty-state views used when a shop has no photos.
     */
    class PhotosContentView extends FrameLayout {

        private JazzyViewPager photoPager;
        BussinessPhotoPagerAdapter photoAdapter;
        View emptyView;
        TextView emptyTipText;

        public PhotosContentView(Context context) {
            super(context);
            initViews();
            setupPager();
        }

        private void initViews() {
            inflate(getContext(), R.layout.activity_bussiness_photos, this);
            photoPager = (JazzyViewPager) findViewById(R.id.bussiness_photos_viewpager);
            emptyView = findViewById(R.id.comm_nodata_root);
            emptyTipText = (TextView) findViewById(R.id.comm_nodata_tip);
        }

        /**
         * The adapter must be attached before the photo request goes out, so the response has a
         * place to put its results.
         */
        private void setupPager() {
            applyTransition(JazzyViewPager.TransitionEffect.Accordion);
            loadPhotos();
        }

        private void loadPhotos() {
            ApiClient.SINGLETON.getShopPhotos(shopId, new PhotoListResponseHandler(this));
        }

        /**
         * Sets the transition, creates a fresh adapter, attaches it and jumps to the saved page.
         */
        private void applyTransition(JazzyViewPager.TransitionEffect transition) {
            photoPager.setTransitionEffect(transition);
            photoAdapter = new BussinessPhotoPagerAdapter(this.getContext());
            photoPager.setAdapter(photoAdapter);
            photoPager.setCurrentItem(position);
        }
    }
}
