/*
 * Single shared holder of the map SDK's geocoder and location client: init creates both, hooks
 * this object's listeners to them and starts locating, and destroy stops and releases them.
 */
package com.peltano.it.shennan.common.bdmap;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.geocode.GeoCoder;

/**
 * 定位服务: 定位客户端取得位置后反向地理编码, 结果保存为 LocationInfo
 */
public class BMapLoader {
	private static final BMapLoader instance = new BMapLoader();

	/** 定位精度, 由定位监听设置, 保存地址时使用 */
	float locationRadius;
	GeoCoder geoCoder;
	private LocationClient locationClient;

	public static BMapLoader getInstance() {
		return instance;
	}

	public void init(Context context) {
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(new BMapGeoCodeListener(this));
		locationClient = new LocationClient(context);
		locationClient.registerLocationListener(new BMapLocationListener(this));
		locationClient.start();
	}

	/**
	 * Each part is checked and nulled, so destroy does nothing before init or when called twice.
	 */
	public void destroy() {
		if (locationClient != null) {
			locationClient.stop();
			locationClient = null;
		}
		if (geoCoder != null) {
			geoCoder.destroy();
			geoCoder = null;
		}
	}

	/**
	 * 每次定位结果先到这里; 地址由反向地理编码得出后保存
	 */
	void onGotBDLocation(BDLocation location) {
	}
}
