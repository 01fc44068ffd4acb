/*
 * Shows a news article's pictures in a swipeable pager of zoomable PhotoViews, loaded through
 * ImageLoader with displayOptions. onCreate reads the NewsPicWithShareInfo extra for the news id,
 * comment count, start index and picture count, then opens the pager at that index. Each onResume
 * requests the article's comments into commentCallback. Clicks, page changes and save results go
 * to the NewsPicClickListener, NewsPicPageChangeListener and NewsPicHandler objects, each built
 * with this activity. SaveImageTask downloads and saves the picture on the current page.
 */
package com.quameren.emaintain.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.ImagesArrayBean;
import com.quameren.emaintain.data.model.NewsComment;
import com.quameren.emaintain.data.model.NewsPicInfoBean;
import com.quameren.emaintain.data.model.NewsPicWithShareInfo;
import com.quameren.emaintain.data.model.ShareInfoBean;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.widget2.HackyViewPager;
import com.quameren.emaintain.ui.dialog.CommentPublishDialog;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.utils.BitmapUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class NewsPicActivity extends BaseActivityManager {

	/**
	 * Intent extra key under which the caller passes the serialized NewsPicWithShareInfo read in
	 * onCreate.
	 */
	public static final String EXTRA_NEWS_PIC_INFO = "NEWSPICWITHSHAREINFO";
	NewsPicWithShareInfo newsPicWithShareInfo;
	ShareInfoBean shareInfo;
	NewsPicInfoBean newsPicInfo;
	DisplayImageOptions displayOptions;

	private ImageView leftPicView;
	private ImageView rightPicView;
	private ImageView savePicView;
	private ImageView gotoCommentPicView;
	private HackyViewPager viewPager;

	TextView indexText;
	private TextView totalNumText;
	TextView commentNumText;

	private LinearLayout writeCommentLayout;
	private LinearLayout gotoCommentLayout;

	/**
	 * These four start as empty strings and are filled from the extra in onCreate; totalPics stays
	 * empty when there is no image list, so the total label is then blank.
	 */
	String newsId = "";
	String evaluateNum = "";
	String index = "";
	String totalPics = "";

	// 文章的评论内容
	EntityList<NewsComment> comments;

	private List<View> views = null;

	private BaseHttpHandler commentCallback = new NewsPicResponseHandler(this);

	/**
	 * 初始化View对象
	 */
	private void initViews() {

		leftPicView = (ImageView) findViewById(R.id.newspic_left_pic);
		rightPicView = (ImageView) findViewById(R.id.newspic_right_pic);
		savePicView = (ImageView) findViewById(R.id.newspic_save_pic);
		gotoCommentPicView = (ImageView) findViewById(R.id.iv_goto_comment);
		viewPager = (HackyViewPager) findViewById(R.id.view_pager);
		indexText = (TextView) findViewById(R.id.index);
		totalNumText = (TextView) findViewById(R.id.totalNum);
		commentNumText = (TextView) findViewById(R.id.commentNum);
		writeCommentLayout = (LinearLayout) findViewById(R.id.write_comment);
		gotoCommentLayout = (LinearLayout) findViewById(R.id.goto_comment);

		// clickListener is declared further down, but field initializers all run at construction,
		// before onCreate calls this method, so it is already set here.
		leftPicView.setOnClickListener(clickListener);
		rightPicView.setOnClickListener(clickListener);
		savePicView.setOnClickListener(clickListener);
		writeCommentLayout.setOnClickListener(clickListener);
		gotoCommentLayout.setOnClickListener(clickListener);
		commentNumText.setOnClickListener(clickListener);
		gotoCommentPicView.setOnClickListener(clickListener);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// instantiateItem reads these options, so they are built before the adapter is attached;
		// one loading drawable covers waiting, an empty URL and failure alike.
		displayOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.newspic_loading) // 设置图片下载期间显示的图片
		.showImageForEmptyUri(R.drawable.newspic_loading) // 设置图片Uri为空或是错误的时候显示的图片
		.showImageOnFail(R.drawable.newspic_loading) // 设置图片加载或解码过程中发生错误显示的图片
		.cacheInMemory() // 设置下载的图片是否缓存在内存中
		.cacheOnDisc() // 设置下载的图片是否缓存在SD卡中
		.build();
		
		setContentView(R.layout.activity_news_pic);
		initViews();

		// A missing extra, share info or picture info leaves the matching fields at their empty
		// defaults.
		newsPicWithShareInfo = (NewsPicWithShareInfo) this.getIntent()
				.getSerializableExtra(EXTRA_NEWS_PIC_INFO);

		if (newsPicWithShareInfo != null) {
			shareInfo = newsPicWithShareInfo.getShareInfo();
			newsPicInfo = newsPicWithShareInfo.getNewsPicInfo();

			if (shareInfo != null) {
				newsId = shareInfo.getNewId();
				evaluateNum = shareInfo.getEvaluateNum();
			}

			if (newsPicInfo != null) {
				index = newsPicInfo.getIndex();
				if (newsPicInfo.getImagesArray() != null) {
					totalPics = String.valueOf(newsPicInfo.getImagesArray()
							.size());
				}
			}
		}

		// The index arrives as a zero-based string and a blank one becomes "0"; it is shown
		// one-based and used as the start page, e.g. "2" shows "3" and opens page 2.
		if (isEmptyString(index)) {
			index = "0";
		}

		totalNumText.setText(totalPics);
		indexText.setText(String.valueOf(Integer.valueOf(index) + 1));
		commentNumText.setText(evaluateNum);

		MyViewPagerAdapter adapter = new MyViewPagerAdapter();

		viewPager.setAdapter(adapter);
		viewPager
				.addOnPageChangeListener(new NewsPicPageChangeListener(this));

		viewPager.setCurrentItem(Integer.valueOf(index));
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so comments are requested again each time the screen returns;
		// customer id "0" and page size "15" are fixed.
		String customerId = "0";
		String pageSize = "15";
		ApiClient.SINGLETON.getNewsComments(newsId, customerId, pageSize,
				commentCallback);
	}

	/**
	 * 使评论数量加1
	 */
	public void increaseCommentNum() {
		// Takes the count from the label's text rather than a stored number, adds one, and writes
		// it back to evaluateNum and the label, e.g. "7" becomes "8".
		int commentNum = Integer
				.valueOf(commentNumText.getText().toString());
		commentNum += 1;
		evaluateNum = String.valueOf(commentNum);
		commentNumText.setText(evaluateNum);
	}
	
	/**
	 * 显示文章评论对话框
	 */
	final void showShareDialog() {
		// Opens an anonymous comment editor aimed at this article's newsId, wrapped in a side
		// dialog pinned to the bottom.
		CommentPublishDialog dialog = new CommentPublishDialog(NewsPicActivity.this);
		dialog.setAnonymous(true);

		// 绑定回复目标的  id
		dialog.setReplyTargetId(newsId);
		
		CommonDialog commonDialog = DialogUtils.createSideDialog(
				NewsPicActivity.this, dialog);
		commonDialog.setGravity(Gravity.BOTTOM);
		commonDialog.show();
	}

	/**
	 * 图片滑动页卡
	 * 
	 *
	 */
	public class MyViewPagerAdapter extends PagerAdapter {

		/**
		 * A missing or empty image list gives zero pages.
		 */
		public int getCount() {
			return newsPicInfo.getImagesArray()!=null && newsPicInfo.getImagesArray().size()>0?newsPicInfo.getImagesArray().size():0;
		}

		/**
		 * instantiateItem returns the PhotoView itself as the page key, so an identity check
		 * matches page and key.
		 */
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		/**
		 * Each page is a new PhotoView filling the pager; ImageLoader fetches the image from the
		 * URL at the same position in the list.
		 */
		public Object instantiateItem(ViewGroup container, int position) {
			PhotoView photoView = new PhotoView(container.getContext());
			container.addView(photoView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			String imgurl = ((ImagesArrayBean) newsPicInfo.getImagesArray().get(position))
					.getImgUrl();

			ImageLoader.getInstance().displayImage(imgurl, photoView,
					displayOptions);

			photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			return photoView;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged, so
			// all pages are rebuilt instead of reused.
			return POSITION_NONE;
		}
	}
	
	public static boolean isEmptyString(String s) {
		// True for null or for a string that is empty after trimming, e.g. "  ".
		return s == null || "".equals(s.trim()) || s.trim().length() == 0;
	}

	/**
	 * 保存图片的内部类
	 *
	 */
	public class SaveImageTask extends AsyncTask<Object, Void, Object> {
		private static final String HTTP_TAG = "HTTP_TASK";

		/**
		 * 获取图片的url
		 */
		String imgUrl = ((ImagesArrayBean) newsPicInfo.getImagesArray()
				.get(viewPager.getCurrentItem())).getImgUrl();

		@Override
		protected Object doInBackground(Object... params) {
			// Runs off the UI thread; the bitmap, or null, then reaches onPostExecute on the UI
			// thread.
			return downloadBitmap();
		}

		@Override
		protected void onPostExecute(Object result) {
			saveBitmap((Bitmap) result);

		}

		@Override
		protected void onPreExecute() {
			ToastUtil.showToastDefault("正在保存图片...");
		}

		protected Bitmap downloadBitmap(String... url) {

			// Ignores its arguments and downloads imgUrl.
			return BitmapUtils.download(imgUrl);

		}

		/**
		 * 保存图片
		 * @param bitmap
		 */
		protected void saveBitmap(Bitmap bitmap) {
			// Reports through handler with what codes: 2 when no bitmap was downloaded, 0 when
			// saving failed, 1 when saving succeeded.
			if (bitmap == null) {
				Message msg = handler.obtainMessage();
				msg.what = 2;
				handler.sendMessage(msg);
			} else {
				if (!BitmapUtils.save(getApplicationContext(), bitmap)) {
					Message msg = handler.obtainMessage();
					msg.what = 0;
					handler.sendMessage(msg);
				} else {
					Message msg = handler.obtainMessage();
					msg.what = 1;
					handler.sendMessage(msg);
				}

			}
		}
	}
	
	/**
	 * 按钮的点击监听器
	 */
	View.OnClickListener clickListener = new NewsPicClickListener(this);

	/**
	 * 自定义的Handler
	 */
	Handler handler = new NewsPicHandler(this);

}
