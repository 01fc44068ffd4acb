/*
 * Serializable bean for a sub-service with a string id and name. Its equality and hash are based
 * on the id read as a long. A nested bean describes a spec service with an activity flag.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class SubService implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String id;
	private String name;
	
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	
	@Override
	public boolean equals(Object o) {
		boolean ret = false;
		
		if (o != null) {
			if (o == this) {
				ret = true;
			} else if (o instanceof SubService){
				SubService service = (SubService)o;
				// Ids are compared as numbers, so "07" equals "7"; a null or non-numeric id on
				// either side throws NumberFormatException.
				ret = Long.valueOf(service.id).longValue() == Long.valueOf(this.id).longValue();
			}
		}
		
		return ret;
	}
	
	@Override
	public int hashCode() {
		// Parses the id the same way as equals, so equal objects hash alike; for example, id "5"
		// gives 5 + 5 + 578 = 588.
		long lvalue =  Long.valueOf(id);
		return (int)(lvalue^(lvalue>>>32)) + (int)((lvalue>>>32)^lvalue) + 578;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append('[');
		builder.append("id=").append(id).append(',');
		builder.append("name=").append(name);
		builder.append(']');
		return builder.toString();
	}


	public static class SpecService implements Serializable {
		private static final long serialVersionUID = 1L;
		private String id;
		private String name;
		private String isActivity;//是否参与活动 0 不参与  1参与
		public String getId() {
			return id;
		}
		public String getIsActivity() {
			return isActivity;
		}
		public String getName() {
			return name;
		}
		/**
		 * True only for the exact string "1"; null or any other value means not taking part.
		 */
		public boolean isActivity() {
			return "1".equals(isActivity);
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setIsActivity(String isActivity) {
			this.isActivity = isActivity;
		}
		public void setName(String name) {
			this.name = name;
		}
		
		
	}
}
