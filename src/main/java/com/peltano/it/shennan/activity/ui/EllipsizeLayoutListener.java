/*
 * Waits for the first global layout of a TextView, then shortens the text to the width the view
 * got and sets it; TextViewUtils registers it when the view had no width yet.
 */
package com.peltano.it.shennan.activity.ui;

import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import util.ViewUtils;

class EllipsizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final TextView view;

    private final String text;

    private final TruncateAt truncateAt;

    EllipsizeLayoutListener(TextView view, String text, TruncateAt truncateAt) {
        this.view = view;
        this.text = text;
        this.truncateAt = truncateAt;
    }

    @Override
    public void onGlobalLayout() {
        // Unregisters itself first, so the text is ellipsized once and not again on every later
        // layout.
        ViewUtils.removeLayoutListener(
            view.getViewTreeObserver(),
            this);

        CharSequence ellipsizedText = TextUtils.ellipsize(
            text,
            view.getPaint(),
            view.getWidth(),
            truncateAt);
        view.setText(ellipsizedText);
    }
}
