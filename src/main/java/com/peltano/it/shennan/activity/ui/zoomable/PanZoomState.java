/*
 * Holds the pan offset and zoom factor that views observe.
 */
package com.peltano.it.shennan.activity.ui.zoomable;

import java.util.Observable;

public class PanZoomState extends Observable {
	private float x;
	private float y;
	private float scale;

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getScale() {
		return scale;
	}

	/**
	 * With scale 3 and ratio 2, relativeSizeX gives 3 and relativeSizeY gives 1.5, so only one
	 * axis is ever scaled down by the ratio.
	 */
	public float relativeSizeX(float ratio) {
		return Math.min(scale, scale * ratio);
	}

	public float relativeSizeY(float ratio) {
		return Math.min(scale, scale / ratio);
	}

	/**
	 * Each setter marks a change only when the value differs, so observers hear of it only once
	 * the caller runs notifyObservers.
	 */
	public void setX(float x) {
		if (x != this.x) {
			this.x = x;
			setChanged();
		}
	}

	public void setY(float y) {
		if (y != this.y) {
			this.y = y;
			setChanged();
		}
	}

	public void setScale(float scale) {
		if (scale != this.scale) {
			this.scale = scale;
			setChanged();
		}
	}
}
