/*
 * Walks the device's cameras in index order and opens the first rear one through the per-index
 * camera API.
 */
package com.zenbero.camera.open;

import android.annotation.TargetApi;
import android.hardware.Camera;
import android.os.Build;

/**
 * The per-index camera queries need API level 9, which this annotation declares.
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public final class GingerbreadOpenCameraInterface implements OpenCameraInterface {

    @Override
    public Camera openCamera() {
        // Opens the first back-facing camera; returns null when the device has none.
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int index = 0; index < Camera.getNumberOfCameras(); index++) {
            // The one info object is refilled on each pass.
            Camera.getCameraInfo(index, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return Camera.open(index);
            }
        }
        return null;
    }

}
