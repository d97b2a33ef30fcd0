package com.zenbero.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.zenbero.camera.open.OpenCameraInterfaceProvider;

import java.io.IOException;
import java.util.List;

/**
 * Owns the camera: opens it, runs the preview, hands single preview frames to a decode handler
 * and cuts the framing rectangle out of them.
 */
public final class CameraManager {

    private final Context context;
    private Camera camera;
    /** Size of the preview frames; null until the camera is open. */
    private Point previewSize;
    private Rect framingRect;
    private Rect framingRectInPreview;
    private boolean previewing;
    private Handler previewHandler;
    private int previewMessage;

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            synchronized (CameraManager.this) {
                // One frame per request: the handler is dropped once served.
                if (previewHandler != null && previewSize != null) {
                    previewHandler.obtainMessage(previewMessage, previewSize.x, previewSize.y, data).sendToTarget();
                    previewHandler = null;
                }
            }
        }
    };

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized void open(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = new OpenCameraInterfaceProvider().build().openCamera();
            if (camera == null) {
                throw new IOException("No back-facing camera to open");
            }
        }
        camera.setPreviewDisplay(holder);
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        Camera.Size size = parameters.getPreviewSize();
        previewSize = new Point(size.width, size.height);
        framingRectInPreview = null;
        if (isPortrait()) {
            // The sensor is landscape; turn the picture upright on a portrait screen.
            camera.setDisplayOrientation(90);
        }
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void close() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewSize = null;
            framingRectInPreview = null;
            previewing = false;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewHandler = null;
            previewing = false;
        }
    }

    public synchronized void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (flashModes != null && flashModes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /**
     * The next preview frame goes to handler as message {@code what}, with the frame bytes as obj
     * and its width and height as arg1 and arg2.
     */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = what;
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /**
     * The area of the screen to put the code in: a centred square, or the size set by
     * {@link #setFramingSize}.
     */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics screen = context.getResources().getDisplayMetrics();
            int side = Math.min(screen.widthPixels, screen.heightPixels) * 5 / 8;
            framingRect = centredRect(side, side);
        }
        return framingRect;
    }

    public synchronized void setFramingSize(int width, int height) {
        DisplayMetrics screen = context.getResources().getDisplayMetrics();
        framingRect = centredRect(Math.min(width, screen.widthPixels), Math.min(height, screen.heightPixels));
        framingRectInPreview = null;
    }

    /**
     * The framing rectangle in preview frame coordinates; null while the camera is closed.
     */
    synchronized Rect getFramingRectInPreview() {
        if (framingRectInPreview == null && previewSize != null) {
            Rect rect = getFramingRect();
            DisplayMetrics screen = context.getResources().getDisplayMetrics();
            int sw = screen.widthPixels;
            int sh = screen.heightPixels;
            int pw = previewSize.x;
            int ph = previewSize.y;
            if (isPortrait()) {
                // Turned by 90 degrees: screen x runs along the frame's height, screen y along its width.
                framingRectInPreview = new Rect(rect.top * pw / sh, rect.left * ph / sw,
                        rect.bottom * pw / sh, rect.right * ph / sw);
            } else {
                framingRectInPreview = new Rect(rect.left * pw / sw, rect.top * ph / sh,
                        rect.right * pw / sw, rect.bottom * ph / sh);
            }
        }
        return framingRectInPreview;
    }

    /**
     * The luminance of the framing rectangle of a preview frame (NV21: its Y plane comes first);
     * null while the camera is closed.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        if (rect == null) {
            return null;
        }
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(),
                false);
    }

    private Rect centredRect(int width, int height) {
        DisplayMetrics screen = context.getResources().getDisplayMetrics();
        int left = (screen.widthPixels - width) / 2;
        int top = (screen.heightPixels - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    private boolean isPortrait() {
        DisplayMetrics screen = context.getResources().getDisplayMetrics();
        return screen.heightPixels > screen.widthPixels;
    }

}
