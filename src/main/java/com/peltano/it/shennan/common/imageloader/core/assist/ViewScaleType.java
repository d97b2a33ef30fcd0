package com.peltano.it.shennan.common.imageloader.core.assist;

/**
 * How an image is scaled into its view
 */
public enum ViewScaleType {
	FIT_INSIDE, CROP
}
