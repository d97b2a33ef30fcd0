package com.peltano.it.shennan.activity.ui;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.io.UnsupportedEncodingException;

/**
 * Limits the whole text to editText.maxByteLength bytes in editText.encoding, counting bytes
 * rather than characters.
 */
class MaxByteLengthFilter implements InputFilter {
        final MaxByteLengthEditText editText;

        MaxByteLengthFilter(MaxByteLengthEditText editText) {
            this.editText = editText;
        }

        /**
         * Builds the text as it would be after the edit, and returns the part of the insertion
         * that fits.
         */
        @Override
        public CharSequence filter(CharSequence charSequence, int start, int end, Spanned destination, int destinationStart, int destinationEnd) {
            String destText;
            try {
                //Calculate the new String:
                SpannableStringBuilder builder = new SpannableStringBuilder(destination);
                builder.replace(destinationStart, destinationEnd, charSequence.subSequence(start, end));
                destText = builder.toString();

                //Remove letters until the text fit the maxByteLength:
                boolean destTextLengthExceeds = destText.getBytes(editText.encoding).length > editText.maxByteLength;
                // Drops one char from the end of the insertion per pass and re-encodes until it
                // fits. Example: in UTF-8 with a 6-byte limit over "ab", three CJK chars (9 bytes)
                // are cut to one, for 5 bytes in all.
                // Stops at an empty insertion, so a deletion from a text already past the limit
                // goes through.
                while (destTextLengthExceeds && end > start){
                    end--;
                    charSequence = charSequence.subSequence(start, end);

                    //Calculate new String:
                    builder = new SpannableStringBuilder(destination);
                    builder.replace(destinationStart, destinationEnd, charSequence.subSequence(start, end));
                    destText = builder.toString();

                    destTextLengthExceeds = destText.getBytes(editText.encoding).length > editText.maxByteLength;
                }

            } catch (UnsupportedEncodingException e) {
                charSequence = "Exception";
            }

            return charSequence;
        }
    }
