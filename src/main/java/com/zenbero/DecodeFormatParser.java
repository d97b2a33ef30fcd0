/*
 * Turns the format request carried by a scan intent into a set of zxing barcode formats. An
 * explicit SCAN_FORMATS list wins over SCAN_MODE, and each named mode maps to one of the preset
 * sets below. The preset sets are shared static instances, so a caller gets the same object each
 * time.
 */
package com.zenbero;

import android.content.Intent;

import com.google.zxing.BarcodeFormat;

import java.util.EnumSet;
import java.util.Set;

/**
 * Reads the formats a scan intent asks for: a comma-separated SCAN_FORMATS list, or a SCAN_MODE.
 */
public final class DecodeFormatParser {

    static final Set<BarcodeFormat> PRODUCT_FORMATS = EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED);
    static final Set<BarcodeFormat> ONE_D_FORMATS = EnumSet.of(BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR);
    static final Set<BarcodeFormat> QR_CODE_FORMATS = EnumSet.of(BarcodeFormat.QR_CODE);
    static final Set<BarcodeFormat> DATA_MATRIX_FORMATS = EnumSet.of(BarcodeFormat.DATA_MATRIX);
    /** Scanned when the intent names no formats. */
    static final Set<BarcodeFormat> DEFAULT_FORMATS = EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX);

    static {
        // This block runs after the field initialisers, and the order of its two lines matters.
        // One-D first takes in the six product formats (5 + 6 = 11), so the default set then gains
        // all 11 and holds 13.
        ONE_D_FORMATS.addAll(PRODUCT_FORMATS);
        DEFAULT_FORMATS.addAll(ONE_D_FORMATS);
    }

    private DecodeFormatParser() {
    }

    /**
     * Null when the intent names neither formats nor a mode.
     */
    public static Set<BarcodeFormat> parseDecodeFormats(Intent intent) {
        String scanFormats = intent.getStringExtra("SCAN_FORMATS");
        if (scanFormats != null) {
            Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
            // Names are case-sensitive and spaces around commas are ignored, so "QR_CODE,
            // EAN_13,FOO" yields {QR_CODE, EAN_13}. An empty extra yields an empty set, not null.
            for (String name : scanFormats.split(",")) {
                try {
                    formats.add(BarcodeFormat.valueOf(name.trim()));
                } catch (IllegalArgumentException e) {
                    // a name zxing does not know is skipped
                }
            }
            return formats;
        }
        String mode = intent.getStringExtra("SCAN_MODE");
        if ("PRODUCT_MODE".equals(mode)) {
            return PRODUCT_FORMATS;
        } else if ("ONE_D_MODE".equals(mode)) {
            return ONE_D_FORMATS;
        } else if ("QR_CODE_MODE".equals(mode)) {
            return QR_CODE_FORMATS;
        } else if ("DATA_MATRIX_MODE".equals(mode)) {
            return DATA_MATRIX_FORMATS;
        }
        return null;
    }

}
