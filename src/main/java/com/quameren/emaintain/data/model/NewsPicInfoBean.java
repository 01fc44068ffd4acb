/*
 * Holds a list of ImagesArrayBean entries and an index string. The index is text, so using it to
 * pick an entry from the list needs parsing and a bounds check.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class NewsPicInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<ImagesArrayBean> imagesArray;
	private String index;

	public List<ImagesArrayBean> getImagesArray() {
		return imagesArray;
	}

	public void setImagesArray(List<ImagesArrayBean> imagesArray) {
		this.imagesArray = imagesArray;
	}

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}
}
