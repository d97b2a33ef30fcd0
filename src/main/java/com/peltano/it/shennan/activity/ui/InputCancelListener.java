/*
 * Cancel button listener for UIUtil.showInputDialog; any click reports onCancel to the callback,
 * which must not be null.
 */
package com.peltano.it.shennan.activity.ui;

import android.content.DialogInterface;

class InputCancelListener implements DialogInterface.OnClickListener {
    private final UIUtil.InputCallback callback;

    InputCancelListener(UIUtil.InputCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onCancel();
    }
}
