package com.peltano.it.shennan.activity.ui.zoomable;

import java.util.Observable;

/**
 *
 * Holds zoom state
 *
 */
public class AspectQuotient extends Observable {
    private float zoom;

    public float getZoom() {
    	return zoom;
    }

    // Only takes the new zoom when it is larger than the current one
    public void updateZoom(float oldImageSize, float oldViewSize, float newImageSize, float newViewSize) {
    	// Example: image 400 in a 200 view becoming 600 in a 200 view gives 3 / 2 = 1.5.
    	float z = (newImageSize/newViewSize)/(oldImageSize/oldViewSize);
    	if (z-zoom> Float.MIN_VALUE) {
    		this.zoom = z;
    		// setChanged only marks the state; observers hear nothing until notifyObservers is
    		// called.
    		setChanged();
    	}
    }
}
