/*
 * Handles each location fix, and the loader always sees it first. GPS, network and cached fixes
 * store their radius on the loader and start a reverse geocode, whose result reaches
 * BMapGeoCodeListener. Other result types show a toast.
 */
package com.peltano.it.shennan.common.bdmap;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.peltano.it.shennan.activity.ui.UIUtil;
import com.peltano.it.shennan.app.App;

class BMapLocationListener implements BDLocationListener {

    final BMapLoader loader;

    BMapLocationListener(BMapLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onReceiveLocation(final BDLocation bdLocation) {
        // Called before the type check, so failed fixes reach the loader too.
        loader.onGotBDLocation(bdLocation);

        int errcode = bdLocation.getLocType();
        if (errcode == BDLocation.TypeGpsLocation
                || errcode == BDLocation.TypeNetWorkLocation
                || errcode == 65) { // 缓存定位

            // Kept on the loader because the geocode callback, not this one, saves the address.
            loader.locationRadius = bdLocation.getRadius(); // 设置定位精度
            final LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            loader.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
        }
        else {
            // 定位失败
            String text = "";
            App app = App.getInstance();
            UIUtil.showToast(app.getApplicationContext(), text, false);
        }
    }
}
