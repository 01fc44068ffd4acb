/*
 * Makes the payment channel rows behave as a single-choice group. A tap unchecks the previously
 * chosen row, checks the tapped row's radio button, and stores the tapped row's index in the
 * dialog.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;
import android.widget.RadioButton;

import com.quameren.emaintain.R;

class PayChannelItemClickListener implements View.OnClickListener
{
    final PayChannelDialog dialog;
    final RadioButton radioButton;

    PayChannelItemClickListener(PayChannelDialog dialog, RadioButton radioButton)
    {
        this.dialog = dialog;
        this.radioButton = radioButton;
    }

    public void onClick(View view)
    {
        ((RadioButton) this.dialog.channelContainer.getChildAt(this.dialog.selectedIndex).findViewById(R.id.item_select_selstate)).setChecked(false);
        // The old row is unchecked before selectedIndex changes. Tapping the row that is already
        // chosen unchecks it and then rechecks it, so it stays selected.
        this.radioButton.setChecked(true);
        this.dialog.selectedIndex = ((Integer) view.getTag()).intValue();
    }
}
