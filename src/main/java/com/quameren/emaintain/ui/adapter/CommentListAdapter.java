/*
 * Renders a CommentList of Comment items as rows with nickname, time and remark text, and for some
 * comments a rating, service name and up to five thumbnails. The list is replaced as a whole
 * through setComments, and getCount and getComment treat a missing list or item list as empty.
 * Thumbnails load through the Universal Image Loader singleton with one shared set of options, and
 * each carries a tag that CommentPhotoClickListener reads to open the photo dialog at that image.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.Comment;
import com.quameren.emaintain.data.model.CommentList;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class CommentListAdapter extends BaseAdapter {
	Context context;
	private CommentList<Comment> comments;
	private DisplayImageOptions imageOptions;
	/**
	 * One listener instance serves every thumbnail; the clicked view's tag says which image and
	 * which photos to show.
	 */
	private View.OnClickListener photoClickListener = new CommentPhotoClickListener(this);

	public CommentListAdapter(Context context) {
		this.context = context;

		initImageOptions();
	}

	/**
	 * 重写该方法，使得getItem()与项目逻辑相符
	 */
	@Override
	public Object getItem(int position) {
		return getComment(position);
	}

	public void setComments(CommentList<Comment> comments) {
		this.comments = comments;
		notifyDataSetChanged();
	}

	public CommentList<Comment> getComments() {
		return comments;
	}

	/**
	 * Built once in the constructor: the default photo drawable stands in while loading, for an
	 * empty URL and on failure; images are cached in memory and on disk, downsampled by powers of
	 * two, decoded as RGB_565 and faded in over 300 ms.
	 */
	private void initImageOptions() {
		imageOptions = new DisplayImageOptions.Builder() //
				.showStubImage(R.drawable.ic_commentlist_item_photo_def) // 正在加载标志
				.showImageForEmptyUri(R.drawable.ic_commentlist_item_photo_def) // 空url标志
				.showImageOnFail(R.drawable.ic_commentlist_item_photo_def) // 出错或失败标志
				.cacheInMemory() // 缓存
				.cacheOnDisc() //
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2) // 抽样缩放
				.bitmapConfig(Bitmap.Config.RGB_565) // 图片质量
				.displayer(new FadeInBitmapDisplayer(300)) // fade-in animation
				.build();
	}

	@Override
	public int getCount() {
		if (comments != null && comments.getItems() != null) {
			return comments.getItems().size();
		} else {
			return 0;
		}
	}

	/**
	 * Returns null rather than failing when no list has been set, so getItem works before data
	 * arrives.
	 */
	public Comment getComment(int position) {
		if (comments != null && comments.getItems() != null) {
			return comments.getItems().get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.lv_item_comments, null);
			holder = new CommentViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}

		// Reads the item list directly; getView is only asked for positions below getCount, which
		// is zero while the list is missing.
		Comment comment = comments.getItems().get(position);
		// A remark channel of "1" hides rating, service name and photos and shows the type label;
		// any other value, null included, takes the other branch.
		if ("1".equals(comment.getRemarkChannel())) {
			holder.ratingBar.setVisibility(View.GONE);
			holder.serviceNameLayout.setVisibility(View.GONE);
			holder.photoRoot.setVisibility(View.GONE);
			holder.typeView.setVisibility(View.VISIBLE);
		} else {
			// Both branches set every toggled view because a row may be recycled from a comment of
			// the other kind; below, the level is halved for the star bar, so a level of 7 shows
			// 3.5 stars.
			holder.ratingBar.setVisibility(View.VISIBLE);
			holder.serviceNameLayout.setVisibility(View.VISIBLE);
			holder.typeView.setVisibility(View.GONE);

			// 评价分值
			holder.ratingBar.setRating(comment.getLevel() / 2.0F);

			// 商家类型
			holder.serviceNameView.setText(comment.getServiceName());

			if ("1".equals(comment.getRemarkType())) {
				holder.photoRoot.setVisibility(View.VISIBLE);
				// 缩略图
				String[] thumbUrls = comment.getRemarkThumbnails();
				if (thumbUrls != null) {
					// The container is expected to hold five ImageView children; slot i shows
					// thumbnail i, and slots past the array's length are hidden, so with three
					// URLs slots 3 and 4 are gone and URLs past the fifth are never shown.
					for (int i = 0; i < 5; i++) {
						ImageView imageView = (ImageView) holder.photoContainer.getChildAt(i);
						if (i < thumbUrls.length) {
							imageView.setVisibility(View.VISIBLE);
							// The tag pairs the slot index with the URL array from getRemarkImgs,
							// so the dialog opens those images at the same index.
							imageView.setTag(new Object[] { i, comment.getRemarkImgs() });
							imageView.setOnClickListener(photoClickListener);
							ImageLoader.getInstance().displayImage(thumbUrls[i], imageView, imageOptions, null);
						} else {
							imageView.setVisibility(View.GONE);
						}
					}
				}
			} else {
				holder.photoRoot.setVisibility(View.GONE);
			}
		}

		holder.nicNameView.setText(comment.getNicName());
		holder.timeView.setText(comment.getRemarkDate());
		holder.remarkView.setText(comment.getRemarks());

		return convertView;
	}

	private static class CommentViewHolder {
		private TextView nicNameView;
		private TextView typeView;
		private TextView timeView;
		private TextView remarkView;
		private TextView serviceNameView;
		private RatingBar ratingBar;
		private LinearLayout photoContainer;
		private LinearLayout photoRoot;
		private LinearLayout serviceNameLayout;

		public CommentViewHolder(View convertView) {
			nicNameView = (TextView) convertView.findViewById(R.id.bussiness_comment_lv_username);
			typeView = (TextView) convertView.findViewById(R.id.bussiness_comment_lv_type);
			timeView = (TextView) convertView.findViewById(R.id.bussiness_comment_lv_time);
			remarkView = (TextView) convertView.findViewById(R.id.bussiness_comment_lv_remark);

			serviceNameView = (TextView) convertView.findViewById(R.id.bussiness_comment_lv_servname);
			ratingBar = (RatingBar) convertView.findViewById(R.id.bussiness_comment_lv_ratingbar);

			photoContainer = (LinearLayout) convertView.findViewById(R.id.bussiness_comment_lv_photo_container);
			photoRoot = (LinearLayout) convertView.findViewById(R.id.bussiness_comment_lv_photo_root);
			serviceNameLayout = (LinearLayout) convertView.findViewById(R.id.bussiness_comment_lv_servname_lay);
		}
	}
}
