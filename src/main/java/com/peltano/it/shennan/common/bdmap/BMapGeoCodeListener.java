/*
 * Receives reverse-geocode results for the map loader. A success overwrites the stored current
 * address, attaches the loader's last accuracy radius, saves it and notifies the App. A failure
 * only shows a toast.
 */
package com.peltano.it.shennan.common.bdmap;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.peltano.it.shennan.activity.ui.UIUtil;
import com.peltano.it.shennan.app.App;

class BMapGeoCodeListener implements OnGetGeoCoderResultListener {

    final BMapLoader loader;

    BMapGeoCodeListener(BMapLoader loader) {
        this.loader = loader;
    }

    /**
     * Forward geocoding results are ignored.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result or any error code counts as failure, so nothing is saved and
        // onLocationChanged is not called.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            String text = "";
            App app = App.getInstance();
            UIUtil.showToast(app.getApplicationContext(), text, false);
        }
        else {
            LocationInfo locationInfo = LocationInfo.create(App.getInstance().getApplicationContext());
            locationInfo.updateAddress(result, null);
            // Set after updateAddress, because fillAddress resets radius to zero.
            locationInfo.getAddress().setRadius(loader.locationRadius);
            locationInfo.save(App.getInstance().getApplicationContext());

            App.getInstance().onLocationChanged(locationInfo.getLatitude(),locationInfo.getLongitude());
        }
    }
}
