/*
 * One-method contract for opening a Camera; OpenCameraInterfaceProvider selects the
 * implementation.
 */
package com.zenbero.camera.open;

import android.hardware.Camera;

/**
 * 摄像头开启接口
 */
public interface OpenCameraInterface {
    Camera openCamera();
}
