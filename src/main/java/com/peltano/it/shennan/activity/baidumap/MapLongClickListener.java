/*
 * A long press on the map makes the pressed point the chosen position: it sets useLocation false,
 * drops the pending keyword and marks the point, which starts a reverse geocode.
 */
package com.peltano.it.shennan.activity.baidumap;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;

class MapLongClickListener implements BaiduMap.OnMapLongClickListener {
	final BMapActivity activity;

	MapLongClickListener(BMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMapLongClick(LatLng point) {
		activity.useLocation = false;
		activity.clearPendingKeyword();
		activity.showMarkerAt(point.latitude, point.longitude);
	}
}
