/*
 * Toggles one guide row open or closed on click. The arrow icon's selected state records whether
 * the row is expanded, and the introduction icon is shown or hidden to match.
 */
package com.quameren.emaintain.ui;

import android.view.View;

class AuthorityItemClickListener implements View.OnClickListener {

	final AuthorityActivity.GuideAdapter parent;
	final AuthorityActivity.GuideAdapter.GuideViewHolder holder;
	final int position;
	final AuthorityActivity.GuideItem authorityList;

	AuthorityItemClickListener(AuthorityActivity.GuideAdapter parent,
			AuthorityActivity.GuideAdapter.GuideViewHolder holder, int position,
			AuthorityActivity.GuideItem authorityList) {
		this.parent = parent;
		this.holder = holder;
		this.position = position;
		this.authorityList = authorityList;
	}

	@Override
	public void onClick(View v) {
		if (!holder.arrowIcon.isSelected()) {
			holder.arrowIcon.setSelected(true);
			holder.introduceIcon.setVisibility(View.VISIBLE);

			// Expanding the last step scrolls one position past it so the newly shown content
			// comes into view. With stepCount 5, expanding position 4 scrolls to 5.
			if (position == authorityList.stepCount - 1) {
				parent.activity.contentList.scrollToPosition(position + 1);
			}
			return;
		}

		holder.arrowIcon.setSelected(false);
		holder.introduceIcon.setVisibility(View.GONE);
	}
}
