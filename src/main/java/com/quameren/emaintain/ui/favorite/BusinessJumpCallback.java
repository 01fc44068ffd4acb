/*
 * Dialog callback that opens BussinessDetailActivity for a shop id when the user presses OK.
 */
package com.quameren.emaintain.ui.favorite;

import android.app.Activity;
import android.content.Intent;

import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.ui.BussinessDetailActivity;
import com.quameren.emaintain.ui.dialog.CommonDialog;

final class BusinessJumpCallback extends CommonDialog.ClickCallbackAdapter {

    final String shopId;
    final Activity activity;
    
    BusinessJumpCallback(String shopId, Activity activity) {
      this.shopId = shopId;
      this.activity = activity;
    }
    
    @Override
    public void onResult(int button) {
        // Cancel and any other button leave the user where they are.
        if (button == CommonDialog.RESULT_OK) {
            // Only the id is set on the Bussiness passed to the detail screen, under the same
            // "DETAIL_BUSSINES" key that AdClickHelper uses.
            Bussiness bussiness = new Bussiness();
            bussiness.setId(shopId);
            Intent intent = new Intent(activity, BussinessDetailActivity.class);
            intent.putExtra("DETAIL_BUSSINES", bussiness);
            activity.startActivity(intent);
        }
    }
    
}
