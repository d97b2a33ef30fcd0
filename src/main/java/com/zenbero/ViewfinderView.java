/*
 * Overlays the camera preview with a translucent dark mask everywhere except the camera manager's
 * framing rectangle. It then draws a thin white border just inside that rectangle. Nothing is
 * drawn until a camera manager is set.
 */
package com.zenbero;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.zenbero.camera.CameraManager;

/**
 * Laid over the camera preview: darkens the screen outside the framing rectangle and outlines it.
 */
public final class ViewfinderView extends View {

    /**
     * ARGB with alpha 0x60, which is black at about 38% opacity.
     */
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0xFFFFFFFF;
    private static final int FRAME_WIDTH = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraManager cameraManager;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (cameraManager == null) {
            return;
        }
        Rect frame = cameraManager.getFramingRect();
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        paint.setColor(MASK_COLOR);
        // The mask is four non-overlapping bands: full width above and below the frame, plus the
        // two side strips between them. For example, on a 1080x1920 screen the default 675-pixel
        // square runs from 202,622 to 877,1297.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setColor(FRAME_COLOR);
        // Each edge is FRAME_WIDTH pixels thick and lies inside the frame, so the border covers
        // none of the mask.
        canvas.drawRect(frame.left, frame.top, frame.right, frame.top + FRAME_WIDTH, paint);
        canvas.drawRect(frame.left, frame.bottom - FRAME_WIDTH, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + FRAME_WIDTH, frame.bottom, paint);
        canvas.drawRect(frame.right - FRAME_WIDTH, frame.top, frame.right, frame.bottom, paint);
    }

    /**
     * Redraws the viewfinder.
     */
    public void drawViewfinder() {
        invalidate();
    }

}
