/*
 * Turns a single tap on the zoom view into a call to that view's click listener, if one is set.
 */
package com.peltano.it.shennan.activity.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ImageZoomTapListener extends GestureDetector.SimpleOnGestureListener {
		final ImageZoomViewEx.PinchZoomTouchListener owner;
		
		ImageZoomTapListener(ImageZoomViewEx.PinchZoomTouchListener owner) {
			this.owner = owner;
		}
		
		@Override
		public boolean onSingleTapUp(MotionEvent ev) {
		    if (owner.zoomView.clickListener != null) {
		    	owner.zoomView.clickListener.onClick(owner.zoomView);
		    }
		    // Returns true even without a listener, so the tap is always consumed.
		    return true;
		}

	}
