/*
 * Holds one delivery address record as string fields. It builds the display address by prefixing
 * the city's full name, looked up by city code.
 */
package com.peltano.it.shennan.model.delivery;

import java.io.Serializable;
import java.util.Map;

import session.CityNode;

@SuppressWarnings("serial")
public class DeliveryInfo implements Serializable {
	/**
	 * Paging and ordering fields sit beside the address fields in the same object.
	 */
	public String PageSize;
	public String PageIndex;
	public String OrderBy;
	public String DeliveryAddressPK;
	public String MemberPK;
	public String CityCode;// 城市编号
	public String RecipientName;
	public String DetailAddress;
	public String MobilePhoneNumber;
	public String Telephone;
	public String IsDefault;
	public String ModifyDateTime;
	public String CityName;
	
	/**
	 * The default flag accepts "1", "Y" or "y"; any other value, including null, means not
	 * default.
	 */
	public static boolean isDefault(DeliveryInfo info) {
		return "1".equals(info.IsDefault) || "Y".equals(info.IsDefault) || "y".equals(info.IsDefault);
	}

	public String detailAddress(Map<String, CityNode> map) {
		return detailAddress(map, CityCode, DetailAddress);
	}
	
	/**
	 * Returns detailAddress unchanged when the map or code is null or the code has no node. For
	 * example, a node whose full name is "A" and a detail of "B" give "AB".
	 */
	public static String detailAddress(Map<String, CityNode> map, String cityCode, String detailAddress) {
		
		if(map == null || cityCode == null) {
			return detailAddress;
		}
		
		CityNode cityNode = map.get(cityCode);
		if(cityNode != null) {
			detailAddress = cityNode.getFullName() + detailAddress;
		}
		return detailAddress;
	}

	@Override
	public String toString() {
		return "DeliveryInfo [PageSize=" + PageSize + ", PageIndex="
				+ PageIndex + ", OrderBy=" + OrderBy
				+ ", DeliveryAddressPK=" + DeliveryAddressPK + ", MemberPK="
				+ MemberPK + ", CityCode=" + CityCode + ", RecipientName="
				+ RecipientName + ", DetailAddress=" + DetailAddress
				+ ", MobilePhoneNumber=" + MobilePhoneNumber + ", Telephone="
				+ Telephone + ", IsDefault=" + IsDefault
				+ ", ModifyDateTime=" + ModifyDateTime + ", CityName="
				+ CityName + "]";
	}
}
