/*
 * Supplies an OpenCameraInterface through platform.ImplementationProvider.
 * SystemOpenCameraInterface is the default, and a class named by string is registered for the
 * GINGERBREAD API level.
 */
package com.zenbero.camera.open;

import android.os.Build;

public final class OpenCameraInterfaceProvider extends platform.ImplementationProvider<OpenCameraInterface> {

  public OpenCameraInterfaceProvider() {
    // Default behavior
    super(OpenCameraInterface.class, new SystemOpenCameraInterface());
    // Change it on certain platform versions
    registerImplementation(Build.VERSION_CODES.GINGERBREAD, "com.zenbero.camera.open.GingerbreadOpenCameraInterface");
  }
}
