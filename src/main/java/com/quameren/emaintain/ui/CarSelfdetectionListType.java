/*
 * Gson type token for a list of self-detection items, created for each parse by the list handler,
 * which it keeps as owner.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.CarSelfdetectionInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CarSelfdetectionListType extends TypeToken<ArrayList<CarSelfdetectionInfo>>
{
  final CarSelfdetectionListHandler owner;

  CarSelfdetectionListType(CarSelfdetectionListHandler handler)
  {
    this.owner = handler;
  }
}
