/*
 * Dispatches clicks on the brand selection page by view id. Brand rows lazily build the shared
 * SelectCarModelFrame, configure it and slide it in. The title back button re-shows the last
 * chosen brand. The page back button leaves only when the session has a brand. The old-user button
 * switches to login.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.Brand;
import com.quameren.emaintain.ui.widget2.SelectCarModelFrame;
import com.quameren.emaintain.ui.dialog.ToastUtil;

class BrandSelectClickListener implements View.OnClickListener {
		final SelectBrandActivity.BrandView brandController;
		/**
		 * Null until a brand row is clicked. It is then reused by the title back button.
		 */
		Brand selectedBrand;
		
		BrandSelectClickListener(SelectBrandActivity.BrandView brandController) {
			this.brandController = brandController;
		}

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.selmodel_title_back:
				// Before any brand has been picked there is nothing to show, so the click is
				// ignored.
				if (selectedBrand == null) {
					return;
				}
				
				// The frame is created once, with the first selected brand. Later clicks reuse it
				// and only call setBrand.
				if (brandController.slidingHelper == null) {
					brandController.slidingHelper = new SelectCarModelFrame(brandController.activity,
							brandController.modelListener, selectedBrand);
				}
				brandController.leftScrollFrame.setContentView(brandController.slidingHelper);
				brandController.slidingHelper.setBrand(selectedBrand);
				break;

			// 关闭车系页面
			case R.id.selmodel_close:
				brandController.leftScrollFrame.close();
				break;

			// 从品牌列表跳到车系页面
			case R.id.selBrand_lv_item_LL:
				// Same geometry steps as BrandItemClickListener: the divider offset and the row
				// height drive the panel's margins and scroll position.
				brandController.scrollX = brandController.getDividerX(view);
				brandController.scrollY = view.getMeasuredHeight();
				// The row view carries its Brand as a tag stored under the row's own id.
				selectedBrand = (Brand)view.getTag(R.id.selBrand_lv_item_LL);
				
				if (brandController.slidingHelper == null) {
					brandController.slidingHelper = new SelectCarModelFrame(brandController.activity,
							brandController.modelListener, selectedBrand);
				}

				// 更新一下左右边界值
				brandController.slidingHelper.updateAdapterItem(brandController.scrollY);
				brandController.slidingHelper.setLeftMargin(brandController.scrollX);
				brandController.slidingHelper.setRightMargin(brandController.titleBarHeight);

				// The content view is set before setBrand and open(), so the frame shows the
				// configured panel.
				brandController.leftScrollFrame.setContentView(brandController.slidingHelper);
				brandController.slidingHelper.setBrand(selectedBrand);
				brandController.leftScrollFrame.scrollTo(brandController.scrollX, 0);
				brandController.leftScrollFrame.open();
				break;

			case R.id.selbrand_titlebar_back:
				// 返回键，必须有一台有效的车辆信息，如果无车则提示
				if (UserSessionManager.hasBrandId()) {
					brandController.activity.finish();
				} else {
					ToastUtil.showToastDefault("至少要一辆主车，才能正常使用本应用");
				}
				break;

			case R.id.selbrand_oldUserLogin:
				openLogin();
				break;

			default:
				break;
			}
		}

		/**
		 * Starts LoginActivity with a flag saying it came from brand selection, then finishes this
		 * page so it leaves the back stack.
		 */
		private void openLogin() {
			// 老用户：打开登录页面，并关闭当前页面
			Intent intent = new Intent(brandController.getContext(), LoginActivity.class);
			intent.putExtra("is_from_select_brand_page", true);
			brandController.activity.startActivity(intent);
			brandController.activity.finish();
		}
	}
