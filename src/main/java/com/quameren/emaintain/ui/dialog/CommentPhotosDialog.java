/*
 * Pages through comment photos in a ViewPager with a RadioGroup of pointer buttons. The
 * constructor inflates the layout and wires the pager, its adapter, the page-change listener and
 * the close listener. showPhotos then adds one pointer per photo, passes the photos to the adapter
 * and moves to the starting page. selectPointer is package-private and checks the pointer at a
 * given position.
 */
package com.quameren.emaintain.ui.dialog;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.adapter.CommentPhotosAdapter;

public class CommentPhotosDialog extends DialogHolderView {

	public CommentPhotosDialog(Context context) {
		super(context);
		initViews();
		bindListeners();
	}
	
	/**
	 * Calls the one-argument constructor first, so the views and adapter exist before showPhotos
	 * uses them.
	 */
	public CommentPhotosDialog(Context context,String[] photos,int currentIndex) {
		this(context);
		showPhotos(photos,currentIndex);
	}	
	
	private void initViews(){
		View.inflate(getContext(), R.layout.dialoglay_comment_photos, this);
		photoPager = (ViewPager) findViewById(R.id.comment_photos_viewpager);
		closeButton = (ImageView) findViewById(R.id.comment_photos_close);
		pointerGroup = (RadioGroup) findViewById(R.id.comment_photos_pointer_group);
	}

	private void bindListeners(){
		photoPager.setOnPageChangeListener(pageChangeListener);
		photosAdapter = new CommentPhotosAdapter(getContext());
		photoPager.setAdapter(photosAdapter);
		closeButton.setOnClickListener(new CommentPhotosCloseListener(this));
	}
	
	private ViewPager photoPager;
	private ImageView closeButton;
	private RadioGroup pointerGroup;
	private CommentPhotosAdapter photosAdapter;
	private ViewPager.OnPageChangeListener pageChangeListener = new CommentPhotosPageChangeListener(this);
	
	String[] photoUrls;

	/**
	 * photos must be non-null and currentIndex below photos.length, because selectPointer reads
	 * the pointer child at that index; e.g. three photos with index 1 add three pointers and check
	 * the second.
	 */
	public void showPhotos(String[] photos,int currentIndex){
		photoUrls = photos;
		addPointers(photoUrls.length);
		photosAdapter.setPhotos(photos);
		photoPager.setCurrentItem(currentIndex);
		selectPointer(currentIndex);
	}
	
	private void addPointers(final int size){
		for(int i=0;i<size;i++){
			final RadioButton pointer = (RadioButton) View.inflate(getContext(), R.layout.viewstub_comment_photo_point,null);
			pointerGroup.addView(pointer);
		}
	}
	
	/**
	 * Checking a RadioButton inside the RadioGroup unchecks whichever one was checked before, so
	 * only one pointer is marked.
	 */
	final void selectPointer(int index){
		RadioButton pointer = (RadioButton) pointerGroup.getChildAt(index);
		pointer.setChecked(true);
	}
}
