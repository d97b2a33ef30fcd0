/*
 * Decodes camera preview frames on a looper thread and reports each outcome back to another
 * handler. A message carries a frame's bytes in obj and its width and height in arg1 and arg2. The
 * camera manager crops the frame to the framing rectangle, and the crop is binarised and passed to
 * one reused zxing reader. A hit goes back with the result and a thumbnail bundle; a miss or a
 * closed camera goes back as decode_failed.
 */
package com.zenbero;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zenbero.camera.CameraManager;

import java.util.Map;

import res.AppResource.IdRes;

/**
 * Runs on the decode thread: decodes each preview frame it is sent and reports a hit or a miss to
 * the capture handler.
 */
final class DecodeHandler extends Handler {

    /**
     * Bundle keys under which a successful decode's thumbnail and its scale against the crop
     * travel.
     */
    static final String BARCODE_BITMAP = "barcode_bitmap";
    static final String BARCODE_SCALED_FACTOR = "barcode_scaled_factor";

    private final Handler resultHandler;
    private final CameraManager cameraManager;
    private final MultiFormatReader multiFormatReader = new MultiFormatReader();

    DecodeHandler(Looper looper, Handler resultHandler, CameraManager cameraManager,
                  Map<DecodeHintType, Object> hints) {
        super(looper);
        this.resultHandler = resultHandler;
        this.cameraManager = cameraManager;
        multiFormatReader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == IdRes.decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        }
    }

    private void decode(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source = cameraManager.buildLuminanceSource(data, width, height);
        Result rawResult = null;
        if (source != null) {
            try {
                rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException re) {
                // no code in this frame
            } finally {
                // Clears the reader's state whether or not the frame decoded, so the next frame
                // starts fresh.
                multiFormatReader.reset();
            }
        }
        // Covers both a null source, which the camera manager returns while the camera is closed,
        // and a frame with no code.
        if (rawResult == null) {
            resultHandler.sendEmptyMessage(IdRes.decode_failed);
            return;
        }
        int thumbnailWidth = source.getThumbnailWidth();
        int thumbnailHeight = source.getThumbnailHeight();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BARCODE_BITMAP, Bitmap.createBitmap(source.renderThumbnail(), 0, thumbnailWidth,
                thumbnailWidth, thumbnailHeight, Bitmap.Config.ARGB_8888));
        // Thumbnail width over crop width; for example, a 200-pixel thumbnail of a 400-pixel crop
        // gives 0.5.
        bundle.putFloat(BARCODE_SCALED_FACTOR, (float) thumbnailWidth / source.getWidth());
        Message message = resultHandler.obtainMessage(IdRes.decode_succeeded, rawResult);
        message.setData(bundle);
        message.sendToTarget();
    }

}
