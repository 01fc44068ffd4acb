/*
 * Applies the product dialog's result to the row last clicked, locating its name and price views
 * through contentView. A null pick resets the row and drops its entry; otherwise the product is
 * shown and stored under the row's index. The recalculated total is then pushed to the activity.
 * contentView must already be set by HomeMaitainProductClickListener.
 */
package com.quameren.emaintain.ui.fragment;

import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.HomeMaitainProduct;
import com.quameren.emaintain.ui.dialog.MaintainProductDialog;

/**
 * 产品型号选择事件监听，用于处理完成选择之后的逻辑。
 *
 */
class HomeMaitainProductSelectListener implements MaintainProductDialog.OnProductSelectedListener
{
	final HomeMaitainStep2Fragment step2Fragment;

	HomeMaitainProductSelectListener(HomeMaitainStep2Fragment fragment)
	{
		step2Fragment = fragment;
	}

	@Override
	public void onProductSelected(HomeMaitainProduct item)
	{
		// 获取当前点击的菜单对应的显示内容，包括显示型号和价格信息的控件。
		TextView productName = (TextView) step2Fragment.contentView.findViewById(R.id.homemaitain_step2_item_product_name);
		TextView productPrice = (TextView) step2Fragment.contentView.findViewById(R.id.homemaitain_step2_item_product_price);
		// 取消选择的情况下将内容清空，并从集合内移除，其他情况下则显示对应的内容。
		if (item == null)
		{
			productName.setText("自备配件");
			productPrice.setText("");
			// The row index comes back from the view's tag, so the same key that was put is
			// removed.
			step2Fragment.selectedProducts.remove((Integer) step2Fragment.contentView.getTag());
		}
		else
		{
			productName.setText(item.getProductName());
			productPrice.setText("￥" + item.getProductPrice());
			step2Fragment.selectedProducts.put((Integer) step2Fragment.contentView.getTag(), item);
		}
		// 更新价格信息。
		step2Fragment.activity.setPaymoney("￥" + step2Fragment.calculateTotal());
	}
}
