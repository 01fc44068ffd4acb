/*
 * Holds its CvServiceIntroduction owner. The interface it implements declares no methods, so there
 * is nothing to handle.
 */
package com.quameren.emaintain.ui.cv;

import com.quameren.emaintain.ui.adapter.ServiceCommentListener;

// 服务评价监听
class CommentsListener implements ServiceCommentListener {

	final CvServiceIntroduction owner;

	CommentsListener(CvServiceIntroduction owner) {
		this.owner = owner;
	}
}
