/*
 * Shows the combined search result as three sections: up to three services, three shops and three
 * news items, each with its total count and a "more" control. onCreateView builds the views once,
 * sets the image options and listeners, then starts loadPage(0, ...) from SearchBaseFragment with
 * the host's keyword. showResults fills the three sections from one SearchData. It then tells the
 * host either to switch search type when everything is empty or to hide its hot layer. Item rows
 * carry their model as a view tag, and openBussinessDetail and openNewsDetail open the matching
 * detail screens. clearResults empties the sections; loadPage calls it before page 0 so rows are
 * not added twice.
 */
package com.quameren.emaintain.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.News;
import com.quameren.emaintain.data.model.SearchData;
import com.quameren.emaintain.ui.BussinessDetailActivity;
import com.quameren.emaintain.ui.NewsDetailActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

public class SearchAllFragment extends SearchBaseFragment {
    private View rootView;
    private ScrollView scrollView;
    private View servicesMoreLayer;
    private View shopsMoreLayer;
    private View newsMoreLayer;
    private TextView servicesCount;
    private TextView shopsCount;
    private TextView newsCount;
    private LinearLayout servicesContainer;
    private LinearLayout shopsContainer;
    private LinearLayout newsContainer;
    private DisplayImageOptions imageOptions;
    /**
     * One listener instance serves all three "more" controls.
     */
    private View.OnClickListener moreClickListener = new SearchAllMoreClickListener(this);
    /**
     * Shared by every image load in this fragment.
     */
    private SimpleImageLoadingListener imageLoadingListener = new SearchAllImageLoadingListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view tree and the first search are created only on the first call; later calls
        // return the cached tree with its results.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search_all, container, false);
            scrollView = (ScrollView) rootView.findViewById(R.id.search_list_all_sv);
            servicesMoreLayer = rootView.findViewById(R.id.search_all_services_more_layer);
            shopsMoreLayer = rootView.findViewById(R.id.search_all_shops_more_layer);
            newsMoreLayer = rootView.findViewById(R.id.search_all_news_more_layer);
            servicesCount = (TextView) rootView.findViewById(R.id.search_all_services_count);
            shopsCount = (TextView) rootView.findViewById(R.id.search_all_shops_count);
            newsCount = (TextView) rootView.findViewById(R.id.search_all_news_count);
            servicesContainer = (LinearLayout) rootView.findViewById(R.id.search_all_services);
            shopsContainer = (LinearLayout) rootView.findViewById(R.id.search_all_shops);
            newsContainer = (LinearLayout) rootView.findViewById(R.id.search_all_news);

            setListeners();
            loadPage(0, host.getKeyword());
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void setListeners() {
        // Must run before any row is built, because every displayImage call passes imageOptions.
        // In onCreateView, loadPage comes after this call.
        initImageOptions();
        servicesMoreLayer.setOnClickListener(moreClickListener);
        shopsMoreLayer.setOnClickListener(moreClickListener);
        newsMoreLayer.setOnClickListener(moreClickListener);
    }

    @Override
    public void showResults(SearchData data) {
        scrollView.setVisibility(View.VISIBLE);
        EntityList<Bussiness> services = data.getService_item();
        EntityList<Bussiness> shops = data.getBusiness_item();
        EntityList<News> news = data.getInformation_item();
        // Each fill method returns whether its section got at least one row.
        boolean hasShops = fillShops(shops);
        boolean hasServices = fillServices(services);
        boolean hasNews = fillNews(news);
        // When all three sections are empty, the host is asked to select type 0, this fragment's
        // own search type.
        if (!hasShops && !hasServices && !hasNews) {
            host.selectType(getSearchType());
        } else {
            host.hideHotLayer();
        }
    }

