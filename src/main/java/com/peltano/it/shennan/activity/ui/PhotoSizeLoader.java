/*
 * Runnable that requests all photo sizes from GeneralApi and hands the response to
 * PhotoSizeCallback.
 */
package com.peltano.it.shennan.activity.ui;

import com.peltano.it.shennan.model.general.GeneralApi;

class PhotoSizeLoader implements Runnable {

    @Override
    public void run() {
        GeneralApi.getAllPhotoSize(new PhotoSizeCallback(this));
    }
}
