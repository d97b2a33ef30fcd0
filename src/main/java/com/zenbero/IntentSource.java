package com.zenbero;

/**
 * Where the scan request came from.
 */
public enum IntentSource {

    NATIVE_APP_INTENT,
    ZXING_LINK,
    NONE

}
