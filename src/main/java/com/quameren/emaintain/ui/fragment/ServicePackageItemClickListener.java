/*
 * Opens BussinessDetailActivity for a tapped service package, wrapping the package's business id
 * and relation id in a new Bussiness passed under DETAIL_BUSSINES.
 */
package com.quameren.emaintain.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.data.model.PackageService;
import com.quameren.emaintain.ui.BussinessDetailActivity;

class ServicePackageItemClickListener implements AdapterView.OnItemClickListener {
    ServicePackageItemClickListener(ServicePackageFragment.PackageListPage host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is shifted down by one before lookup, and a null package from the adapter
        // means the tap is ignored.
        PackageService service = host.adapter.getPackageService(position-1);
        if(service != null) {
            // Only the id and the package service id are set, so the detail screen gets nothing
            // else about the business.
            Bussiness bussiness = new Bussiness();
            bussiness.setId(service.getBusinessId());
            bussiness.setPkgServiceId(service.getBusiDinnerRelId());
            Intent intent = new Intent(host.getContext(),
                    BussinessDetailActivity.class);
            intent.putExtra("DETAIL_BUSSINES", bussiness);
            host.fragment.startActivity(intent);
        }
    }

    final ServicePackageFragment.PackageListPage host;
}
