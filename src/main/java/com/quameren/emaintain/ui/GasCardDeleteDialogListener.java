package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.CommonDialog;

/**
 * Deletes the card at the captured position once the dialog returns RESULT_OK.
 */
class GasCardDeleteDialogListener extends CommonDialog.ClickCallbackAdapter {
    final GasCardListsActivity.ListContentView owner;
    final int position;

    GasCardDeleteDialogListener(final GasCardListsActivity.ListContentView listContentView, final int i) {
        super();
        this.owner = listContentView;
        this.position = i;
    }

    @Override
    public void onResult(int resultCode) {
        if (resultCode == CommonDialog.RESULT_OK) {
            // The card number is read before remove(), because removing first would shift the list
            // and position would then point at the next card.
            owner.deleteCard(owner.adapter.getCards().getItems().get(position).getCardNo());
            owner.adapter.getCards().getItems().remove(position);
            // The adapter is told to redraw because its list was changed in place.
            owner.adapter.notifyDataSetChanged();
        }
    }
}
