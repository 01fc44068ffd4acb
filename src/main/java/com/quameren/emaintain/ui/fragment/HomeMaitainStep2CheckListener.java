package com.quameren.emaintain.ui.fragment;

import android.widget.CompoundButton;

class HomeMaitainStep2CheckListener implements CompoundButton.OnCheckedChangeListener
{
	final HomeMaitainStep2Fragment step2Fragment;

	HomeMaitainStep2CheckListener(HomeMaitainStep2Fragment fragment)
	{
		step2Fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Nothing changes until the maintenance infos are loaded.
		if (step2Fragment.infos != null)
		{
			// 设置选择项目是否为自带工时。
			step2Fragment.setProductListVisible(isChecked);
			// 根据选择信息，更新显示的价格。
			String priceToShow = step2Fragment.getBasePrice();
			// When checked, getBasePrice gives the own-labour price, otherwise the standard one.
			step2Fragment.servicePriceView.setText("￥" + priceToShow);
			// 更新总价信息。
			step2Fragment.activity.setPaymoney("￥" + step2Fragment.calculateTotal());
		}
	}
}
