// Stand-in for the Baidu map SDK's overlayutil.PoiOverlay (demo source apps copy): one marker per place of a PoiResult; a marker click calls onPoiClick with the place's index.
package com.baidu.mapapi.overlayutil;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

public class PoiOverlay implements BaiduMap.OnMarkerClickListener {
	private final BaiduMap baiduMap;
	private PoiResult poiResult;
	/** The markers added, in the order of getAllPoi(). */
	private final List<Overlay> markers = new ArrayList<Overlay>();

	public PoiOverlay(BaiduMap baiduMap) {
		this.baiduMap = baiduMap;
	}

	public void setData(PoiResult poiResult) {
		this.poiResult = poiResult;
	}

	public PoiResult getPoiResult() {
		return poiResult;
	}

	public void addToMap() {
		if (poiResult == null || poiResult.getAllPoi() == null)
			return;
		for (PoiInfo info : poiResult.getAllPoi())
			markers.add(baiduMap.addOverlay(new MarkerOptions().position(info.location)
					.icon(BitmapDescriptorFactory.fromResource(android.R.drawable.star_on))));
	}

	/** Centres the map on the places and zooms so that they fit in 256 pixels. */
	public void zoomToSpan() {
		if (poiResult == null || poiResult.getAllPoi() == null || poiResult.getAllPoi().isEmpty())
			return;
		double south = 90, north = -90, west = 180, east = -180;
		for (PoiInfo info : poiResult.getAllPoi()) {
			south = Math.min(south, info.location.latitude);
			north = Math.max(north, info.location.latitude);
			west = Math.min(west, info.location.longitude);
			east = Math.max(east, info.location.longitude);
		}
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng((south + north) / 2,
				(west + east) / 2)));
		double span = Math.max(north - south, east - west);
		if (span > 0)
			baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo((float) Math.max(3,
					Math.min(21, Math.floor(Math.log(360 / span) / Math.log(2))))));
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		int index = markers.indexOf(marker);
		return index >= 0 && onPoiClick(index);
	}

	public boolean onPoiClick(int i) {
		return false;
	}
}
