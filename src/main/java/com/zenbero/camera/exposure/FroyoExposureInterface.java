package com.zenbero.camera.exposure;

import android.annotation.TargetApi;

/**
 * Marked for API level 8 so lint accepts platform calls from that level.
 */
@TargetApi(8)
public final class FroyoExposureInterface {

  private static final String TAG = FroyoExposureInterface.class.getSimpleName();

}
