package com.quameren.emaintain.ui;

import android.text.TextUtils;

import com.quameren.emaintain.data.model.ECardRechargeResult;
import com.quameren.emaintain.data.model.OrderAffirmInfos;
import com.quameren.emaintain.ui.dialog.GasCardUseCallback;

class EcardPromptListener implements GasCardUseCallback {
		final OrderAffirmActivity.OrderAffirmView orderAffirmView;

	EcardPromptListener(OrderAffirmActivity.OrderAffirmView orderAffirmView) {
			this.orderAffirmView = orderAffirmView;
		}

		@Override
		public void onUse(Object e, String walletId) {
			// e must be an ECardRechargeResult, and its balance must parse as a number; only the
			// stored balance may be empty.
			ECardRechargeResult data = (ECardRechargeResult) e;
			OrderAffirmInfos.AccountInfo accountInfo = orderAffirmView.affirmInfo.getAccountInfo();
			String balanceStr = accountInfo.geteBalance();
			// An empty stored balance counts as 0. For example, "12.5" plus a recharge of "20" is
			// stored as "32.5".
			float balance = TextUtils.isEmpty(balanceStr)? 0 : Float.valueOf(balanceStr);
			float addBalance = Float.valueOf(data.geteBalance());
			accountInfo.seteBalance(balance + addBalance+"");
			
			orderAffirmView.refreshEcardPrices();
		}
		
	}