    /**
     * Fills the services section. The count label comes from the server total, not from the number
     * of rows shown. It is "0" for a null section or a blank total.
     */
    private boolean fillServices(EntityList<Bussiness> services) {
        int len = 0;
        String count = "0";
        if (services != null) {
            count = services.getTotalCount();
            count = TextUtils.isEmpty(count) ? "0" : count;
            List<Bussiness> list = services.getItems();
            len = list == null ? 0 : list.size();
            if (len == 0) {
                servicesContainer.setVisibility(View.GONE);
            } else {
                servicesContainer.setVisibility(View.VISIBLE);
            }
            // Rows stop after index 2, so a list of 5 items adds 3 rows while the count label
            // still shows the full total.
            for (int i = 0; i < len; i++) {
                if (i > 2) {
                    break;
                }
                // Rows are appended to the container, and earlier rows stay until clearResults
                // removes them.
                View item = createBussinessItem(list.get(i), false);
                if (item != null) {
                    servicesContainer.addView(item);
                }
            }
        } else {
            // A missing section hides its container and leaves len at 0, so the section counts as
            // empty.
            servicesContainer.setVisibility(View.GONE);
        }
        servicesCount.setText(count);
        return len > 0;
    }

    /**
     * Same logic as fillServices, except rows are built in shop mode without the price block.
     */
    private boolean fillShops(EntityList<Bussiness> shops) {
        int len = 0;
        String count = "0";
        if (shops != null) {
            count = shops.getTotalCount();
            count = TextUtils.isEmpty(count) ? "0" : count;
            List<Bussiness> list = shops.getItems();
            len = list == null ? 0 : list.size();
            if (len == 0) {
                shopsContainer.setVisibility(View.GONE);
            } else {
                shopsContainer.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < len; i++) {
                if (i > 2) {
                    break;
                }
                View item = createBussinessItem(list.get(i), true);
                if (item != null) {
                    shopsContainer.addView(item);
                }
            }
        } else {
            shopsContainer.setVisibility(View.GONE);
        }
        shopsCount.setText(count);
        return len > 0;
    }

    /**
     * Builds one business row; shop rows drop the price block and give the address two lines.
     */
    private View createBussinessItem(Bussiness b, boolean isShop) {
        View root = View.inflate(context, R.layout.lv_item_bussinesslist_4_busslist, null);
        ImageView businessPic = (ImageView) root.findViewById(R.id.busslist_lv_item_pic);
        Button businessDistance = (Button) root.findViewById(R.id.busslist_lv_item_distance);
        TextView businessName = (TextView) root.findViewById(R.id.busslist_lv_item_bussname);
        TextView businessAddress = (TextView) root.findViewById(R.id.busslist_lv_item_adress);
        RatingBar businessRatingbar = (RatingBar) root.findViewById(R.id.busslist_lv_item_ratingbar);
        RelativeLayout priceLayout = (RelativeLayout) root.findViewById(R.id.price_detail_info);
        View medal = root.findViewById(R.id.busslist_lv_item_medal);
        View llsdrz = root.findViewById(R.id.busslist_lv_item__sdrz_shop);
        View llxybz = root.findViewById(R.id.busslist_lv_item__xybz_shop);
        View llxszf = root.findViewById(R.id.busslist_lv_item__xszf_shop);

        if (isShop) {
            priceLayout.setVisibility(View.GONE);
            businessAddress.setSingleLine(false);
            businessAddress.setLines(2);
        }

        businessName.setText(b.getName());
        businessAddress.setText(b.getAddress());
        // The level is halved for the rating bar, so "7" gives 3.5. A non-numeric level makes
        // Float.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(b.getLevel())) {
            businessRatingbar.setRating(Float.valueOf(b.getLevel()) / 2.0f);
        }

        String distance = b.getDistance();
        if (TextUtils.isEmpty(distance)) {
            // A blank distance shows a fixed placeholder text.
            businessDistance.setText("未知");
        } else {
            businessDistance.setText(distance);
        }

        // The medal starts visible and is hidden below only when no badge is shown.
        medal.setVisibility(View.VISIBLE);
        // Only the exact string "1" shows the llxszf badge; null or any other value hides it.
        if ("1".equals(b.getOnlinePayStatus())) {
            llxszf.setVisibility(View.VISIBLE);
        } else {
            llxszf.setVisibility(View.GONE);
        }

