/*
 * Lets the user enter a gas card number and submit it. AddView inflates the form, enables
 * formatting on the number field and hides its clear icon. The next button gets a
 * GasCardAddSubmitClick built on the view, and submitCard sends the customer id and number to the
 * server with GasCardAddResponseCallback.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.widget2.CommonEditText;

public class GasCardsAddActivity extends BaseBackTitleActivity {
    
	private AddView addView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	@Override
	protected void setContentView() {
		addView = new AddView(this);
		setContentView(addView);
	}

	@Override
	protected void setTitleViews() {
		title = "添加加油卡";
	}
	
	class AddView extends FrameLayout {
		final GasCardsAddActivity activity = GasCardsAddActivity.this;
		
		CommonEditText codeEdit;
		private Button nextButton;

		public AddView(Context context) {
			super(context);
			initViews();
		}
		
		private void initViews(){
			View.inflate(GasCardsAddActivity.this, R.layout.activity_add_gas_cards, this);
			codeEdit = (CommonEditText) findViewById(R.id.gas_car_code_add);
			nextButton = (Button) findViewById(R.id.add_gas_card_next);
			
			codeEdit.formatEnabled = true;
			codeEdit.setShowClearIcon(false);
			
			nextButton.setOnClickListener(new GasCardsAddSubmitClick(this));
			
		}
		
		final void submitCard(String code) {
			
			// Customer id comes first, then the code as given; the reply goes to
			// GasCardAddResponseCallback, which is built on this view.
			ApiClient.SINGLETON.addGasCard(UserSessionManager.getCustomerId(), code,
					
					new GasCardAddResponseCallback(this));
			
		}
	}
}
