/*
 * Receives the photo size list asked for by PhotoSizeLoader; a successful response replaces the
 * static NetImageView.sizeConfigs with configs built from its data. NetImageView.initialized is
 * set to false after every response, null or failed ones included, which leave the previous
 * configs.
 */
package com.peltano.it.shennan.activity.ui;

import com.peltano.it.shennan.model.general.AllPhotoSizeResult;
import com.peltano.it.shennan.model.general.resp.AllPhotoSizeResp;

import app.net.headers.ResponseCallback;

class PhotoSizeCallback implements ResponseCallback<AllPhotoSizeResp> {

    PhotoSizeCallback(PhotoSizeLoader sizeLoader) {
        loader = sizeLoader;
    }

    final PhotoSizeLoader loader;

    @Override
    public void onResponse(AllPhotoSizeResp response) {
        if (response != null && response.isSuccess()) {
            AllPhotoSizeResult result = response.getData();
            NetImageView.sizeConfigs = result.buildCfg();
        }

        NetImageView.initialized = false;
    }
}
