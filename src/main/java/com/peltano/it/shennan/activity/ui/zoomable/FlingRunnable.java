/*
 * Advances an active fling by one frame. It steps both of the owner's axis scrollers to the
 * current uptime and copies their positions into the owner's zoom state. It then notifies
 * observers and, until both axes come to rest, posts itself again.
 */
package com.peltano.it.shennan.activity.ui.zoomable;

import android.os.SystemClock;

class FlingRunnable implements Runnable {

	ZoomableController owner;

	FlingRunnable(ZoomableController owner) {
		this.owner = owner;
	}

	public void run() {
		long now = SystemClock.uptimeMillis();
		owner.scrollerX.update(now);
		owner.scrollerY.update(now);
		boolean atRest = owner.scrollerX.isAtRest(0.004f, 0.01f) && owner.scrollerY.isAtRest(0.004f, 0.01f);
		owner.zoomState.setX(owner.scrollerX.getPosition());
		owner.zoomState.setY(owner.scrollerY.getPosition());
		if (!atRest) {
			long normalNextFrame = now + 33;
			long actualNextFrame = SystemClock.uptimeMillis();
			// Subtracting the time this frame took keeps frame starts about 33 ms apart.
			long delayTillNextFrame = normalNextFrame - actualNextFrame;
			owner.handler.postDelayed(owner.flingRunnable, delayTillNextFrame);
		}
		owner.zoomState.notifyObservers();
	}
}
