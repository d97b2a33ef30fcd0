/*
 * Turns zoom, drag and fling input into pan and zoom changes on a shared PanZoomState, working in
 * content units centred on 0.5. zoomAt rescales around a focus point and recomputes the edge
 * bounds. drag moves the offset and resists past those bounds. fling seeds two FlingScrollers that
 * FlingRunnable steps on the handler. The controller observes an AspectQuotient and re-clamps
 * scale and bounds whenever it notifies. zoomAt and drag notify the state's observers themselves,
 * while fling leaves that to FlingRunnable.
 */
package com.peltano.it.shennan.activity.ui.zoomable;

import android.os.Handler;
import android.os.SystemClock;

import java.util.Observable;
import java.util.Observer;

public class ZoomableController implements Observer {

	/**
	 * These are the allowed range of the pan offset on each axis, set only by updateEdgeBounds.
	 * drag resists movement beyond them, and fling hands them to the scrollers as limits.
	 */
	private float minOffsetX;
	private float maxOffsetX;
	private float minOffsetY;
	private float maxOffsetY;
	final PanZoomState zoomState = new PanZoomState();
	final motion.FlingScroller scrollerX = new motion.FlingScroller();
	final motion.FlingScroller scrollerY = new motion.FlingScroller();

	/**
	 * The no-argument Handler binds to the looper of the thread that builds this controller, so
	 * fling frames run on that thread.
	 */
	final Handler handler = new Handler();

	private AspectQuotient aspectQuotient;

	protected float minScale = 0.25f;

	protected float maxScale = 4.0f;

	public ZoomableController() {
		scrollerX.setFriction(2.0f);
		scrollerY.setFriction(2.0f);
		scrollerX.setSpring(50, 1);
		scrollerY.setSpring(50, 1);
	}

	public void setMinScale(float minScale) {
		this.minScale = minScale;
	}

	public void setMaxScale(float maxScale) {
		this.maxScale = maxScale;
	}

	public void setAspectQuotient(AspectQuotient aspectQuotient) {
		if (this.aspectQuotient != null) {
			this.aspectQuotient.deleteObserver(this);
		}
		this.aspectQuotient = aspectQuotient;
		// The quotient must be non-null. zoomAt, drag, fling and updateEdgeBounds all read it.
		this.aspectQuotient.addObserver(this);
	}

	public PanZoomState getZoomState() {
		return zoomState;
	}

	public void zoomAt(float scale, float x, float y) {
		float ratio = aspectQuotient.getQuotient();
		float preRelativeSizeX = zoomState.relativeSizeX(ratio);
		float preRelativeSizeY = zoomState.relativeSizeY(ratio);

		// The scale is clamped before the post-zoom sizes are read, so the offset below matches
		// the scale actually applied.
		zoomState.setScale(zoomState.getScale() * scale);
		clampScale();

		float afterRelativeSizeX = zoomState.relativeSizeX(ratio);
		float afterRelativeSizeY = zoomState.relativeSizeY(ratio);
		// This keeps the focus point fixed on screen. With x = 1, a pre size of 1 and an after
		// size of 2, the offset is 0.5 * (1 - 0.5) = 0.25 toward the focus.
		float offsetX = (x - 0.5f) * (1f / preRelativeSizeX - 1f / afterRelativeSizeX);
		float offsetY = (y - 0.5f) * (1f / preRelativeSizeY - 1f / afterRelativeSizeY);
		zoomState.setX(zoomState.getX() + offsetX);
		zoomState.setY(zoomState.getY() + offsetY);

		updateEdgeBounds();

		zoomState.notifyObservers();
	}

	public void drag(float dx, float dy) {
		float ratio = aspectQuotient.getQuotient();
		// Screen deltas become content deltas. At relative size 2, a drag of 0.1 moves the offset
		// by 0.05.
		dx /= zoomState.relativeSizeX(ratio);
		dy /= zoomState.relativeSizeY(ratio);
		// Slow down if we hit the edge
		if ((zoomState.getX() > maxOffsetX && dx > 0) || (zoomState.getX() < minOffsetX && dx < 0)) {
			// Past an edge and moving further out, only 40% of the move is applied, so the content
			// drags with resistance.
			dx *= .4f;
		}
		if ((zoomState.getY() > maxOffsetY && dy > 0) || (zoomState.getY() < minOffsetY && dy < 0)) {
			dy *= .4f;
		}
		float x = zoomState.getX() + dx;
		float y = zoomState.getY() + dy;

		zoomState.setX(x);
		zoomState.setY(y);
		zoomState.notifyObservers();
	}

	/**
	 * A single shared instance lets cancelFling's removeCallbacks find every frame that
	 * FlingRunnable reposts.
	 */
	final Runnable flingRunnable = new FlingRunnable(this);

	public void fling(float velocityX, float velocityY) {
		float ratio = aspectQuotient.getQuotient();
		float scaleX = zoomState.relativeSizeX(ratio);
		float scaleY = zoomState.relativeSizeY(ratio);
		long now = SystemClock.uptimeMillis();

		// Velocities are converted to content units the same way drag converts deltas.
		scrollerX.setState(zoomState.getX(), velocityX / scaleX, now);
		scrollerY.setState(zoomState.getY(), velocityY / scaleY, now);

		scrollerX.setMinPosition(minOffsetX);
		scrollerX.setMaxPosition(maxOffsetX);
		scrollerY.setMinPosition(minOffsetY);
		scrollerY.setMaxPosition(maxOffsetY);

		handler.post(flingRunnable);
	}

	public void cancelFling() {
		handler.removeCallbacks(flingRunnable);
	}

	private float computeEdgeOffset(float scale) {
		// At scale 2 this gives 0.5 * (1 / 2) = 0.25, so the bounds are 0.25..0.75. At scale 1 or
		// below it gives 0, which pins the offset at 0.5.
		return (float) Math.max(0f, .5f * ((scale - 1f) / scale));
	}

	private void clampScale() {
		if (zoomState.getScale() < minScale) {
			zoomState.setScale(minScale);
		} else if (zoomState.getScale() > maxScale) {
			zoomState.setScale(maxScale);
		}
	}

	/**
	 * The new value is clamped to minScale..maxScale. Unlike zoomAt, this method leaves the edge
	 * bounds and observers untouched.
	 */
	public void setScale(float scale) {
		zoomState.setScale(scale);
		clampScale();
	}

	private void updateEdgeBounds() {
		float ratio = aspectQuotient.getQuotient();
		float relativeX = zoomState.relativeSizeX(ratio);
		float relativeY = zoomState.relativeSizeY(ratio);
		minOffsetX = 0.5f - computeEdgeOffset(relativeX);
		maxOffsetX = 0.5f + computeEdgeOffset(relativeX);
		minOffsetY = 0.5f - computeEdgeOffset(relativeY);
		maxOffsetY = 0.5f + computeEdgeOffset(relativeY);
	}

	/**
	 * Runs whenever the aspect quotient notifies, so scale and bounds follow its changes.
	 */
	public void update(Observable observable, Object data) {
		clampScale();
		updateEdgeBounds();
	}

}
