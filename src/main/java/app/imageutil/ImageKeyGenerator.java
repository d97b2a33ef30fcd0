package app.imageutil;

import com.peltano.it.shennan.common.imageloader.core.assist.ImageSize;

/**
 * Generator of key for image: image URI combined with the target size.
 */
public final class ImageKeyGenerator {

	/**
	 * @param imageUri
	 *            Original uri
	 * @param targetSize
	 *            Target size of image
	 * @return Key in the form {@code uri_widthxheight}
	 */
	public static String generateKey(String imageUri, ImageSize targetSize) {
		StringBuilder sb = new StringBuilder(imageUri);

		sb.append("_").append(targetSize.getWidth()).append("x").append(targetSize.getHeight());

		return sb.toString();
	}
}
