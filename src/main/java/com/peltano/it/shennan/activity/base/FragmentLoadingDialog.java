/*
 * ProgressDialog used by BaseFragment for its spinner. On creation it replaces the stock content
 * with the progress_loading layout and makes its loading_progress_layout visible when present. It
 * also holds the owning fragment.
 */
package com.peltano.it.shennan.activity.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import res.AppResource.IdRes;
import res.AppResource.LayoutRes;

class FragmentLoadingDialog extends ProgressDialog {

    final BaseFragment fragment;

    FragmentLoadingDialog(BaseFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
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
