/*
 * Three callbacks with no arguments, one for each scroll state.
 */
package com.quameren.emaintain.ui.cv;

/**
 * 主界面滚动监听: told whether a MainScrollView stands at its top, its bottom or in between.
 */
public interface ScrollListener {
	void onScrollTop();

	void onScrollBottom();

	void onScrolling();
}
