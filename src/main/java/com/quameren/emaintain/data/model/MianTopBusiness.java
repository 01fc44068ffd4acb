/*
 * Carries a merchant's details for the top of the home screen: id, name, hours, phone, map
 * coordinates, address, broadcast switch, and two lists holding broadcast messages and recommended
 * services. BroadCastInfo and RecommendService are non-static inner classes, so each instance is
 * tied to an enclosing MianTopBusiness. All values are Strings, and no setter validates them. None
 * of the three classes declares a serialVersionUID, so the JVM computes one from each class's
 * shape.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * 商家对象
 *
 */
public class MianTopBusiness implements Serializable {
	
	//商家id
	private String businessInfoId;
	//商家名字
	private String businessName;
	//营业时间
	private String businessHours;
	//商家电话
	private String businessTel;
	//百度经度
	private String baidulon;
	//百度纬度
	private String baidulat;
	//地址
	private String address;
	//广播开关
	private String broadCastStatus;
	//广播消息
	private List<BroadCastInfo> broadCastInfo;
	//首页服务
	private List<RecommendService> recommendService;

	public String getBusinessInfoId() {
		return businessInfoId;
	}

	public void setBusinessInfoId(String businessInfoId) {
		this.businessInfoId = businessInfoId;
	}

	public List<RecommendService> getRecommendService() {
		return recommendService;
	}

	public void setRecommendService(List<RecommendService> recommendService) {
		this.recommendService = recommendService;
	}
	
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getBusinessName() {
		return businessName;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public String getBusinessHours() {
		return businessHours;
	}

	public void setBusinessHours(String businessHours) {
		this.businessHours = businessHours;
	}

	public String getBusinessTel() {
		return businessTel;
	}

	public void setBusinessTel(String businessTel) {
		this.businessTel = businessTel;
	}

	/**
	 * Longitude and latitude are kept as text; parse both before passing them to a map view.
	 */
	public String getBaidulon() {
		return baidulon;
	}

	public void setBaidulon(String baidulon) {
		this.baidulon = baidulon;
	}

	public String getBaidulat() {
		return baidulat;
	}

	public void setBaidulat(String baidulat) {
		this.baidulat = baidulat;
	}

	/**
	 * The switch value is raw text, and nothing here ties it to whether broadCastInfo is empty.
	 */
	public String getBroadCastStatus() {
		return broadCastStatus;
	}

	public void setBroadCastStatus(String broadCastStatus) {
		this.broadCastStatus = broadCastStatus;
	}

	public List<BroadCastInfo> getBroadCastInfo() {
		return broadCastInfo;
	}

	public void setBroadCastInfo(List<BroadCastInfo> broadCastInfo) {
		this.broadCastInfo = broadCastInfo;
	}

	/**
	 * As an inner class, an instance needs an enclosing object, as in business.new
	 * BroadCastInfo(), and holds a reference to it; serializing one also writes out that enclosing
	 * MianTopBusiness.
	 */
	public class BroadCastInfo implements Serializable {

		//内容
		private String content;
		
		//跳转地址
		private String forwardUrl;
		
		//活动ID
		private String businessServiceRelId;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getForwardUrl() {
			return forwardUrl;
		}

		public void setForwardUrl(String forwardUrl) {
			this.forwardUrl = forwardUrl;
		}

		public String getBusinessServiceRelId() {
			return businessServiceRelId;
		}

		public void setBusinessServiceRelId(String businessServiceRelId) {
			this.businessServiceRelId = businessServiceRelId;
		}
	}

	/**
	 * Follows the same inner-class rule as BroadCastInfo: create it through an enclosing
	 * MianTopBusiness, which it references and serializes along with itself.
	 */
	public class RecommendService implements Serializable{
		
		//服务id
		private String businessServiceRelId;
		//服务名称
		private String serviceName;
		//预定价格
		private String reservePrice;
		//活动标签文字
		private String tagTips;

		public String getTagTips() {
			return tagTips;
		}

		public void setTagTips(String tagTips) {
			this.tagTips = tagTips;
		}

		public String getServiceName() {
			return serviceName;
		}

		public void setServiceName(String serviceName) {
			this.serviceName = serviceName;
		}

		public String getReservePrice() {
			return reservePrice;
		}

		public void setReservePrice(String reservePrice) {
			this.reservePrice = reservePrice;
		}

		public String getBusinessServiceRelId() {
			return businessServiceRelId;
		}

		public void setBusinessServiceRelId(String businessServiceRelId) {
			this.businessServiceRelId = businessServiceRelId;
		}
	}

	@Override
	public String toString() {
		// The two lists print through List.toString; their element classes declare no toString of
		// their own, so each element shows as its class name and hash.
		return "MianTopBusiness{" +
				"businessInfoId='" + businessInfoId + '\'' +
				", businessName='" + businessName + '\'' +
				", businessHours='" + businessHours + '\'' +
				", businessTel='" + businessTel + '\'' +
				", baidulon='" + baidulon + '\'' +
				", baidulat='" + baidulat + '\'' +
				", address='" + address + '\'' +
				", broadCastStatus='" + broadCastStatus + '\'' +
				", broadCastInfo=" + broadCastInfo +
				", recommendService=" + recommendService +
				'}';
	}
}
