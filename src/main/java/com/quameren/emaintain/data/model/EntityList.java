/*
 * Wraps one page of results of any item type E together with its paging counters.
 */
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

	/**
	 * The counters are Strings, so parse them before doing arithmetic; Integer.parseInt on an
	 * unset (null) counter throws NumberFormatException. For example, page "2" with totalPages "5"
	 * must be parsed to 2 and 5 before it can be compared.
	 */
	protected String totalCount;
	protected String totalPages;
	protected String page;
	protected String count;
	/**
	 * The list is held as passed and never copied. E has no Serializable bound, so serializing
	 * fails unless the list and its elements are serializable at runtime.
	 */
	protected List<E> items;

	public String getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

	public String getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public List<E> getItems() {
		return items;
	}

	public void setItems(List<E> items) {
		this.items = items;
	}
}
