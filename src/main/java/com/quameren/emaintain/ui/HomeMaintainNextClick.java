/*
 * Drives the three-step maintenance flow from one Next button, choosing the action by the type of
 * currentFragment. Step 1 runs its own onNextStep. Step 2 relabels the button, checks the third
 * tab and shows step 3. Step 3 submits the order, and any other fragment does nothing.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.RadioButton;

import com.quameren.emaintain.ui.fragment.HomeMaitainStep1Fragment;
import com.quameren.emaintain.ui.fragment.HomeMaitainStep2Fragment;
import com.quameren.emaintain.ui.fragment.HomeMaitainStep3Fragment;

class HomeMaintainNextClick implements View.OnClickListener {

    final HomeMaintainActivity activity;

    HomeMaintainNextClick(HomeMaintainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.currentFragment instanceof HomeMaitainStep1Fragment) {
            ((HomeMaitainStep1Fragment) activity.currentFragment).onNextStep();
        } else if (activity.currentFragment instanceof HomeMaitainStep2Fragment) {
            activity.nextButton.setText("提交订单");
            ((RadioButton) activity.tabGroup.getChildAt(2)).setChecked(true);
            activity.showStep3();
        } else if (activity.currentFragment instanceof HomeMaitainStep3Fragment) {
            ((HomeMaitainStep3Fragment) activity.currentFragment).submitOrder();
        }
    }

}
