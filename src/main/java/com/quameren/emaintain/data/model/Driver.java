/*
 * Carries one driver's data as plain text fields plus a list of DriverComment entries, read and
 * written only through matching getter and setter pairs with no checks. Every value, including
 * baidulat, baidulon and the rate and count fields, stays a String. Callers must parse values
 * before doing arithmetic and must handle null when a value was never set.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class Driver implements Serializable {

	/**
	 * Kept fixed at 1L so Java serialization accepts older streams after fields are added;
	 * changing a field's type can still break reading them.
	 */
	private static final long serialVersionUID = 1L;

	private String baidulat;
	private String baidulon;
	private String cishu;
	private String goodrate;
	private String idcode;
	private String jialin;
	private String jiguan;
	private String juli;
	private String name;
	private String pic;
	/**
	 * The list reference is stored as passed, so later changes by the caller show through. It must
	 * be a serializable list, such as ArrayList, or writing the Driver fails.
	 */
	private List<DriverComment> remarks;
	private String state;
	private String ucode;
	private String xinji;

	public String getBaidulat() {
		return baidulat;
	}

	public void setBaidulat(String baidulat) {
		this.baidulat = baidulat;
	}

	public String getBaidulon() {
		return baidulon;
	}

	public void setBaidulon(String baidulon) {
		this.baidulon = baidulon;
	}

	public String getCishu() {
		return cishu;
	}

	public void setCishu(String cishu) {
		this.cishu = cishu;
	}

	public String getGoodrate() {
		return goodrate;
	}

	public void setGoodrate(String goodrate) {
		this.goodrate = goodrate;
	}

	public String getIdcode() {
		return idcode;
	}

	public void setIdcode(String idcode) {
		this.idcode = idcode;
	}

	public String getJialin() {
		return jialin;
	}

	public void setJialin(String jialin) {
		this.jialin = jialin;
	}

	public String getJiguan() {
		return jiguan;
	}

	public void setJiguan(String jiguan) {
		this.jiguan = jiguan;
	}

	public String getJuli() {
		return juli;
	}

	public void setJuli(String juli) {
		this.juli = juli;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public List<DriverComment> getRemarks() {
		return remarks;
	}

	public void setRemarks(List<DriverComment> remarks) {
		this.remarks = remarks;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getUcode() {
		return ucode;
	}

	public void setUcode(String ucode) {
		this.ucode = ucode;
	}

	public String getXinji() {
		return xinji;
	}

	public void setXinji(String xinji) {
		this.xinji = xinji;
	}
}
