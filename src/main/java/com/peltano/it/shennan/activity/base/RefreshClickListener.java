/*
 * Click listener for the failure view's refresh button; it calls the owning activity's onRefresh.
 */
package com.peltano.it.shennan.activity.base;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    final BaseActivity activity;

    RefreshClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onRefresh();
    }
}
