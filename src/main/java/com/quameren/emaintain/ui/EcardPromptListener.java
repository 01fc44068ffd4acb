/*
 * Callback for an e-card recharge. It adds the recharged amount to the e-card balance held in the
 * order-confirmation data, writes the sum back as a string, and then refreshes the e-card prices
 * so they use the new balance.
 */
package com.quameren.emaintain.ui;

import android.text.TextUtils;

import java.math.BigDecimal;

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
			ECardRechargeResult data = (ECardRechargeResult) e;
			OrderAffirmInfos.AccountInfo accountInfo = orderAffirmView.affirmInfo.getAccountInfo();
			String balanceStr = accountInfo.geteBalance();
			// A null or empty stored balance counts as zero; otherwise the string is trimmed
			// before parsing, and a non-numeric value throws NumberFormatException.
			BigDecimal balance = TextUtils.isEmpty(balanceStr)? BigDecimal.ZERO : new BigDecimal(balanceStr.trim());
			BigDecimal addBalance = new BigDecimal(data.geteBalance().trim());
			// Written as before, with at least one decimal: 800 plus 20 is "820.0".
			BigDecimal sum = balance.add(addBalance).stripTrailingZeros();
			accountInfo.seteBalance((sum.scale() < 1 ? sum.setScale(1) : sum).toPlainString());
			
			orderAffirmView.refreshEcardPrices();
		}
		
	}
