package com.peltano.it.shennan.common.imageloader.core.assist;

/**
 * Order in which queued load tasks run
 */
public enum QueueProcessingType {
	LIFO
}
