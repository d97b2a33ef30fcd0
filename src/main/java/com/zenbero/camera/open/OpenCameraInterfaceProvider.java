package com.zenbero.camera.open;

public final class OpenCameraInterfaceProvider extends platform.ImplementationProvider<OpenCameraInterface> {

  /**
   * The override class is named by string, so renaming it must update this literal.
   */
  public OpenCameraInterfaceProvider() {
    // Default behavior
    super(OpenCameraInterface.class, new SystemOpenCameraInterface());
    // Change it on certain platform versions
    registerImplementation(9, "com.zenbero.camera.open.GingerbreadOpenCameraInterface");
  }
}
