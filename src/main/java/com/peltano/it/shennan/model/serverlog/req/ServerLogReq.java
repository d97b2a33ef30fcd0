/*
 * Builds a log upload request that tags the given log text with the device's unique id and a
 * device name. The name is the Bluetooth adapter name, or the build manufacturer when that is
 * empty.
 */
package com.peltano.it.shennan.model.serverlog.req;

import app.net.headers.RequestHeaders;

import util.StringUtils;

import android.bluetooth.BluetoothAdapter;
import android.os.Build;

import com.peltano.it.shennan.app.App;
import com.peltano.it.shennan.model.base.BaseReq;

import res.AppResource;

public class ServerLogReq extends BaseReq {
    public String id;
    public String name;
    public String log;

    public ServerLogReq(String log) {
        id = RequestHeaders.getInstance().getUniqueId();
        BluetoothAdapter btAapter = BluetoothAdapter.getDefaultAdapter();
        if (btAapter != null) {
            name = btAapter.getName();
        }
        if (StringUtils.isEmpty(name)) {
            name = Build.MANUFACTURER;
        }
        // The suffix is always appended, so an adapter named "Pixel" becomes "Pixel_" followed by
        // the app name from resources.
        name += "_" + App.getInstance().getResources().getString(AppResource.StringRes.app_name);
        this.log = log;
    }
}
