// Stand-in for the Baidu search SDK's ReverseGeoCodeResult: the asked position and its address.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Unlike the SDK's class, this stub has no getAddress or getPoiList.
 */
public class ReverseGeoCodeResult extends SearchResult {

	public static class AddressComponent {
		public String province;
		public String city;
		public String district;
		public String street;
		public String streetNumber;
	}

	private final LatLng location;
	private final AddressComponent addressDetail;

	ReverseGeoCodeResult(ERRORNO error, LatLng location, AddressComponent addressDetail) {
		this.error = error;
		this.location = location;
		this.addressDetail = addressDetail;
	}

	public LatLng getLocation() {
		return location;
	}

	public AddressComponent getAddressDetail() {
		return addressDetail;
	}
}
