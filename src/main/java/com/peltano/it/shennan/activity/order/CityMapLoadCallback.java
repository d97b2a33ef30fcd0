/*
 * Receives the loaded city map and response, then runs a ShowDetailsTask on the UI thread of the
 * order details activity that requested it.
 */
package com.peltano.it.shennan.activity.order;

import session.CityMapCallback;
import session.CityNode;

import com.peltano.it.shennan.model.base.BaseResp;

import java.util.Map;

class CityMapLoadCallback implements CityMapCallback {

    final OrderViewCommonDetailsActivity activity;

    CityMapLoadCallback(OrderViewCommonDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCityMapLoaded(Map<String, CityNode> addressMap, BaseResp resp) {
        activity.runOnUiThread(new ShowDetailsTask(this, resp, addressMap));
    }
}
