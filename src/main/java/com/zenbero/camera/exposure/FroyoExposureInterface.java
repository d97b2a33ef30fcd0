/*
 * Declares a final class targeting the Froyo API level that holds only a TAG built from its simple
 * name.
 */
package com.zenbero.camera.exposure;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.FROYO)
public final class FroyoExposureInterface {

  private static final String TAG = FroyoExposureInterface.class.getSimpleName();

}
