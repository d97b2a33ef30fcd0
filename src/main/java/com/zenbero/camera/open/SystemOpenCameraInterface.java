/*
 * Default camera opener used by OpenCameraInterfaceProvider.
 */
package com.zenbero.camera.open;

import android.hardware.Camera;

final class SystemOpenCameraInterface implements OpenCameraInterface {

  @Override
  public Camera openCamera() {
      // Camera.open() with no id opens the first back-facing camera and returns null if the device
      // has none.
      return Camera.open();
  }

}
