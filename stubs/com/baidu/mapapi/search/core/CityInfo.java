// Stand-in for the Baidu search SDK's CityInfo: a city suggested by a POI search.
package com.baidu.mapapi.search.core;

public class CityInfo {
	public String city;
}
