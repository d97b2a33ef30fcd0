package com.zenbero;

import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reads decode hints from a scan intent: an extra named after a {@link DecodeHintType} sets that
 * hint (a flag hint by boolean true, the others by a value of the hint's type).
 */
public final class DecodeHintParser {

    private DecodeHintParser() {
    }

    /**
     * Null when the intent sets no hint.
     */
    public static Map<DecodeHintType, Object> parseDecodeHints(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return null;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        for (DecodeHintType type : DecodeHintType.values()) {
            // Formats and character set come from their own extras; the callback is the scanner's.
            if (type == DecodeHintType.POSSIBLE_FORMATS || type == DecodeHintType.CHARACTER_SET
                    || type == DecodeHintType.NEED_RESULT_POINT_CALLBACK) {
                continue;
            }
            Object value = extras.get(type.name());
            if (type.getValueType() == Void.class) {
                if (Boolean.TRUE.equals(value)) {
                    hints.put(type, Boolean.TRUE);
                }
            } else if (type.getValueType().isInstance(value)) {
                hints.put(type, value);
            }
        }
        return hints.isEmpty() ? null : hints;
    }

}
