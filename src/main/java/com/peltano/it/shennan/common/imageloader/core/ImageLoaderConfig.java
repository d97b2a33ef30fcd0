package com.peltano.it.shennan.common.imageloader.core;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.peltano.it.shennan.common.imageloader.core.assist.QueueProcessingType;

/**
 * Configuration of the image loader, made by its Builder
 */
public class ImageLoaderConfig {

	public static class Builder extends ImageLoaderConfiguration.Builder {
		public Builder(Context context) {
			super(context);
		}

		public Builder tasksProcessingOrder(QueueProcessingType type) {
			super.tasksProcessingOrder(
				com.nostra13.universalimageloader.core.assist.QueueProcessingType.valueOf(type.name()));
			return this;
		}
	}
}
