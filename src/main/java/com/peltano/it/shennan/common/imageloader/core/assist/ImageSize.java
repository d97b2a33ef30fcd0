package com.peltano.it.shennan.common.imageloader.core.assist;

/**
 * Width and height of an image
 */
public class ImageSize extends com.nostra13.universalimageloader.core.assist.ImageSize {
	public ImageSize(int width, int height) {
		super(width, height);
	}
}
