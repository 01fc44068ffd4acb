/*
 * Describes a standard service for a car: the offered service id, car type and model names, a
 * claim URL, a match flag and a list of attributes. Each Attributes entry holds its own list of
 * Options, so the data forms a two-level tree of info, then attribute, then option. Lists are
 * stored and returned by reference and may be null at either level, so code that walks the tree
 * must check both levels.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class StandardServiceInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Attributes> attributes;
	private String carTypeName;
	private String claimUrl;
	/**
	 * The flag is kept as a string, so checks compare text, and null means it was never set.
	 */
	private String isMatchCar;
	private String modelName;
	private String offerServiceId;

	public List<Attributes> getAttributes() {
		return attributes;
	}

	public void setAttributes(List<Attributes> attributes) {
		this.attributes = attributes;
	}

	public String getCarTypeName() {
		return carTypeName;
	}

	public void setCarTypeName(String carTypeName) {
		this.carTypeName = carTypeName;
	}

	public String getClaimUrl() {
		return claimUrl;
	}

	public void setClaimUrl(String claimUrl) {
		this.claimUrl = claimUrl;
	}

	public String getIsMatchCar() {
		return isMatchCar;
	}

	public void setIsMatchCar(String isMatchCar) {
		this.isMatchCar = isMatchCar;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public String getOfferServiceId() {
		return offerServiceId;
	}

	public void setOfferServiceId(String offerServiceId) {
		this.offerServiceId = offerServiceId;
	}

	/**
	 * One attribute with an id and a name. Its options list is separate from every other
	 * attribute's list, so nothing stops the same optionId from appearing under several
	 * attributes.
	 */
	public static class Attributes implements Serializable {

		private static final long serialVersionUID = 1L;

		private String attrId;
		private String attrName;
		private List<Options> options;

		public String getAttrId() {
			return attrId;
		}

		public void setAttrId(String attrId) {
			this.attrId = attrId;
		}

		public String getAttrName() {
			return attrName;
		}

		public void setAttrName(String attrName) {
			this.attrName = attrName;
		}

		public List<Options> getOptions() {
			return options;
		}

		public void setOptions(List<Options> options) {
			this.options = options;
		}
	}

	/**
	 * Declared beside Attributes rather than inside it, so it is named
	 * StandardServiceInfo.Options. Each option holds an id, a name, brand text, a description URL
	 * and two recommendation texts.
	 */
	public static class Options implements Serializable {

		private static final long serialVersionUID = 1L;

		private String brandDesc;
		private String descriptionUrl;
		private String optionId;
		private String optionName;
		private String recommendDesc;
		private String recommendDetail;

		public String getBrandDesc() {
			return brandDesc;
		}

		public void setBrandDesc(String brandDesc) {
			this.brandDesc = brandDesc;
		}

		public String getDescriptionUrl() {
			return descriptionUrl;
		}

		public void setDescriptionUrl(String descriptionUrl) {
			this.descriptionUrl = descriptionUrl;
		}

		public String getOptionId() {
			return optionId;
		}

		public void setOptionId(String optionId) {
			this.optionId = optionId;
		}

		public String getOptionName() {
			return optionName;
		}

		public void setOptionName(String optionName) {
			this.optionName = optionName;
		}

		public String getRecommendDesc() {
			return recommendDesc;
		}

		public void setRecommendDesc(String recommendDesc) {
			this.recommendDesc = recommendDesc;
		}

		public String getRecommendDetail() {
			return recommendDetail;
		}

		public void setRecommendDetail(String recommendDetail) {
			this.recommendDetail = recommendDetail;
		}
	}
}
