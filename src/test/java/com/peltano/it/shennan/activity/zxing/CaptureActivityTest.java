/*
 * Tests CaptureActivity's scan path by feeding hand-built preview frames straight into the
 * camera's preview callback. The test registers a back-facing camera, builds the activity, and
 * calls surfaceCreated itself. It then reads the camera from the activity's camera manager by
 * reflection. A blank frame must leave the activity running. A frame holding a QR code must finish
 * it with RESULT_OK and the code's text in the "result" extra.
 */
package com.peltano.it.shennan.activity.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import res.AppResource.IdRes;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    private static final int WIDTH = 640, HEIGHT = 480; // the shadow camera's preview size

    @Test
    public void aPreviewFrameWithAQrCodeEndsTheScanWithItsText() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers camera 0 as back-facing, so a back camera is there for the activity to open.
        ShadowCamera.addCameraInfo(0, back);
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // The shadow surface never reports itself created.
        activity.surfaceCreated(((SurfaceView) activity.findViewById(IdRes.preview_view)).getHolder());
        // The manager's private field "camera" is read by reflection; its shadow is what lets the
        // test invoke the preview callback.
        ShadowCamera camera = shadowOf((Camera) ReflectionHelpers.getField(activity.getCameraManager(), "camera"));

        // A frame with no code must not end the scan.
        scan(camera, frame(null));
        assertFalse(activity.isFinishing());

        scan(camera, frame("ORDER-20240518-0042"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("ORDER-20240518-0042", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }

    /** Hands one frame to the camera's preview callback and runs the main thread once the decode thread answered. */
    private static void scan(ShadowCamera camera, byte[] frame) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        camera.invokePreviewCallback(frame);
        // While the main looper has nothing queued, waits in 20 ms steps, up to 250 × 20 ms = 5 s,
        // for the decode thread to post its answer; idle then runs whatever was posted.
        for (int i = 0; i < 250 && main.isIdle(); i++) {
            Thread.sleep(20);
        }
        main.idle();
    }

    /** A white NV21 frame, with a 200 px QR code of text at its centre unless text is null. */
    private static byte[] frame(String text) throws Exception {
        // NV21 holds a full-size Y plane followed by interleaved chroma at half resolution in both
        // directions: 640 × 480 × 3 / 2 = 460800 bytes.
        byte[] nv21 = new byte[WIDTH * HEIGHT * 3 / 2];
        // Luminance 255 makes every pixel white.
        Arrays.fill(nv21, 0, WIDTH * HEIGHT, (byte) 255);
        // Chroma 128 is the neutral value, so the frame has no colour.
        Arrays.fill(nv21, WIDTH * HEIGHT, nv21.length, (byte) 128);
        if (text != null) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            for (int y = 0; y < 200; y++) {
                for (int x = 0; x < 200; x++) {
                    // Only the Y plane is written. The square's top-left corner is at row (480 −
                    // 200) / 2 = 140 and column (640 − 200) / 2 = 220. Each dark module becomes 0
                    // and each light one 255.
                    nv21[(HEIGHT - 200) / 2 * WIDTH + y * WIDTH + (WIDTH - 200) / 2 + x] = code.get(x, y) ? 0 : (byte) 255;
                }
            }
        }
        return nv21;
    }
}
