package disk;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Disk cache of images limited by size in bytes, dropping the least recently used first. When the
 * directory can't be opened as such a cache it caches without limit, as the loader itself does.
 */
public class LimitedDiskCache implements DiskCache {
	private final DiskCache cache;

	public LimitedDiskCache(File dir, int maxSize) {
		DiskCache c;
		try {
			c = new LruDiskCache(dir, new HashCodeFileNameGenerator(), maxSize);
		} catch (IOException e) {
			c = new UnlimitedDiskCache(dir);
		}
		cache = c;
	}

	@Override
	public File getDirectory() {
		return cache.getDirectory();
	}

	@Override
	public File get(String imageUri) {
		return cache.get(imageUri);
	}

	@Override
	public boolean save(String imageUri, InputStream imageStream, IoUtils.CopyListener listener) throws IOException {
		return cache.save(imageUri, imageStream, listener);
	}

	@Override
	public boolean save(String imageUri, Bitmap bitmap) throws IOException {
		return cache.save(imageUri, bitmap);
	}

	@Override
	public boolean remove(String imageUri) {
		return cache.remove(imageUri);
	}

	@Override
	public void close() {
		cache.close();
	}

	@Override
	public void clear() {
		cache.clear();
	}
}
