package imageview;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * ImageView as the target of a display task; tasks are keyed by the view, so wrappers of one view
 * share their task
 */
public class ImageViewWrapper extends ImageViewAware {
	public ImageViewWrapper(ImageView imageView) {
		super(imageView);
	}

	/**
	 * @return The wrapped view, null once it is collected
	 */
	public ImageView getImageView() {
		return getWrappedView();
	}
}
