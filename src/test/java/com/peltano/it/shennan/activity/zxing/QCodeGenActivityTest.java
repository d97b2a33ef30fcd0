/*
 * Starts QCodeGenActivity with the text "ORDER-7" in its "qcode" extra. It reads back the bitmap
 * shown in iv_code and decodes it with ZXing's QRCodeReader, checking that the image encodes
 * exactly that text.
 */
package com.peltano.it.shennan.activity.zxing;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import res.AppResource.IdRes;

@RunWith(RobolectricTestRunner.class)
public class QCodeGenActivityTest {

    @Test
    public void showsAQrCodeOfItsText() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QCodeGenActivity.class).putExtra("qcode", "ORDER-7");
        QCodeGenActivity activity = Robolectric.buildActivity(QCodeGenActivity.class, intent).setup().get();

        Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(IdRes.iv_code)).getDrawable()).getBitmap();
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Copies the whole bitmap into ARGB ints, row by row with a stride of width, which is the
        // layout RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // HybridBinarizer turns the luminance into black and white before the reader looks for the
        // code.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        assertEquals("ORDER-7", new QRCodeReader().decode(image).getText());
    }
}
