/*
 * Data subclass whose only addition is a list of FankuanjiluItem entries, read and replaced
 * through getData and setData.
 */
package com.quameren.emaintain.data.model;

import java.util.List;

public class FankuanjiluListData extends Data{
	private List<FankuanjiluItem> data;

	public List<FankuanjiluItem> getData() {
		return data;
	}

	public void setData(List<FankuanjiluItem> data) {
		this.data = data;
	}
	
}
