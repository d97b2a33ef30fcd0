/*
 * Encodes bitmaps to PNG bytes, halving their dimensions until the output fits a byte limit, and
 * scales bitmaps to a target size.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap处理工具类
 *
 */
public class BitmapUtils {

    /**
     * 压缩及缩放bitmap
     */
    public static byte[] compressToLimit(Bitmap bitmap, int byteLimit, boolean recycle) {
        // Tracks whether bitmap now points at a copy made here, which is recycled whatever the
        // recycle flag says.
        boolean isScaledCopy = false;
        byte[] bytes = null;
        while (true) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            bytes = out.toByteArray();
            try {
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A limit of zero or less means no limit, so the first encoding is returned. Otherwise
            // an 800x600 image that is too large becomes 400x300, then 200x150, and so on.
            if (byteLimit <= 0 || bytes.length <= byteLimit)
                break;
            Bitmap scaledBitmap = scale(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            if (recycle || isScaledCopy)
                bitmap.recycle();
            isScaledCopy = true;
            bitmap = scaledBitmap;
        }
        if (isScaledCopy || recycle)
            bitmap.recycle();
        return bytes;
    }

    /**
     * 缩放bitmap
     */
    public static Bitmap scale(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        // 计算缩放比例
        float scaleWidth = (float) newWidth / width;
        float scaleHeight = (float) newHeight / height;
        // Width and height get separate factors; for example, scaling 800 wide to 400 gives 0.5.
        // createBitmap with filtering on smooths the result.
        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
