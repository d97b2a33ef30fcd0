/*
 * Adds a pull-to-refresh scroll view to BaseActivity. initLoadingView finds it, and setupRefresh,
 * which a subclass has to call, attaches the pull listener and stamps the last-updated label. The
 * three-argument onResult ends the pull, hides one load and toggles the failure view.
 */
package com.peltano.it.shennan.activity.base;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.peltano.it.shennan.model.base.BaseResp;

import res.AppResource.IdRes;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@TypeOptionalId
public class BaseRefreshScrollViewActivity extends BaseActivity {

    private PullToRefreshScrollView scrollView;

    @Override
    protected void initLoadingView() {
        super.initLoadingView();
        // Found after the base lookup; stopRefresh, setupRefresh and updateLastRefreshTime all
        // need it non-null.
        scrollView = (PullToRefreshScrollView) findViewById(IdRes.pull_2_refresh_scrollview);
    }

    protected void onLoad() {
    }

    protected void onPullRefresh() {

    }

    protected void stopRefresh() {
        scrollView.onRefreshComplete();
    }

    // 加载
    public void loadData(boolean forceDialog) {
        // 主动处理
        // 进行初始化调用 进行转圈显示
        handleLoading(forceDialog, true);
    }

    /**
     * Shows loading when forced or when the failure view is visible, so a retry from that screen
     * gets a spinner; otherwise nothing is shown.
     */
    public void handleLoading(boolean force, boolean showProgressDialog) {
        // 如果为空的情况转圈
        if (force || (networkNoView != null && networkNoView.getVisibility() == View.VISIBLE)) {
            showLoading(showProgressDialog);
        }
    }
    // 连接 失败调用

    public void onResult(boolean pullRefresh, BaseResp baseResp, boolean showMessage) {
        stopRefresh();
        // Skips hideLoading when nothing is counted, so an unforced load that showed no spinner
        // dismisses nothing.
        if (loadingCount > 0) {
            hideLoading();
        }
        BaseResp.checkResult(baseResp, activity, !pullRefresh, showMessage);
        // 连接失败
        if (networkNoView == null) {
            IllegalStateException ill = new IllegalStateException(
                    "runOnUiThread WHILE netWorkNoView state error !" + networkNoView);
            ill.printStackTrace();
        }
        else {
            // On failure the failure view is shown only for a pull refresh and hidden for other
            // loads.
            if ((baseResp == null || baseResp.isNetWorkBreakDown())) {
                if (pullRefresh) {
                    networkNoView.setVisibility(View.VISIBLE);
                }
                else {
                    networkNoView.setVisibility(View.GONE);
                }
                return;
            }
            // 解析成功 隐藏连接失败界面
            networkNoView.setVisibility(View.GONE);
        }

    }

    public void setupRefresh() {
        scrollView.setOnRefreshListener(new PullToRefreshActivityListener(this));

        updateLastRefreshTime();
    }

    // 更新最后刷新时间
    public void updateLastRefreshTime() {

        // The label is the fixed prefix plus the current local time as "yyyy-MM-dd  HH:mm:ss",
        // with two spaces between date and time.
        String label = "上次更新：" + new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss", Locale.getDefault())
                .format(new Date(System.currentTimeMillis()));

        // Update the LastUpdatedLabel
        scrollView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
    }
}
