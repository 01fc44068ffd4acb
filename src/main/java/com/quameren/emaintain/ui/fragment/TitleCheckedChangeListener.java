/*
 * Switches the content home between its two tabs when a title bar checkbox becomes checked,
 * passing the fragment tag for the left or right tab to switchTab.
 */
package com.quameren.emaintain.ui.fragment;

import android.widget.CompoundButton;

import com.quameren.emaintain.R;

class TitleCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final NewContentHomeFragment owner;

    TitleCheckedChangeListener(NewContentHomeFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        int id = buttonView.getId();
        // Unchecking is ignored, so only the newly checked box triggers a switch.
        if (isChecked) {
            switch (id) {
                case R.id.titlebar_left_checkbox:
                    owner.switchTab("left_fragm_tag");
                    break;
                case R.id.titlebar_right_checkbox:
                    owner.switchTab("right_fragm_tag");
                    break;
            }
        }
    }
}
