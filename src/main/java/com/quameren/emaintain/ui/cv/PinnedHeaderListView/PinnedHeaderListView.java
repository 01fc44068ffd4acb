/*
 * A ListView that draws three extra views over its rows without adding them as children: a pinned
 * section header, an index bar on the right, and a tip beside the bar. onMeasure and onLayout size
 * and place them by hand, and dispatchDraw paints them after the rows. Touches go to the index bar
 * first; when it claims them the tip is shown, and its callback onIndexSelected moves the list and
 * records where the tip goes. Header state comes from the adapter through SectionHeaderProvider.
 */
package com.quameren.emaintain.ui.cv.PinnedHeaderListView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.adapter.CityListAdapter;

public class PinnedHeaderListView extends ListView implements
		OnIndexSelectListener {
	public PinnedHeaderListView(Context context) {
		super(context);
		this.context = context;
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	View headerView;
	View indexBar;
	View tipView;
	int headerWidth;
	int headerHeight;
	int indexBarWidth;
	int indexBarHeight;
	int indexBarMargin;
	int tipWidth;
	int tipHeight;
	float touchY; // 位置变量设置TipView的位置
	boolean headerVisible = false; // HeaderView是否可见
	boolean tipVisible = false; // TipView是否可见
	boolean indexBarVisible = true; // 悬浮条是否可见
	Context context;
	SectionHeaderProvider sectionAdapter;

	@Override
	/**
	 * 设置pinnedheaderlistview的adapter
	 */
	public void setAdapter(ListAdapter adapter) {
		// The adapter must be a CityListAdapter or this cast throws. It is kept as the
		// SectionHeaderProvider that updateHeader queries.
		sectionAdapter = (CityListAdapter) adapter;
		super.setAdapter(adapter);
	}

	/*
	 * 设置了headerView之后那么重写的方法dispatchDraw会重绘headerView
	 */
	public void setHeaderView(View headerView) {
		this.headerView = headerView;
		if (this.headerView != null) {
			setFadingEdgeLength(0);
		}
	}

	public void setIndexBar(View indexBar) {
		// This is the same dimension IndexBarView uses for its inner margin; here it is the gap
		// between the bar and the list's edges.
		indexBarMargin = (int) context.getResources().getDimension(
				R.dimen.index_bar_view_margin);
		this.indexBar = indexBar;
	}

	public void setTipView(View tipView) {
		this.tipView = tipView;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (headerView != null) {
			// measureChild gets the list's own specs because these views are not attached as
			// children and are measured only here.
			measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
			headerWidth = headerView.getMeasuredWidth();
			headerHeight = headerView.getMeasuredHeight();
		}
		if (indexBar != null && indexBarVisible) {
			measureChild(indexBar, widthMeasureSpec, heightMeasureSpec);
			indexBarWidth = indexBar.getMeasuredWidth();
			indexBarHeight = indexBar.getMeasuredHeight();
		}
		if (tipView != null && tipVisible) {
			measureChild(tipView, widthMeasureSpec, heightMeasureSpec);
			tipWidth = tipView.getMeasuredWidth();
			tipHeight = tipView.getMeasuredHeight();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (headerView != null) {
			headerView.layout(0, 0, headerWidth, headerHeight);
			updateHeader(getFirstVisiblePosition());
		}
		if (indexBar != null && indexBarVisible) {
			// The bar spans the full height less one margin at top and bottom, and sits one margin
			// in from the right edge.
			int left = getMeasuredWidth() - indexBarMargin - indexBarWidth;
			int top = indexBarMargin;
			int right = getMeasuredWidth() - indexBarMargin;
			int bottom = getMeasuredHeight() - indexBarMargin;
			indexBar.layout(left, top, right, bottom);
		}
		if (tipView != null && tipVisible) {
			// The tip sits just left of the bar, vertically centred on the last touchY: touchY 300
			// and tip height 60 give top 270 and bottom 330. indexBar is non-null here because
			// tipVisible is set only after the bar handled a touch.
			int left = indexBar.getLeft() - tipWidth;
			int top = (int) touchY - tipHeight / 2;
			int right = indexBar.getLeft();
			int bottom = (int) (touchY - tipHeight / 2) + tipHeight;
			tipView.layout(left, top, right, bottom);
		}
	}

	public void setIndexBarVisible(Boolean visible) {
		if (visible) {
			indexBarVisible = true;
		} else {
			indexBarVisible = false;
		}
	}

	private void setTipVisible(Boolean visible) {
		if (visible) {
			tipVisible = true;
		} else {
			tipVisible = false;
		}
	}

	public void updateHeader(int firstVisibleItem) {
		if (headerView != null) {
			int state = sectionAdapter.getHeaderState(firstVisibleItem);
			switch (state) {
			case SectionHeaderProvider.STATE_GONE:
				headerVisible = false;
				break;
			case SectionHeaderProvider.STATE_VISIBLE:
				if (headerView.getTop() != 0)
					headerView.layout(0, 0, headerWidth, headerHeight);
				sectionAdapter.configureHeader(headerView, firstVisibleItem);
				headerVisible = true;
				break;
			case SectionHeaderProvider.STATE_PINNED:
				// In the pinned state, the header is pushed up by the amount the first row's
				// bottom falls short of the header height. A 40 px header with the first row
				// ending at 25 gives dy = -15, laying it out from -15 to 25.
				int firstViewBottom = getChildAt(0).getBottom();
				int headerHeight = headerView.getHeight();
				int dy = (firstViewBottom < headerHeight) ? (firstViewBottom - headerHeight)
						: 0;
				if (headerView.getTop() != dy) {
					headerView
							.layout(0, dy, headerWidth, this.headerHeight + dy);
				}
				sectionAdapter.configureHeader(headerView, firstVisibleItem);
				headerVisible = true;
				break;
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.ViewGroup#dispatchDraw(android.graphics.Canvas)
	 * 让设置的HeaderView悬浮 绘出HeaderView
	 */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Rows are drawn first, so the header, bar and tip paint over them in that order, with the
		// tip on top.
		super.dispatchDraw(canvas);
		if (headerView != null && headerVisible) {
			drawChild(canvas, headerView, getDrawingTime());
		}
		if (indexBar != null && indexBarVisible) {
			drawChild(canvas, indexBar, getDrawingTime());
		}
		if (tipView != null && tipVisible) {
			drawChild(canvas, tipView, getDrawingTime());
		}
	}

	/**
	 * 手动添加Index Bar和TipView 需要处理相应的touch事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Every event goes to the bar first; only when the bar declines does ListView handle the
		// event, and that also hides the tip.
		if (indexBar != null && ((IndexBarView) indexBar).onTouchEvent(e)) {
			setTipVisible(true);
			return true;
		} else {
			setTipVisible(false);
			return super.onTouchEvent(e);
		}
	}

	@Override
	public void onIndexSelected(float posY, int position, String tag) {
		// Kept for onLayout to place the tip; setSelection then jumps the list to the chosen
		// position.
		touchY = posY;
		if (tipView instanceof TextView) {
			((TextView) tipView).setText(tag);
		}
		setSelection(position);
	}

}
