/*
 * Serializable city bean with a name, code, level and type, plus sectionPos for use in a sectioned
 * list.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

/**
 * 服务城市。id为-1的是分组标题行，sectionPos是所在分组标题行的位置。
 */
public class City implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A boxed Long, so a default-constructed City has a null id. A check for the -1 header row
	 * should compare by value, because == between two Long objects compares references.
	 */
	private Long id;
	private String name;
	private String code;
	private String level;
	private String cityType;
	/**
	 * An int, so it reads 0 until it is set.
	 */
	private int sectionPos;

	public City() {
	}

	public City(Long id, String name, String code) {
		this.id = id;
		this.name = name;
		this.code = code;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getCityType() {
		return cityType;
	}

	public void setCityType(String cityType) {
		this.cityType = cityType;
	}

	public int getSectionPos() {
		return sectionPos;
	}

	public void setSectionPos(int sectionPos) {
		this.sectionPos = sectionPos;
	}
}
