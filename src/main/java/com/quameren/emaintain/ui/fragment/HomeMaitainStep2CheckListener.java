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
	public void onCheckedChanged(CompoundButton v, boolean isChecked)
	{
		// Nothing changes until a service has been chosen.
		if (step2Fragment.selectedService != null)
		{
			// 设置选择项目是否为自带工时。
			step2Fragment.setServiceOwn(isChecked);
			// 根据选择信息，更新显示的价格。
			String priceToShow = isChecked ? step2Fragment.selectedService.getServicePriceOwn() : String.valueOf(step2Fragment.getServicePrice());
			// When checked, the own-labour price string is shown as is. Otherwise the computed
			// service price is shown.
			step2Fragment.priceBar.setPriceText("￥" + priceToShow);
			// 更新总价信息。
			step2Fragment.totalPriceView.setText("￥" + step2Fragment.getTotalPrice());
		}
	}
}
