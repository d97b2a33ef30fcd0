/*
 * Builds a styled alert dialog: the Builder collects title, message, button texts and listeners,
 * and create() inflates the customdialog layout and fills or hides each part from them. Each shown
 * button gets a PositiveButtonListener or NegativeButtonListener that holds both the Builder and
 * the dialog; it calls the builder's listener and then dismisses. Those listeners read the
 * builder's listener fields at click time, so a listener set on the Builder after create() still
 * takes effect. Texts, however, are copied into the views only inside create(), so set them first.
 */
package com.peltano.it.shennan.activity.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import res.R;

/**
 * 默认的提示框
 *
 */
public class CustomDialog extends Dialog {

    /**
     * Takes a theme resource; create() always passes R.style.mmalertdialog.
     */
    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {

        private Context context;
        /**
         * Package-private so the button click listeners can read it when the button is pressed;
         * null means the button only dismisses.
         */
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        /**
         * Starts true; when false the whole button bar is hidden and both button texts are
         * ignored.
         */
        private boolean showButtons = true;
        /** 自定义显示内容 */
        private View customView;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from String
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog title from String
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set the positive button text and it's listener
         */
        public Builder setPositiveButton(String positiveText,
                                         DialogInterface.OnClickListener listener) {

            this.positiveText = positiveText;

            this.positiveListener = listener;
            return this;
        }

        /**
         * Set the negative button text and it's listener
         */
        public Builder setNegativeButton(String negativeText,
                                         DialogInterface.OnClickListener listener) {

            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }

        /**
         * For the content, a set message fills the message text and any custom view is then
         * ignored; the custom view replaces all children of the content layout only when the
         * message is null.
         */
        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context,
                    R.style.mmalertdialog);
            dialog.setContentView(R.layout.customdialog);
            // A null title hides the whole title container instead of leaving an empty title row.
            if (title == null) {
                dialog.findViewById(R.id.title_container).setVisibility(View.GONE);
            } else {
                ((TextView) dialog.findViewById(R.id.title)).setText(title);
            }
            if(!showButtons){
                dialog.findViewById(R.id.bottom_container).setVisibility(View.GONE);
            }else{
                // set the confirm button
                Button btnEnsure = ((Button) dialog.findViewById(R.id.btn_ensure));
                // A button appears only when its text was set; a listener given without text is
                // kept but its button stays hidden.
                if (positiveText != null) {
                    btnEnsure.setText(positiveText);
                    btnEnsure.setOnClickListener(new PositiveButtonListener(this, dialog));

                } else {
                    // if no confirm button text provided, hide the button
                    btnEnsure.setVisibility(View.GONE);
                }
                // set the cancel button
                Button btnCancel = ((Button) dialog.findViewById(R.id.btn_cancel));
                if (negativeText != null) {
                    btnCancel.setText(negativeText);
                    btnCancel.setOnClickListener(new NegativeButtonListener(this, dialog));
                } else {
                    // if no cancel button text provided, hide the button
                    btnCancel.setVisibility(View.GONE);
                }
            }
            // set the content message
            if (message != null) {
                ((TextView) dialog.findViewById(R.id.message)).setText(message);
            } else if (customView != null) {
                // if no message set
                // add the contentView to the dialog body
                ((LinearLayout) dialog.findViewById(R.id.content)).removeAllViews();
                ((LinearLayout) dialog.findViewById(R.id.content)).addView(customView,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            }
            // Returned without being shown; the caller decides when to call show().
            return dialog;
        }
    }

}
