package app.imageutil;

import android.opengl.GLES10;

import com.peltano.it.shennan.common.imageloader.core.assist.ImageSize;
import com.peltano.it.shennan.common.imageloader.core.assist.ViewScaleType;

import view.ViewSize;

/**
 * Utility class for image sizes (definition, calculation etc.)
 */
public final class ImageSizeUtils {

	/**
	 * Read once at class load and used only by computeMinImageSampleSize. GL reports one texture
	 * limit, so width and height share it.
	 */
	private static ImageSize maxBitmapSize;
	static {
		int[] maxTextureSize = new int[1];
		GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
		int maxWidth = maxTextureSize[0];
		int maxHeight = maxTextureSize[0];
		// The floor of 2048 applies whatever the query returns. A result of 0, for example, still
		// gives 2048x2048.
		maxWidth = Math.max(maxWidth, 2048);
		maxHeight = Math.max(maxHeight, 2048);
		maxBitmapSize = new ImageSize(maxWidth, maxHeight);
	}

	/**
	 * Defines target size for image loading: the view's width and height where they are positive, otherwise the
	 * corresponding dimension of {@code maxImageSize}.
	 * 
	 * @param viewSize
	 *            Size of the view the image is loaded for
	 * @param maxImageSize
	 *            Size used for dimensions the view doesn't define
	 * @return Target size
	 */
	public static ImageSize defineTargetSize(ViewSize viewSize, ImageSize maxImageSize) {
		int viewWidth = viewSize.getWidth();
		// A zero or negative view dimension counts as undefined and takes the max size instead.
		// Each dimension is decided on its own.
		int width = viewWidth <= 0 ? maxImageSize.getWidth() : viewWidth;

		int viewHeight = viewSize.getHeight();
		int height = viewHeight <= 0 ? maxImageSize.getHeight() : viewHeight;

		return new ImageSize(width, height);
	}

	/**
	 * Computes sample size for reducing incoming image size during its decoding so memory consumption is reduced.<br />
	 * Sample size is the {@code inSampleSize} value for {@code BitmapFactory.Options} for decoding.<br />
	 * {@link ViewScaleType#FIT_INSIDE FIT_INSIDE} uses the larger of the width and height ratios,
	 * {@link ViewScaleType#CROP CROP} the smaller one. The result is at least 1.
	 * 
	 * @param imageSize
	 *            Original image size
	 * @param targetSize
	 *            Target size which the image will be resized for (approximately)
	 * @param viewScaleType
	 *            {@link ViewScaleType Scale type} for incoming view
	 * @param powerOf2Scale
	 *            <i>true</i> - if sample size be a power of 2 (1, 2, 4, 8, ...)
	 * @return Computed sample size
	 */
	public static int computeImageSampleSize(ImageSize imageSize, ImageSize targetSize,
			ViewScaleType viewScaleType, boolean powerOf2Scale) {
		final int width = imageSize.getWidth();
		final int height = imageSize.getHeight();
		final int targetWidth = targetSize.getWidth();
		final int targetHeight = targetSize.getHeight();
		// Integer division truncates, so 1000 / 300 gives 3. An image smaller than its target
		// gives 0 here.
		final int widthRatio = width / targetWidth;
		final int heightRatio = height / targetHeight;

		int scale = 1;

		switch (viewScaleType) {
		case FIT_INSIDE:
			if (powerOf2Scale) {
				int halfWidth = width / 2;
				int halfHeight = height / 2;
				// With ||, doubling goes on while either halved dimension still reaches its
				// target. At least one decoded dimension ends at or above its target. For example,
				// 1000x1000 to 300x300 gives 2, decoding to 500x500.
				while ((halfWidth / scale) >= targetWidth || (halfHeight / scale) >= targetHeight) { // ||
					scale *= 2;
				}
			} else {
				scale = Math.max(widthRatio, heightRatio); // max
			}
			break;
		case CROP:
			if (powerOf2Scale) {
				int halfWidth = width / 2;
				int halfHeight = height / 2;
				// With &&, doubling stops once either halved dimension drops below its target.
				// Both decoded dimensions stay at or above their targets, apart from integer
				// rounding.
				while ((halfWidth / scale) >= targetWidth && (halfHeight / scale) >= targetHeight) { // &&
					scale *= 2;
				}
			} else {
				scale = Math.min(widthRatio, heightRatio); // min
			}
			break;
		}

		// Keeps the result at least 1 when the ratios truncate to 0 for images smaller than the
		// target.
		if (scale < 1) {
			scale = 1;
		}

		return scale;
	}

