// Stand-in for the Baidu search service's place data: the small table of places that the GeoCoder, PoiSearch and SuggestionSearch stand-ins answer from.
package com.baidu.mapapi.search.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.baidu.mapapi.model.LatLng;

/**
 * The SDK has no such class, and its searches ask Baidu's online service; here GeoCoder answers
 * only from these fifteen fixed places.
 */
public final class PlaceTable {

	public static final class Place {
		public final String uid, name, province, city, district, street, streetNumber;
		public final LatLng location;

		Place(String uid, String name, String province, String city, String district,
				String street, String streetNumber, double latitude, double longitude) {
			this.uid = uid;
			this.name = name;
			this.province = province;
			this.city = city;
			this.district = district;
			this.street = street;
			this.streetNumber = streetNumber;
			this.location = new LatLng(latitude, longitude);
		}

		public String address() {
			return district + street + streetNumber;
		}
	}

	private static final List<Place> PLACES = Arrays.asList(
			new Place("sz01", "市民中心", "广东省", "深圳市", "福田区", "福中三路", "1号", 22.5431, 114.0579),
			new Place("sz02", "莲花山公园", "广东省", "深圳市", "福田区", "红荔路", "6030号", 22.5545, 114.0580),
			new Place("sz03", "深圳图书馆", "广东省", "深圳市", "福田区", "福中一路", "2001号", 22.5473, 114.0560),
			new Place("sz04", "华强北步行街", "广东省", "深圳市", "福田区", "华强北路", "1号", 22.5445, 114.0857),
			new Place("sz05", "深圳北站", "广东省", "深圳市", "龙华区", "致远中路", "28号", 22.6096, 114.0295),
			new Place("sz06", "深圳湾公园", "广东省", "深圳市", "南山区", "滨海大道", "3001号", 22.5040, 113.9520),
			new Place("sz07", "世界之窗", "广东省", "深圳市", "南山区", "深南大道", "9037号", 22.5363, 113.9733),
			new Place("sz08", "深圳大学", "广东省", "深圳市", "南山区", "南海大道", "3688号", 22.5333, 113.9360),
			new Place("sz09", "东门步行街", "广东省", "深圳市", "罗湖区", "解放路", "2号", 22.5470, 114.1190),
			new Place("sz10", "深圳火车站", "广东省", "深圳市", "罗湖区", "建设路", "1003号", 22.5310, 114.1180),
			new Place("sz11", "宝安国际机场", "广东省", "深圳市", "宝安区", "机场道", "1011号", 22.6393, 113.8107),
			new Place("sz12", "大梅沙海滨公园", "广东省", "深圳市", "盐田区", "盐梅路", "9号", 22.5960, 114.3040),
			new Place("gz01", "广州塔", "广东省", "广州市", "海珠区", "阅江西路", "222号", 23.1066, 113.3245),
			new Place("gz02", "广州南站", "广东省", "广州市", "番禺区", "南站北路", "1号", 22.9887, 113.2693),
			new Place("gz03", "越秀公园", "广东省", "广州市", "越秀区", "解放北路", "988号", 23.1390, 113.2640));

	private PlaceTable() {
	}

	/** The places of a city, named with or without its trailing "市". */
	public static List<Place> inCity(String city) {
		List<Place> found = new ArrayList<Place>();
		if (city == null)
			return found;
		String wanted = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
		for (Place place : PLACES)
			if (place.city.equals(wanted) || place.city.equals(wanted + "市"))
				found.add(place);
		return found;
	}

	public static Place byUid(String uid) {
		for (Place place : PLACES)
			if (place.uid.equals(uid))
				return place;
		return null;
	}

	/** The place nearest to a position (plain degrees, longitude scaled by the latitude). */
	public static Place nearest(LatLng position) {
		Place best = null;
		double bestDistance = Double.MAX_VALUE;
		double scale = Math.cos(Math.toRadians(position.latitude));
		for (Place place : PLACES) {
			double dLat = place.location.latitude - position.latitude;
			double dLon = (place.location.longitude - position.longitude) * scale;
			double distance = dLat * dLat + dLon * dLon;
			if (distance < bestDistance) {
				bestDistance = distance;
				best = place;
			}
		}
		return best;
	}
}
