package com.peltano.it.shennan.activity.ui.zoomable;

import java.util.Observable;

/**
 *
 * Holds the aspect quotient: the image's aspect ratio (width to height) divided by the view's
 *
 */
public class AspectQuotient extends Observable {
    private float quotient;

    public float getQuotient() {
    	return quotient;
    }

    // Only takes the new quotient when it is larger than the current one
    public void updateQuotient(float imageHeight, float viewHeight, float imageWidth, float viewWidth) {
    	// Example: a 600 x 400 image in a 200 x 200 view gives 3 / 2 = 1.5.
    	float z = (imageWidth/viewWidth)/(imageHeight/viewHeight);
    	if (z-quotient> Float.MIN_VALUE) {
    		this.quotient = z;
    		// setChanged only marks the state; observers hear nothing until notifyObservers is
    		// called.
    		setChanged();
    	}
    }
}
