package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * 带分页信息的列表：总数、总页数、当前页、本页条数和列表项。
 *
 * @param <E> 列表项类型
 */
public class EntityList<E> implements Serializable {

	private static final long serialVersionUID = 1L;

	protected int totalCount;
	protected int totalPages;
	protected int page;
	protected int count;
	protected List<E> items;

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<E> getItems() {
		return items;
	}

	public void setItems(List<E> items) {
		this.items = items;
	}
}
