/*
 * Chooses the car for the violation list from the loaded car details, then loads the first page.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.CarDetailListHandler;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.ui.favorite.CarDetailValidator;

import java.util.LinkedList;

class ViolationCarListCallback extends CarDetailListHandler {
	final ViolationOfListActivity.ViolationListView violationPage;
	/**
	 * Stays null when no car in the list has main status "1".
	 */
	CarDetail selectedCar = null;

	ViolationCarListCallback(ViolationOfListActivity.ViolationListView violationPage){
		this.violationPage=violationPage;
	}
	@Override
	public void onCarDetailsLoaded(LinkedList<CarDetail> carList) {
        for (int i = 0; i < carList.size(); i++) {
            // The first car with main status "1" wins, and its model name and formatted plate fill
            // the activity's text views.
            if (carList.get(i).getMainStatus().equals("1")) {
                selectedCar = carList.get(i);
                violationPage.activity.carModelText.setText(selectedCar.getModelName());
    			violationPage.activity.plateNumberText.setText(CarDetailValidator.formatName(selectedCar.getPlateNumber()));
    			break;
            }
        }
        // Runs even for an empty list or when no car matches, so page 0 always loads.
        violationPage.loadPage(0);
	}
}