	// Smallest sample size that keeps the decoded bitmap within the maximum texture size
	public static int computeMinImageSampleSize(ImageSize srcSize) {
		final int srcWidth = srcSize.getWidth();
		final int srcHeight = srcSize.getHeight();
		final int targetWidth = maxBitmapSize.getWidth();
		final int targetHeight = maxBitmapSize.getHeight();

		// Rounds up so the decoded side fits within the limit. For example, 5000 / 2048 ≈ 2.44
		// gives 3.
		final int widthScale = (int) Math.ceil((float) srcWidth / targetWidth);
		final int heightScale = (int) Math.ceil((float) srcHeight / targetHeight);

		// Taking the larger scale makes both dimensions fit.
		return Math.max(widthScale, heightScale); // max
	}

	/**
	 * Computes scale of target size {@code targetSize} to source size {@code srcSize}.<br />
	 * <br />
	 * Note: This computation doesn't treat an image EXIF rotation.<br />
	 * Examples ({@link ViewScaleType#FIT_INSIDE FIT_INSIDE}, no stretch):<br/>
	 * 1) srcSize({100, 100}), targetSize({50,50}) -> scale = 0.5<br/>
	 * 2) srcSize({100, 50}), targetSize({25,25}) -> scale = 0.25<br/>
	 * 3) srcSize({100, 50}), targetSize({25,50}) -> scale = 0.25<br/>
	 * 4) srcSize({100, 50}), targetSize({50,25}) -> scale = 0.5<br/>
	 * 
	 * @param srcSize
	 *            Source image size
	 * @param targetSize
	 *            Target size
	 * @param viewScaleType
	 *            Scale type
	 * @param stretch
	 *            Whether stretch or not to target size.
	 * @return Computed scale, or 1 if the image is not scaled
	 */
	public static float computeScale(ImageSize srcSize, ImageSize targetSize, ViewScaleType viewScaleType,
			boolean stretch) {
		final int srcWidth = srcSize.getWidth();
		final int srcHeight = srcSize.getHeight();
		final int targetWidth = targetSize.getWidth();
		final int targetHeight = targetSize.getHeight();

		final float scaleX = (float) srcWidth / targetWidth;
		final float scaleY = (float) srcHeight / targetHeight;

		int destWidth;
		int destHeight;
		// FIT_INSIDE pins the dimension with the larger ratio to its target, and CROP pins the
		// smaller one. The other dimension keeps the aspect ratio. For example, 100x50 to 25x25
		// gives scaleX 4 and scaleY 2, so FIT_INSIDE yields 25x12 and a scale of 0.25.
		if (viewScaleType == ViewScaleType.FIT_INSIDE && scaleX >= scaleY || viewScaleType == ViewScaleType.CROP
				&& scaleX < scaleY) {
			destWidth = targetWidth;
			destHeight = (int) (srcHeight / scaleX);
		} else {
			destWidth = (int) (srcWidth / scaleY);
			destHeight = targetHeight;
		}

		float scale = 1;
		// Without stretch, scaling happens only when both target dimensions are smaller, so images
		// are only shrunk. With stretch, scaling happens whenever both differ, up or down.
		if (!stretch && destWidth < srcWidth && destHeight < srcHeight || stretch && destWidth != srcWidth
				&& destHeight != srcHeight) {
			scale = (float) destWidth / srcWidth;
		}

		return scale;
	}
}
