/*
 * Click listener for the action bar's right text; it also calls onRightClick, so the icon and the
 * text share one handler.
 */
package com.peltano.it.shennan.activity.base;

import android.view.View;

class RightTextClickListener implements View.OnClickListener {

    final BaseActivity activity;

    RightTextClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onRightClick();
    }
}
