/*
 * Wraps a single image URL string; NewsPicInfoBean holds a list of these.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class ImagesArrayBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String imgUrl;

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}
