/*
 * Click handler for the confirm button of CustomDialog: passes BUTTON_POSITIVE to the Builder's
 * positive listener, if set, then dismisses the dialog either way.
 */
package com.peltano.it.shennan.activity.ui;

import android.content.DialogInterface;
import android.view.View;

class PositiveButtonListener implements View.OnClickListener {
    final CustomDialog.Builder dialogBuilder;

    private final CustomDialog dialog;

    PositiveButtonListener(CustomDialog.Builder builder, CustomDialog dialog) {
        dialogBuilder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialogBuilder.positiveListener != null) {
            dialogBuilder.positiveListener.onClick(dialog,
                    DialogInterface.BUTTON_POSITIVE);
        }

        dialog.dismiss();
    }
}
