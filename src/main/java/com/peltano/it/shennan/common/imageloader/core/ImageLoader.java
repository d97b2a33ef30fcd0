package com.peltano.it.shennan.common.imageloader.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.peltano.it.shennan.common.imageloader.core.assist.FailReason;
import com.peltano.it.shennan.common.imageloader.core.assist.ImageSize;

import loader.ImageLoadingListener;

/**
 * Singleton loading images into views and listeners, with memory and disk caches
 */
public class ImageLoader extends com.nostra13.universalimageloader.core.ImageLoader {

	private volatile static ImageLoader instance;

	public static ImageLoader getInstance() {
		if (instance == null) {
			synchronized (ImageLoader.class) {
				if (instance == null) {
					instance = new ImageLoader();
				}
			}
		}
		return instance;
	}

	protected ImageLoader() {
	}

	/**
	 * Display options showing the given drawables while loading, for an empty URI and on failure,
	 * caching in memory and on disk
	 */
	public DisplayOptions createDisplayOptions(Drawable onLoading, Drawable onEmptyUri, Drawable onFail) {
		return new DisplayOptions(new DisplayImageOptions.Builder()
			.showImageOnLoading(onLoading)
			.showImageForEmptyUri(onEmptyUri)
			.showImageOnFail(onFail)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.build());
	}

	/**
	 * Display an image in a view
	 * @param uri Image URI
	 * @param denyNetwork When true, a web image that is in neither cache is not downloaded: the
	 *        listener is told the load was cancelled
	 * @param imageAware View to display in
	 * @param options Display options, null for the configured defaults
	 * @param listener Listener, may be null
	 * @param progressListener Download progress listener, may be null
	 */
	public void displayImage(String uri, boolean denyNetwork, ImageAware imageAware, DisplayOptions options,
			ImageLoadingListener listener, ImageLoadingProgressListener progressListener) {
		if (denyNetwork && isWebUri(uri) && !isCached(uri)) {
			cancelDisplayTask(imageAware);
			if (listener != null) {
				listener.onLoadingCancelled(uri, imageAware.getWrappedView());
			}
			return;
		}
		displayImage(uri, imageAware, options == null ? null : options.options, wrap(listener), progressListener);
	}

	public void loadImage(String uri, ImageLoadingListener listener) {
		loadImage(uri, wrap(listener));
	}

	public void loadImage(String uri, ImageSize targetSize, DisplayOptions options, ImageLoadingListener listener,
			ImageLoadingProgressListener progressListener) {
		loadImage(uri, targetSize, options == null ? null : options.options, wrap(listener), progressListener);
	}

	/**
	 * Empty the memory and the disk cache
	 */
	public void clearCache() {
		clearMemoryCache();
		clearDiskCache();
	}

	private static boolean isWebUri(String uri) {
		Scheme scheme = Scheme.ofUri(uri);
		return scheme == Scheme.HTTP || scheme == Scheme.HTTPS;
	}

	private boolean isCached(String uri) {
		return !MemoryCacheUtils.findCachedBitmapsForImageUri(uri, getMemoryCache()).isEmpty()
			|| DiskCacheUtils.findInCache(uri, getDiskCache()) != null;
	}

	private static com.nostra13.universalimageloader.core.listener.ImageLoadingListener wrap(
			ImageLoadingListener listener) {
		return listener == null ? null : new ListenerAdapter(listener);
	}

	/**
	 * Passes the loader's events on to a project listener, all but its cancels
	 */
	private static class ListenerAdapter implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
		private final ImageLoadingListener listener;

		ListenerAdapter(ImageLoadingListener listener) {
			this.listener = listener;
		}

		@Override
		public void onLoadingStarted(String imageUri, View view) {
			listener.onLoadingStarted(imageUri, view);
		}

		@Override
		public void onLoadingFailed(String imageUri, View view,
				com.nostra13.universalimageloader.core.assist.FailReason failReason) {
			listener.onLoadingFailed(imageUri, view, new FailReason(failReason.getType(), failReason.getCause()));
		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			listener.onLoadingComplete(imageUri, view, loadedImage);
		}

		/**
		 * Not handed on: the loader cancels a load whose view has gone on to a newer one, and a
		 * project listener's onLoadingCancelled means a withholding (displayImage's denyNetwork)
		 */
		@Override
		public void onLoadingCancelled(String imageUri, View view) {
		}
	}
}
