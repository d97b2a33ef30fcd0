/*
 * Base fragment whose subclasses call initViews with their root view to find the network-failure
 * view and the inline loading container. Loading is shown as a FragmentLoadingDialog or in the
 * container, and loadingCount makes only the last matching hideLoading hide it. onResult ends one
 * load and toggles the failure view. Once the host activity is gone or finishing, spinner and
 * UI-thread work are skipped with a printed stack trace. onDetach resets the count, dismisses the
 * dialog and clears the child fragment manager.
 */
package com.peltano.it.shennan.activity.base;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

import com.peltano.it.shennan.model.base.BaseResp;

import res.AppResource.IdRes;

import java.lang.reflect.Field;

public class BaseFragment extends Fragment {

    protected String logTag = getClass().getSimpleName();
    /** 网络连接失败界面 */
    protected View networkNoView;
    /** 加载转圈界面 */
    private View loadingContainer;

    private ProgressDialog dialog;
    private int loadingCount;

    /**
     * Runs r on the UI thread only while the host activity exists and is not finishing; otherwise
     * r is dropped and a stack trace is printed without throwing.
     */
    public void runOnUiThreadSafe(Runnable r) {

        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(r);
        }
        else {
            IllegalStateException ill = new IllegalStateException(
                    "runOnUiThread WHILE activity state error !" + activity);
            ill.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The count is reset and the dialog dismissed here so a later attach starts with no
        // spinner pending.
        clearChildFragmentManager();
        loadingCount = 0;

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

    }

    protected void initData() {

    }

    /** 清除子Fragment状态 */
    private void clearChildFragmentManager() {
        // Sets the support Fragment's private mChildFragmentManager field to null by reflection;
        // if that field cannot be found or written, the exception is printed and detach goes on.
        try {
            Field mChildFragmentManagerField = Fragment.class
                    .getDeclaredField("mChildFragmentManager");
            mChildFragmentManagerField.setAccessible(true);
            mChildFragmentManagerField.set(this, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void initViews(View view) {

        // The refresh button must exist inside the failure view, because it is used without a null
        // check.
        networkNoView = view.findViewById(IdRes.network_no_view);
        if (networkNoView != null) {
            final Button refreshBtn = (Button) networkNoView.findViewById(IdRes.refresh_view_btn);
            refreshBtn.setOnClickListener(new BaseFragmentClickListener(this));
        }
        loadingContainer = view.findViewById(IdRes.loading_progress_container);
        if (loadingContainer != null) {
            // The inline container starts hidden until showLoadingView makes it visible.
            loadingContainer.setVisibility(View.GONE);
        }

    }

    public void showLoading(boolean progressDialog) {
        showLoadingView(progressDialog);
    }

    /**
     * Same flow as the activity version: end one load, report through checkResult, then show the
     * failure view for a null or network-broken response when no message was asked for, or hide it
     * on success.
     */
    public void onResult(BaseResp baseResp, boolean showMessage) {

        hideLoading();

        BaseResp.checkResult(baseResp, getActivity(), showMessage
                || networkNoView == null);
        if ((baseResp == null || baseResp.isNetWorkBreakDown())) {
            
            if (!showMessage && networkNoView != null) {
                // 显示刷新按钮
                networkNoView.setVisibility(View.VISIBLE);
            }
            
            return;
        }
        // 解析成功 隐藏连接失败界面
        if (networkNoView != null) {
            networkNoView.setVisibility(View.GONE);
        }
    }

    /**
     * 转圈 UI
     * 
     * @param progressDialog 是否显示dialog框
     */
    protected void showLoadingView(boolean progressDialog) {
        FragmentActivity activity = getActivity();
        // When the activity is detached or finishing, nothing is shown and loadingCount is not
        // raised.
        if (activity != null && !activity.isFinishing()) {

            // 显示dialog圈
            if (progressDialog || loadingContainer == null) {
                if (this.dialog == null) {
                    this.dialog = new FragmentLoadingDialog(this, activity);
                    this.dialog.setIndeterminate(true);
                    this.dialog.setCancelable(false);
                    loadingCount = 0;
                }
                if (this.dialog != null) {
                    this.dialog.show();
                    loadingCount++;
                }
            }
            else {// 显示界面
                loadingContainer.setVisibility(View.VISIBLE);
                loadingCount++;
            }

        }
        else {
            IllegalStateException ill = new IllegalStateException(
                    "runOnUiThread WHILE activity state error !" + activity);
            ill.printStackTrace();
        }
    }

    /**
     * Decrements the count and hides both loading styles only at zero; surplus calls are clamped
     * back to 0.
     */
    protected void hideLoading() {
        loadingCount--;
        if (loadingCount <= 0) {
            loadingCount = 0;
            if (dialog != null) {
                dialog.dismiss();
            }
            if (loadingContainer != null) {
                loadingContainer.setVisibility(View.GONE);
            }
        }
    }
}
