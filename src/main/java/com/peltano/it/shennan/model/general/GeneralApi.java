/*
 * Static entry points for two general requests. Each one hands its ApiConfig.Urls endpoint, the
 * caller's callback and the response class to the inherited fetch, and returns whatever fetch
 * returns.
 */
package com.peltano.it.shennan.model.general;

import app.net.headers.ResponseCallback;
import com.peltano.it.shennan.model.base.BaseManager;
import com.peltano.it.shennan.model.general.resp.AllPhotoSizeResp;
import com.peltano.it.shennan.model.general.resp.GetCitysResp;
import config.ApiConfig;

public class GeneralApi extends BaseManager {
	/**
	 * 获取城市集合
	 */
	public static GetCitysResp getCitys(final ResponseCallback<GetCitysResp> callback) {
		return fetch(callback, ApiConfig.Urls.GET_CITYS, GetCitysResp.class);
	}
	
	public static AllPhotoSizeResp getAllPhotoSize(final ResponseCallback<AllPhotoSizeResp> callback) {
        return fetch(callback, ApiConfig.Urls.GET_ALL_PHOTO_SIZE, AllPhotoSizeResp.class);
    }
	
}
