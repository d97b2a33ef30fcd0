package app.imageutil;

public class ImageUriUtils {
	public static String toFileUri(String imagePath) {
		String imageUri = null;
		if (imagePath != null) {
			imageUri = "file://" + imagePath;
		}
		return imageUri;
	}

	public static String toFilePath(String imageUri) {
		String imagePath = null;
		if (imageUri != null) {
			imagePath = imageUri.replace("file://", "");
		}
		return imagePath;

	}
}
