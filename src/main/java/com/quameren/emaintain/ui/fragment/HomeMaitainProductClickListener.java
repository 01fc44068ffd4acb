/*
 * Each product row gets its own listener. A click records the row view and stores its position in
 * the view's tag, looks up the product already picked at that position, and opens the product
 * dialog. The dialog receives the row's candidate products and whether the category is required,
 * which is isRequired equal to "1".
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

import com.quameren.emaintain.data.model.HomeMaitainCategory;
import com.quameren.emaintain.data.model.HomeMaitainProduct;

import java.util.List;

class HomeMaitainProductClickListener implements View.OnClickListener
{
	final List products;
	final int position;
	final HomeMaitainStep2Fragment step2Fragment;
	final HomeMaitainCategory category;

	HomeMaitainProductClickListener(HomeMaitainStep2Fragment fragment, int position, List products, HomeMaitainCategory category)
	{
		step2Fragment = fragment;
		this.position = position;
		this.products = products;
		this.category = category;
	}

	@Override
	public void onClick(View v)
	{
		// 记录当前对应的子项View。
		step2Fragment.contentView = v;
		// 保存该子项的索引。
		v.setTag(position);
		HomeMaitainProduct selectedProduct = step2Fragment.selectedProducts.get(position);
		step2Fragment.showProductDialog(products, selectedProduct, "1".equals(category.getIsRequired()));
	}
}
