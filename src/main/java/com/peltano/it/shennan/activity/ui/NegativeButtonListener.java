/*
 * Click handler for the cancel button of CustomDialog: passes BUTTON_NEGATIVE to the Builder's
 * negative listener, if any, then dismisses the dialog.
 */
package com.peltano.it.shennan.activity.ui;

import android.content.DialogInterface;
import android.view.View;

class NegativeButtonListener implements View.OnClickListener {
    final CustomDialog.Builder dialogBuilder;

    private final CustomDialog dialog;

    NegativeButtonListener(CustomDialog.Builder builder, CustomDialog dialog) {
        dialogBuilder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialogBuilder.negativeListener != null) {
            dialogBuilder.negativeListener.onClick(dialog,
                    DialogInterface.BUTTON_NEGATIVE);
        }

        // Runs after the listener returns, and also when no listener is set.
        dialog.dismiss();
    }
}
