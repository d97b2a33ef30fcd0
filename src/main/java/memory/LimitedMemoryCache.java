package memory;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

/**
 * Memory cache of bitmaps limited by size in bytes, dropping the least recently used first
 */
public class LimitedMemoryCache extends LruMemoryCache {
	public LimitedMemoryCache(int maxSize) {
		super(maxSize);
	}
}
