/*
 * Shows photos chosen for upload, each with a delete button and a status marker. Photos are
 * PhotoItem path and status pairs in a caller's list held by reference; addPhoto, removePhoto and
 * setPhotoStatus change it and redraw. A delete click passes through UploadPhotoClickListener and
 * a confirm dialog to UploadPhotoDeleteCallback, which calls removePhoto and then
 * onPhotoDeletedListener. Images load through the Universal Image Loader singleton with one shared
 * set of options.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.quameren.emaintain.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

public class UploadPhotosAdapter extends BaseAdapter {

	Context context;
	private List<PhotoItem> photos;
	private View.OnClickListener photoClickListener = new UploadPhotoClickListener(this);
	private DisplayImageOptions imageOptions;
	/**
	 * Package-visible so UploadPhotoDeleteCallback can call it after a confirmed delete; null
	 * means no one is told.
	 */
	OnPhotoDeletedListener onPhotoDeletedListener;

	public UploadPhotosAdapter(Context context, List<PhotoItem> photos) {
		this.context = context;
		this.photos = photos;

		initImageOptions();
	}

	/**
	 * 重写该方法，使得getItem()与项目逻辑相符
	 */
	@Override
	public Object getItem(int position) {
		return getPhoto(position);
	}

	public void setPhotos(List<PhotoItem> photos) {
		this.photos = photos;
		notifyDataSetChanged();
	}

	public List<PhotoItem> getPhotos() {
		return photos;
	}

	/**
	 * The mutators need a non-null list, unlike getCount and getPhoto, which treat null as empty.
	 */
	public void addPhoto(PhotoItem photo) {
		photos.add(photo);
		notifyDataSetChanged();
	}

	/**
	 * Reached from the confirm dialog with the tagged position; the int argument selects removal
	 * by index, not by object.
	 */
	final void removePhoto(int position) {
		photos.remove(position);
		notifyDataSetChanged();
	}

	public void setPhotoStatus(int position, int newStatus) {
		photos.get(position).status = newStatus;
		notifyDataSetChanged();
	}

	public void refresh() {
		notifyDataSetChanged();
	}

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
		return photos == null ? 0 : photos.size();
	}

	public PhotoItem getPhoto(int position) {
		return photos == null ? null : photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.gv_item_compensapply_uploadphotos, null);
			holder = new PhotoViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (PhotoViewHolder) convertView.getTag();
		}

		PhotoItem photo = photos.get(position);

		if (photo.path.startsWith("http")) {
			ImageLoader.getInstance().displayImage(photo.path, holder.photoView, imageOptions, null);
		} else {
			ImageLoader.getInstance().displayImage("file:///" + photo.path, holder.photoView, imageOptions, null);
		}
		
		// Refreshed on every bind because recycled views keep old tags; the one shared listener
		// reads it.
		holder.deleteView.setTag(position);
		holder.deleteView.setOnClickListener(photoClickListener);

		// Only a status of 1 shows the marker; any other value hides it.
		holder.statusView.setVisibility(photo.status == 1 ? View.VISIBLE : View.GONE);

		return convertView;
	}

	public void setOnPhotoDeletedListener(OnPhotoDeletedListener listener) {
		this.onPhotoDeletedListener = listener;
	}

	private static class PhotoViewHolder {
		private ImageView photoView;
		private ImageView deleteView;
		private ImageView statusView;

		public PhotoViewHolder(View convertView) {
			photoView = (ImageView) convertView.findViewById(R.id.compens_uploadpic_pic);
			deleteView = (ImageView) convertView.findViewById(R.id.compens_uploadpic_del);
			statusView = (ImageView) convertView.findViewById(R.id.compens_uploadpic_uploadstatus);
		}
	}

	/**
	 * The adapter reads and writes these private fields directly, as Java allows for a nested
	 * class; outside this file, status changes only through setPhotoStatus.
	 */
	public static class PhotoItem {
		private String path;
		private int status;

		public PhotoItem(String path, int status) {
			this.path = path;
			this.status = status;
		}
	}

	public static interface OnPhotoDeletedListener {
		void onPhotoDeleted(int position);
	}
}
