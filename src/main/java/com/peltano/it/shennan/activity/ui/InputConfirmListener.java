/*
 * Confirm button listener for the text dialog of UIUtil.showInputDialog.
 */
package com.peltano.it.shennan.activity.ui;

import android.content.DialogInterface;
import android.widget.EditText;

class InputConfirmListener implements DialogInterface.OnClickListener {
        private final UIUtil.InputCallback callback;
        private final EditText editText;
        
        InputConfirmListener(UIUtil.InputCallback callback, EditText editText) {
            this.callback = callback;
            this.editText = editText;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Reads the field when clicked, so the callback gets what the user finally typed,
            // after the field's filters, not the initial value.
            callback.onInput(editText.getText().toString());
        }
    }
