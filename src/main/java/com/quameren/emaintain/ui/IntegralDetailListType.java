package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.PointDetail;
import com.google.gson.reflect.TypeToken;

//积分请求的返回类型
class IntegralDetailListType extends
		TypeToken<EntityList<PointDetail>> {
}
