/*
 * Fragment counterpart of the pull-to-refresh screen: initViews finds the scroll view, attaches
 * the pull listener at once and stamps the last-updated label. handleLoading starts a spinner when
 * forced or when the failure view is showing. The three-argument onResult ends the pull, hides
 * loading in the pull or failure-view cases, reports through checkResult and toggles the failure
 * view. It only logs when the scroll view is missing or the activity is gone.
 */
package com.peltano.it.shennan.activity.base;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.peltano.it.shennan.model.base.BaseResp;

import res.AppResource.IdRes;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BaseRefreshScrollViewFragment extends BaseFragment {

    /** 滚屏布局 当上拉或下拉时出发 */
    private PullToRefreshScrollView scrollView;

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        // The layout must contain the pull-to-refresh scroll view, because the listener is set on
        // it without a null check.
        scrollView = (PullToRefreshScrollView) view.findViewById(IdRes.pull_2_refresh_scrollview);
        scrollView.setOnRefreshListener(new PullToRefreshFragmentListener(this));

        updateLastRefreshTime();

    }

    protected void onPullRefresh() {

    }

    protected void onLoad() {
    }

    protected void stopRefresh() {
        scrollView.onRefreshComplete();
    }

    public void handleLoading(boolean force, boolean showProgressDialog) {
        // 如果为空的情况转圈
        if (force || (networkNoView != null && networkNoView.getVisibility() == View.VISIBLE)) {
            showLoadingView(showProgressDialog);
        }
    }
    // 连接 失败调用

    public void onResult(boolean pullRefresh, BaseResp baseResp, boolean showMessage) {

        if (scrollView == null) {
            IllegalStateException ill = new IllegalStateException(
                    "runOnUiThread WHILE scrollView or netWorkNoView state error !" + scrollView);
            ill.printStackTrace();
            return;
        }
        stopRefresh();
        FragmentActivity activity = getActivity();

        if (activity != null && !activity.isFinishing()) {

            // Loading is hidden only for a pull refresh or while the failure view is visible;
            // other results leave the count as it is.
            if (pullRefresh || (networkNoView != null && networkNoView.getVisibility() == View.VISIBLE)) {
                hideLoading();
            }

            // The third argument is true for a load that is not a pull refresh, or when there is
            // no failure view.
            BaseResp.checkResult(baseResp, activity, !pullRefresh || (networkNoView == null),
                    showMessage);

            if ((baseResp == null || baseResp.isNetWorkBreakDown())) {
                // Without a failure view a failure is left unshown; otherwise a pull refresh shows
                // the view and other loads hide it.
                if (networkNoView != null) {
                    if(pullRefresh){
                        networkNoView.setVisibility(View.VISIBLE);
                    }
                    else{
                        networkNoView.setVisibility(View.GONE);
                    }
                }
                return;
            }
            // 解析成功 隐藏连接失败界面
            if (networkNoView != null) {
                networkNoView.setVisibility(View.GONE);
            }
        }
        else {
            IllegalStateException ill = new IllegalStateException(
                    "runOnUiThread WHILE activity state error !" + activity);
            ill.printStackTrace();
        }
    }

    // 更新最后刷新时间
    public void updateLastRefreshTime() {

        // Returns after logging when the scroll view has not been found, for example if this is
        // called before initViews.
        if (scrollView == null) {
            IllegalStateException ill = new IllegalStateException(
                    "runOnUiThread WHILE scrollView state error !" + scrollView);
            ill.printStackTrace();
            return;
        }
        String label = "上次更新：" + new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss", Locale.getDefault())
                .format(new Date(System.currentTimeMillis()));

        // Update the LastUpdatedLabel
        scrollView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
    }
}
