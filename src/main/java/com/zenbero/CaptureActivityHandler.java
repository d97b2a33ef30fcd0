package com.zenbero;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.peltano.it.shennan.activity.zxing.CaptureActivity;
import com.zenbero.camera.CameraManager;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

import res.AppResource.IdRes;

/**
 * The scan loop on the main thread: starts the preview, sends each requested frame to the decode
 * thread, asks for the next frame after a miss and hands a hit to the activity.
 */
public final class CaptureActivityHandler extends Handler {

    private final CaptureActivity activity;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final DecodeHandler decodeHandler;
    /** True while a frame is requested or being decoded. */
    private boolean scanning;

    public CaptureActivityHandler(CaptureActivity activity, Collection<BarcodeFormat> decodeFormats,
                                  Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;

        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats == null || decodeFormats.isEmpty()
                ? DecodeFormatParser.DEFAULT_FORMATS : decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new DecodeHandler(decodeThread.getLooper(), this, cameraManager, hints);

        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == IdRes.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == IdRes.decode_succeeded) {
            scanning = false;
            Bundle bundle = message.getData();
            Bitmap barcode = bundle.getParcelable(DecodeHandler.BARCODE_BITMAP);
            activity.handleDecode((Result) message.obj, barcode, bundle.getFloat(DecodeHandler.BARCODE_SCALED_FACTOR));
        } else if (message.what == IdRes.decode_failed) {
            // Keep scanning: decode the next frame.
            cameraManager.requestPreviewFrame(decodeHandler, IdRes.decode);
        }
    }

    /**
     * Stops the preview and the decode thread; waits briefly for the thread to end.
     */
    public void quitSynchronously() {
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        removeMessages(IdRes.decode_succeeded);
        removeMessages(IdRes.decode_failed);
    }

    private void restartPreviewAndDecode() {
        if (!scanning) {
            scanning = true;
            cameraManager.requestPreviewFrame(decodeHandler, IdRes.decode);
            activity.drawViewfinder();
        }
    }

}
