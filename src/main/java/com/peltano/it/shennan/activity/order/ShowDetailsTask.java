/*
 * Runs on the UI thread once the city map has loaded. It reports the response through onResult,
 * using a new empty BaseResp when none arrived. It then sets the recipient name, phone and address
 * on the activity that started the load.
 */
package com.peltano.it.shennan.activity.order;

import util.StringUtils;

import com.peltano.it.shennan.model.base.BaseResp;
import com.peltano.it.shennan.model.delivery.DeliveryInfo;

import java.util.Map;

class ShowDetailsTask implements Runnable {

    final CityMapLoadCallback callback;

    private final BaseResp resp;
    private final Map addressMap;

    ShowDetailsTask(CityMapLoadCallback callback, BaseResp resp, Map addressMap) {
        this.callback = callback;
        this.resp = resp;
        this.addressMap = addressMap;
    }

    @Override
    public void run() {
        if (resp != null) {
            // The second argument is true on both branches, so the only difference is which
            // response object is passed.
            callback.activity.onResult(resp, true);
        } else {
            callback.activity.onResult(new BaseResp(), true);
        }

        // The address comes from DeliveryInfo.detailAddress, given the loaded map, the order's
        // CityCode and its DeliveryAddress. orderInfo is non-null here because loadDeliveryInfo
        // only starts the load when it is set.
        String address = DeliveryInfo.detailAddress(addressMap, callback.activity.orderInfo.CityCode,
                callback.activity.orderInfo.DeliveryAddress);

        // Prefer the mobile number, fall back to the landline.
        if (StringUtils.isEmpty(callback.activity.orderInfo.MobilePhoneNumber)) {
            callback.activity.setRecipient(callback.activity.orderInfo.RecipientName,
                    callback.activity.orderInfo.Telephone, address);
        } else {
            callback.activity.setRecipient(callback.activity.orderInfo.RecipientName, callback.activity.orderInfo.MobilePhoneNumber, address);
        }
    }
}