        String cooperationStatus = b.getCooperation();
        int status = 0;
        // A null or non-numeric cooperation value falls back to 0.
        try {
            status = Integer.valueOf(cooperationStatus);
        } catch (Exception e) {
        }
        // Example: cooperation "3" shows both llsdrz and llxybz, "2" shows only llsdrz, and "1",
        // "0" or an unparseable value shows neither.
        if (status > 2) {
            llsdrz.setVisibility(View.VISIBLE);
            llxybz.setVisibility(View.VISIBLE);
        } else if (status > 1) {
            llsdrz.setVisibility(View.VISIBLE);
            llxybz.setVisibility(View.GONE);
        } else {
            llsdrz.setVisibility(View.GONE);
            llxybz.setVisibility(View.GONE);
            // With no cooperation badges and no llxszf badge, the medal is hidden as well.
            if (llxszf.getVisibility() == View.GONE) {
                medal.setVisibility(View.GONE);
            }
        }
        // The logo loads asynchronously with the shared options. The default drawable shows while
        // loading, for an empty URI and on failure.
        ImageLoader.getInstance().displayImage(b.getLogo(), businessPic, imageOptions, imageLoadingListener);
        // The business is stored on the row as its tag, so it can be read back from the view.
        root.setTag(b);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Leaves a 20-pixel gap above every row.
        params.setMargins(0, 20, 0, 0);
        root.setLayoutParams(params);
        root.setOnClickListener(new SearchAllBussinessClickListener(this));
        return root;
    }

    /**
     * The business is put into the intent whole under "DETAIL_BUSSINES". The Intent API accepts
     * such an object only if it is Serializable or Parcelable.
     */
    void openBussinessDetail(Bussiness b) {
        Intent target = new Intent(context, BussinessDetailActivity.class);
        target.putExtra("DETAIL_BUSSINES", b);
        startActivity(target);
    }

    /**
     * Same section logic as fillServices, with news rows.
     */
    private boolean fillNews(EntityList<News> news) {
        int len = 0;
        String count = "0";
        if (news != null) {
            count = news.getTotalCount();
            count = TextUtils.isEmpty(count) ? "0" : count;
            List<News> list = news.getItems();
            len = list == null ? 0 : list.size();
            if (len == 0) {
                newsContainer.setVisibility(View.GONE);
            } else {
                newsContainer.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < len; i++) {
                if (i > 2) {
                    break;
                }
                View item = createNewsItem(list.get(i));
                if (item != null) {
                    newsContainer.addView(item);
                }
            }
        } else {
            newsContainer.setVisibility(View.GONE);
        }
        newsCount.setText(count);
        return len > 0;
    }

    /**
     * Builds one news row: the title goes in the message field, the summary in the source field
     * and the creation date in the time field.
     */
    private View createNewsItem(News b) {
        View root = View.inflate(context, R.layout.lv_item_search_news, null);
        ImageView newsPic = (ImageView) root.findViewById(R.id.search_news_img);
        TextView newsMsg = (TextView) root.findViewById(R.id.search_news_msg);
        TextView newsFrom = (TextView) root.findViewById(R.id.search_news_from);
        TextView newsTime = (TextView) root.findViewById(R.id.search_news_time);
        newsFrom.setText(b.getSummary());
        newsMsg.setText(b.getTitle());
        newsTime.setText(b.getCreateDate());

        ImageLoader.getInstance().displayImage(b.getPic(), newsPic, imageOptions, imageLoadingListener);
        root.setTag(b);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 20, 0, 0);
        root.setLayoutParams(params);
        root.setOnClickListener(new SearchAllNewsClickListener(this));
        return root;
    }

    /**
     * Passes the collected flag and the content URL as extras.
     */
    void openNewsDetail(News item) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("hasCollect", item.getIsCollection());
        intent.putExtra("url", item.getContentUrl());
        startActivity(intent);
    }

    private void initImageOptions() {
        // RGB_565 uses 2 bytes per pixel, half of ARGB_8888. Combined with power-of-two
        // subsampling, memory and disk caching, and a 300 ms fade, this applies to every row
        // image.
        imageOptions = new DisplayImageOptions.Builder()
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

    @Override
    public void showError(String msg, int code) {
        // Only hides the results; the section contents stay until clearResults runs.
        scrollView.setVisibility(View.GONE);
    }

    @Override
    public int getSearchType() {
        // Type 0 is sent with every search from this fragment and is also what showResults passes
        // to host.selectType.
        return 0;
    }

    @Override
    public void clearResults() {
        // Removing the rows here keeps repeated searches from stacking old rows, since the fill
        // methods only append.
        scrollView.setVisibility(View.GONE);
        servicesContainer.removeAllViews();
        shopsContainer.removeAllViews();
        newsContainer.removeAllViews();
    }

}
