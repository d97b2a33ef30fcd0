package com.peltano.it.shennan.common.imageloader.core;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Options of displaying images in views: placeholders and caching
 */
public class DisplayOptions {
	final DisplayImageOptions options;

	DisplayOptions(DisplayImageOptions options) {
		this.options = options;
	}
}
