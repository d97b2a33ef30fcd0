/*
 * Zoomable image view that derives its zoom limits and starting scale from the bitmap size and the
 * view size. setImage and onSizeChanged both run updateZoom, because either the image or the
 * layout may arrive second. updateZoom returns early until both exist, then sets the minimum,
 * maximum and current scale on the inherited zoomControl. Touches pass through a tap gesture
 * detector before the inherited pinch handling runs.
 */
package com.peltano.it.shennan.activity.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.peltano.it.shennan.activity.ui.zoomable.ImageZoomView;
import com.peltano.it.shennan.activity.ui.zoomable.PinchZoomListener;
import com.peltano.it.shennan.activity.ui.zoomable.PanZoomState;

public class ImageZoomViewEx extends ImageZoomView {

	OnClickListener clickListener;

	public ImageZoomViewEx(Context context) {
		super(context);
	}
	public ImageZoomViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public ImageZoomViewEx(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The listener is only stored in clickListener and is never handed to View, so the base class
	 * performs no click of its own.
	 */
	@Override
	public void setOnClickListener(OnClickListener l) {
		clickListener = l;
	}

	@Override
	public void setImage(Bitmap bitmap) {
		super.setImage(bitmap);
		updateZoom();
	}
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updateZoom();
	}
	
	private void updateZoom() {
		if (bitmap == null) return;
		int vw = getWidth();
		int vh = getHeight();
		if (vw <= 0 || vh <= 0) {
			return; // View not laid out
		}
		int iw = bitmap.getWidth();
		int ih = bitmap.getHeight();
		applyMinZoom(iw, ih, vw, vh);
		applyMaxZoom(iw, ih, vw, vh);
		applyFocusZoom(iw, ih, vw, vh);
		invalidate();
	}
	/**
	 * The minimum is the larger of the scales for a 60x60 box and for a quarter-size image, capped
	 * at 1. For a 1000x2000 image in a 400x800 view these are 60/400 = 0.15 and 500/800 = 0.625,
	 * so the minimum is 0.625.
	 */
	private void applyMinZoom(int iw, int ih, int vw, int vh) {
		float scale = Math.min(1, Math.max(
			computeScale(60, 60, vw, vh),
			computeScale(Math.round(iw * 0.25f), Math.round(ih * 0.25f), vw, vh)
		));
		if (zoomControl != null) {
			zoomControl.setMinScale(scale);
		}
	}
	/**
	 * The maximum is the smaller of the scales for a 4096x4096 box and for a 4x image. With the
	 * same sizes these are 4096/400 = 10.24 and 8000/800 = 10, so the maximum is 10.
	 */
	private void applyMaxZoom(int iw, int ih, int vw, int vh) {
		float scale = Math.min(
			computeScale(4096, 4096, vw, vh),
			computeScale(Math.round(iw * 4f), Math.round(ih * 4f), vw, vh)
		);
		if (zoomControl != null) {
			zoomControl.setMaxScale(scale);
		}
	}
	private void applyFocusZoom(int iw, int ih, int vw, int vh) {
		int[] size = fitSize(iw, ih, vw, vh);
		float scale = Math.min(1,
			computeScale(size[0], size[1], vw, vh)
		);
		if (zoomControl != null) {
			PanZoomState state = zoomControl.getZoomState();
			if (state != null) {
				state.setScale(scale);
				state.notifyObservers();
			}
		}
	}
	/**
	 * Gets the scale value when an image displaying in an area, depends on
	 * the image's size and the area's size
	 * @param iw Image width
	 * @param ih Image height
	 * @param vw Area width
	 * @param vh Area height
	 * @return Scale value of image size to area size
	 */
	private float computeScale(int iw, int ih, int vw, int vh) {
		// Compares aspect ratios and divides along the side that fills the area first; a 200x100
		// image in a 100x100 area gives 200/100 = 2.
		return ((float)iw / (float)ih > (float)vw / (float)vh) ?
			(float)iw / (float)vw :
			(float)ih / (float)vh;
	}
	int[] fitSize(int width, int height, int maxWidth, int maxHeight) {
		float vr = (float)maxWidth / (float)maxHeight;
		float ir = (float)width / (float)height;
		// Only a too-large image shrinks, keeping its aspect ratio. A 100x100 image in a 400x800
		// view stays 100x100, and applyFocusZoom then gives 100/400 = 0.25.
		if (width > maxWidth || height > maxHeight) {
			if (ir < vr) {
				height = maxHeight;
				width = Math.round(height * ir);
			} else {
				width  = maxWidth;
				height = Math.round(width / ir);
			}
		}
		return new int[]{ width, height };
	}

	@Override
	protected PinchZoomListener createPinchZoomListener() {
		return new PinchZoomTouchListener(getContext());
	}
	class PinchZoomTouchListener extends PinchZoomListener {
		final ImageZoomViewEx zoomView = ImageZoomViewEx.this;
		private GestureDetector gestureDetector = new GestureDetector(ImageZoomViewEx.this.getContext(),
			new ImageZoomTapListener(this)
		);
		public PinchZoomTouchListener(Context context) {
			super(context);
		}
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			gestureDetector.onTouchEvent(event);
			return super.onTouch(v, event);
		}
	}

}
