/*
 * Processes comment pages for the comments view. On the first success it swaps the activity's
 * content to the list. A first page replaces the data and later pages append. Failures end the
 * loading state and show an error view only when it fits.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.CommentListHandler;
import com.quameren.emaintain.data.model.Comment;
import com.quameren.emaintain.data.model.CommentList;

// 评论列表请求的处理器
	class CommentListResponseHandler extends
			CommentListHandler {
		final BussinessCommentsActivity.CommentsView controller;
		
		CommentListResponseHandler(BussinessCommentsActivity.CommentsView controller) {
			super();
			this.controller = controller;
		}

		@Override
		protected void onCommentsLoaded(CommentList<Comment> result) {
			controller.loading = false;

			// The first successful load installs the view and clears errorShown, so a later
			// failure can show the error again.
			if (!controller.isShown()) {
				controller.errorShown = false;
				controller.activity.setContentView(controller);
			}

			// 保存最后一次的请求结果
			controller.lastResult = result;
			
			// A null result shows the empty state and skips onLoadComplete.
			if (result == null) {
				controller.showEmptyState();
			} else {
				if (controller.isFirstPage(result)) {
					controller.onDataLoaded(result);
				} else {
					controller.appendData(result);
				}
				
				controller.onLoadComplete(result);
			}
		}

		@Override
		protected void showToast(final String msg, final int errorType) {
			super.showToast(msg, errorType);

			controller.loading = false;
			// onLoadComplete(null) stops the refresh or load-more indicators even on failure.
			controller.onLoadComplete(null);

			// The error view appears only when not paging, not already shown, and the inherited
			// failed flag is set. A failed load-more keeps the existing list.
			if (!controller.loadingMore && !controller.errorShown && failed) {
				// 请求失败，显示错误信息
				controller.showError();
			}
		}
	}
