/*
 * Dispatches taps on collected-shop rows by view id. The delete button asks for confirmation using
 * its Integer position tag. The shop layout and both service layouts open BussinessDetailActivity
 * with a Bussiness built from the ids in their String tags. Navigation is skipped while the
 * adapter is in edit mode; delete needs no check because its button is visible only in edit mode.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.ui.BussinessDetailActivity;

class CollectShopClickListener implements View.OnClickListener {
    final CollectShopAdapter adapter;

    CollectShopClickListener(CollectShopAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.collect_lv_item_del:
                int index = (Integer) v.getTag();
                // The shop id is read now, at tap time, and passed along with the index so the
                // server call uses this shop.
                String shopId = adapter.getItem(index).getId();
                adapter.confirmDelete(index, shopId);
                break;
            case R.id.collect_lv_item_shop_lay:
                if (!adapter.editMode) {
                    String collectId = (String) v.getTag();
                    Bussiness bussiness = new Bussiness();
                    // Only the shop id is set here, while the service branch below also sets
                    // busiServiceRelId.
                    bussiness.setId(collectId);
                    Intent intent = new Intent(adapter.mContext, BussinessDetailActivity.class);
                    intent.putExtra("DETAIL_BUSSINES", bussiness);

                    adapter.mContext.startActivity(intent);
                }
                break;
            case R.id.main_service_one:
            case R.id.main_service_two:
                if (!adapter.editMode) {
                    String tag = (String) v.getTag();

                    // Splits the tag built in getContentView: part 0 is the service relation id
                    // and part 1 is the shop id.
                    String[] ids = tag.split("-");

                    String lastShopId = ids[1];
                    String busiServiceRelId = ids[0];

                    Bussiness bussiness = new Bussiness();
                    bussiness.setId(lastShopId);
                    bussiness.setBusiServiceRelId(busiServiceRelId);

                    Intent toShopDetail = new Intent(adapter.mContext,
                            BussinessDetailActivity.class);
                    toShopDetail.putExtra("DETAIL_BUSSINES", bussiness);
                    adapter.mContext.startActivity(toShopDetail);
                }
                break;
            default:
                break;
        }
    }
}
