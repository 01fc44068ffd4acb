/*
 * Extends the paged list model with a selection URL and a list of advertising entries, and keeps
 * the paging fields inherited from EntityList.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * @功能描述 带分页信息的实体类.
 * 
 * @param <E> 列表项类型
 * 
 */
public class ShopList<E> extends EntityList<E> implements Serializable {

    private static final long serialVersionUID = 1L;
    
    private String selectionUrl;

    /**
     * Prints only the inherited paging fields and items; selectionUrl and adInfoList are left out.
     */
    @Override
    public String toString() {
        return "{totalCount=" + totalCount + ", totalPages=" + totalPages + ", page="
                + page + ", count=" + count + ", items=" + items + "}";
    }

	/**
	 * The accessor pair is named selection but reads and writes selectionUrl.
	 */
	public String getSelection() {
		return selectionUrl;
	}

	public void setSelection(String selection) {
		this.selectionUrl = selection;
	}
	private List<MainAD> adInfoList;

	public List<MainAD> getAdInfoList() {
		return adInfoList;
	}

	public void setAdInfoList(List<MainAD> adInfoList) {
		this.adInfoList = adInfoList;
	}
    
}
