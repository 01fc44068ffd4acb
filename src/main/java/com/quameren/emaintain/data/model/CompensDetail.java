/*
 * Serializable bean for an order's status name, its allowed operation and a list of events, each
 * event carrying its own pictures. The two nested classes are static, so their instances need no
 * surrounding CompensDetail. They can be built or serialized on their own, as CompensApplyPageInfo
 * does with CompensPic.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class CompensDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Writing this object also serializes every event and each event's pictures, which works
	 * because all three classes implement Serializable.
	 */
	private List<CompensEvent> events;
	private String orderOperate;
	private String orderStatusName;

	public List<CompensEvent> getEvents() {
		return events;
	}

	public void setEvents(List<CompensEvent> events) {
		this.events = events;
	}

	public String getOrderOperate() {
		return orderOperate;
	}

	public void setOrderOperate(String orderOperate) {
		this.orderOperate = orderOperate;
	}

	public String getOrderStatusName() {
		return orderStatusName;
	}

	public void setOrderStatusName(String orderStatusName) {
		this.orderStatusName = orderStatusName;
	}

	public static class CompensEvent implements Serializable {

		private static final long serialVersionUID = 1L;

		private String description;
		private List<CompensPic> imgs;
		/**
		 * Dates and types are plain strings, and nothing here parses, orders or checks them.
		 */
		private String operateDate;
		private String operateType;
		private String title;

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public List<CompensPic> getImgs() {
			return imgs;
		}

		public void setImgs(List<CompensPic> imgs) {
			this.imgs = imgs;
		}

		public String getOperateDate() {
			return operateDate;
		}

		public void setOperateDate(String operateDate) {
			this.operateDate = operateDate;
		}

		public String getOperateType() {
			return operateType;
		}

		public void setOperateType(String operateType) {
			this.operateType = operateType;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	public static class CompensPic implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * Two addresses for the same picture, either of which may be null, since nothing here
		 * requires them.
		 */
		private String abbrImgUrl;
		private String originalImgUrl;

		public String getAbbrImgUrl() {
			return abbrImgUrl;
		}

		public void setAbbrImgUrl(String abbrImgUrl) {
			this.abbrImgUrl = abbrImgUrl;
		}

		public String getOriginalImgUrl() {
			return originalImgUrl;
		}

		public void setOriginalImgUrl(String originalImgUrl) {
			this.originalImgUrl = originalImgUrl;
		}
	}
}
