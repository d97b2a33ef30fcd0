package loader;

import android.graphics.Bitmap;
import android.view.View;

import com.peltano.it.shennan.common.imageloader.core.assist.FailReason;

/**
 * Listener of an image load, told of its start, failure, result or cancel
 */
public interface ImageLoadingListener {
	void onLoadingStarted(String imageUri, View view);

	void onLoadingFailed(String imageUri, View view, FailReason failReason);

	void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

	void onLoadingCancelled(String imageUri, View view);
}
