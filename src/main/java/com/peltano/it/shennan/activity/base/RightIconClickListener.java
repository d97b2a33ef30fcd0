/*
 * Click listener for the action bar's right icon; it calls the owning activity's onRightClick.
 */
package com.peltano.it.shennan.activity.base;

import android.view.View;

class RightIconClickListener implements View.OnClickListener {

    final BaseActivity activity;

    RightIconClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onRightClick();
    }
}
