/*
 * Loads the brand list into the selection page. It builds the right-hand letter index first and
 * then fills the brand adapter. Brands whose name starts with "长" get a spelled-out prefix only
 * while the index is built.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BrandListHandler;
import com.quameren.emaintain.data.model.Brand;
import com.quameren.emaintain.utils.RightCharBarUtil;

import java.util.List;

// 获取品牌列表对应的处理器，主要是显示品牌列表
	class BrandListResponseHandler extends BrandListHandler {
		final SelectBrandActivity.BrandView controller;
		
		BrandListResponseHandler(SelectBrandActivity.BrandView controller, Activity context) {
			super(context);
			this.controller = controller;
		}

		@Override
		public void onBrandsLoaded(List<Brand> brands) {
			// 加载完品牌信息后，更新右边的品牌字母
			// 以“长”开头的品牌临时替换为chang，建好字母索引后再换回来

			for (int i = 0; i < brands.size(); i++) {
				// Each brand name must have at least one character, since charAt(0) is read.
				Brand brand = brands.get(i);
				String name = brand.getName();
				if ("长".equals(String.valueOf(name.charAt(0)))) {
					// replace swaps every "长" in the name, not just the first. For example, "长安"
					// becomes "chang安".
					brand.setName(name.replace("长", "chang"));
				}
			}

			// 更新一下右边品牌列表字母
			controller.rightCharBar.setEntries(RightCharBarUtil.buildPositionIndex("name", brands));
			
			// Runs after buildPositionIndex, so only the index sees the temporary names. The
			// adapter gets the names back as "长安".
			for (int i = 0; i < brands.size(); i++) {
				Brand brand = brands.get(i);
				String name = brand.getName();
				if(name.startsWith("chang")) {
					brand.setName(name.replace("chang", "长"));
				}
			}

			// 加载完了更新一下品牌列表
			controller.brandAdapter.setBrands(brands);
		}

	}
