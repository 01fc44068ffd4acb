package com.quameren.emaintain.ui;

import android.widget.CompoundButton;

import com.quameren.emaintain.R;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
		final OrderAffirmActivity.OrderAffirmView orderAffirmView;

	CheckChangeListener(OrderAffirmActivity.OrderAffirmView orderAffirmView) {
			this.orderAffirmView = orderAffirmView;
			}

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				int id = buttonView.getId();
				if(id == R.id.order_affirm_usebalance_cb){
					//用户账户
					
					// 标志为 true 时只清除标志，不刷新
					if(buttonView.getTag()!=null && (Boolean)buttonView.getTag()){
						buttonView.setTag(null);
						return;
					}
					
					orderAffirmView.refreshPrices();
				}else if (id == R.id.order_affirm_openEcard_cb) {
					//电子卡
					
					// 标志为 true 时只清除标志，不刷新
					if(buttonView.getTag()!=null && (Boolean)buttonView.getTag() ){
						buttonView.setTag(null);
						return;
					}
					
					// Toggling the e-card box refreshes the e-card prices, while the balance box
					// refreshes all prices.
					orderAffirmView.refreshEcardPrices();
				}
			}

		}
