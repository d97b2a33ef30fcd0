/*
 * ProgressDialog used by BaseActivity for its spinner. On creation it replaces the stock content
 * with the progress_loading layout and makes its loading_progress_layout visible when present. It
 * also holds the owning activity.
 */
package com.peltano.it.shennan.activity.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import res.AppResource.IdRes;
import res.AppResource.LayoutRes;

class LoadingDialog extends ProgressDialog {

    final BaseActivity activity;

    LoadingDialog(BaseActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.progress_loading);
        View loadingLayout = findViewById(IdRes.loading_progress_layout);
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

}
