package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.CarCard;
import com.quameren.emaintain.data.model.EntityList;
import com.google.gson.reflect.TypeToken;

//列表的返回类型
class CarCardListType extends
		TypeToken<EntityList<CarCard>> {
}
