/*
 * Turns touches into pan, pinch-zoom and fling calls on a ZoomableController, with movements given
 * as fractions of the view's size. A mode field changes from UNDEFINED to PAN once one finger
 * passes the touch slop. It changes to PINCHZOOM when a second finger lands far enough away, and
 * it resets when a finger lifts. A VelocityTracker is kept for each gesture to drive the fling on
 * release. setController must be called before the first touch, because every down event uses the
 * controller.
 */
package com.peltano.it.shennan.activity.ui.zoomable;

import android.content.Context;
import android.graphics.PointF;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A simple pinch-zoom controller and pan event listener.
 */
public class PinchZoomListener implements View.OnTouchListener {
	private float lastX;
	private float lastY;
	private float startX;
	private float startY;
	private final int touchSlop;
	private final int maxFlingVelocity;
	private VelocityTracker velocityTracker;

	/**
	 * Modes for pan/pinch zoom.
	 */
	private static enum Mode {
		UNDEFINED, PAN, PINCHZOOM
	};

	private Mode mode = Mode.UNDEFINED;
	private PointF midpoint = new PointF();

	private ZoomableController controller;

	@SuppressWarnings("deprecation")
	public PinchZoomListener(Context context) {
		
		this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		
		this.maxFlingVelocity = ViewConfiguration.get(context)
				.getScaledMaximumFlingVelocity();
		

	}

	public void setController(ZoomableController controller) {
		this.controller = controller;
	}

	/**
	 * Handle events for pinch zoom and pan
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {

		// Masking removes the pointer index, so a down or up from any finger matches the cases
		// below.
		int actionCode = event.getAction() & MotionEvent.ACTION_MASK;
		float x = event.getX();
		float y = event.getY();

		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}

		velocityTracker.addMovement(event);

		switch (actionCode) {

		case MotionEvent.ACTION_DOWN: {
			controller.cancelFling();
			startX = x;
			startY = y;
			lastX = x;
			lastY = y;
			break;
		}
		
		case MotionEvent.ACTION_POINTER_DOWN:
			if (event.getPointerCount() > 1) {
				lastPinchDistance = getPinchDistance(event);
				// Pinches with fingers under 10 px apart are ignored, which keeps very small
				// distances out of the scale ratio.
				if (lastPinchDistance > 10) {
					computeMidpoint(midpoint, event);
					this.mode = Mode.PINCHZOOM;
				}
			}
			break;

		case MotionEvent.ACTION_MOVE: {
			// Example: a 50 px move in a view 500 px wide gives 0.1, and drag receives -0.1.
			float dx = (x - lastX) / view.getWidth();
			float dy = (y - lastY) / view.getHeight();

			if (this.mode == Mode.PAN && controller.getZoomState().getScale() > 1) {
				controller.drag(-dx, -dy);
			} else if (this.mode == Mode.PINCHZOOM) {

				float pinchDistance = getPinchDistance(event);

				if (pinchDistance > 10f) {
					// The scale is relative to the previous move: a distance growing from 200 px
					// to 220 px gives 1.1.
					float pinchScale = pinchDistance / lastPinchDistance;

					float px = midpoint.x / view.getWidth();
					float py = midpoint.y / view.getHeight();

					controller.zoomAt(pinchScale, px, py);
					lastPinchDistance = pinchDistance;
				}
			} else {
				// See if we can identify a pan movement
				float totalDx = startX - x;
				// Example: with a slop of 16, a finger 12 px right and 12 px down from the start
				// is about 17 px away, so a pan starts.
				float totalDy = startY - y;

				float distance = (float) Math.sqrt(totalDx * totalDx
						+ totalDy * totalDy);

				if (distance >= this.touchSlop) {
					mode = Mode.PAN;
				}
			}

			lastX = x;
			lastY = y;

			break;
		}
		case MotionEvent.ACTION_POINTER_UP:
			if (event.getPointerCount() > 1 && mode == Mode.PINCHZOOM) {
				// A pan that ends within 100 ms of this point is not flung, because ACTION_UP
				// requires lastPinchTime < now.
				lastPinchTime = System.currentTimeMillis() + 100;
			}

			mode = Mode.UNDEFINED;
			break;

		case MotionEvent.ACTION_UP:

			if (mode == Mode.PAN) {
				long now = System.currentTimeMillis();
				if (lastPinchTime < now && controller.getZoomState().getScale() > 1) {
					velocityTracker.computeCurrentVelocity(1000,
							maxFlingVelocity);
					controller.fling(-velocityTracker.getXVelocity()
							/ view.getWidth(), -velocityTracker.getYVelocity()
							/ view.getHeight());
				}

			} else if (mode != Mode.PINCHZOOM
					&& controller.getZoomState().getScale() > 1) {
				controller.fling(0, 0);
			}
			// The tracker is recycled at the end of each gesture and obtained again on the next
			// event.
			velocityTracker.recycle();
			velocityTracker = null;
			break;

		default:
			velocityTracker.recycle();
			velocityTracker = null;
			mode = Mode.UNDEFINED;
		}

		return true;
	}

	private float lastPinchDistance = 1f;
	private long lastPinchTime = 0L;

	@SuppressWarnings("deprecation")
	private float getPinchDistance(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	private void computeMidpoint(PointF point, MotionEvent event) {
		point.set((event.getX(0) + event.getX(1)) / 2,
				(event.getY(0) + event.getY(1)) / 2);
	}
}
