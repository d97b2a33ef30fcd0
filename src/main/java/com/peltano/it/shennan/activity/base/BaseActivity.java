/*
 * Base screen for the app's activities. Its final onCreate runs initData and then initView.
 * initView sets the layout from getLayoutId, fills the action bar from overridable hooks, wires
 * the network-failure view's refresh button to onRefresh and calls initLoadingView last. Loading
 * feedback is either a LoadingDialog or an inline container, and loadingCount pairs each
 * showLoading with a hideLoading so the spinner stays up until the last pending load ends.
 * onResult ends one load and shows or hides the failure view, while dispatchTouchEvent hides the
 * keyboard when a press lands outside the focused EditText.
 */
package com.peltano.it.shennan.activity.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltano.it.shennan.activity.ui.ActionBarHelper;
import com.peltano.it.shennan.activity.ui.UIUtil;
import com.peltano.it.shennan.activity.ui.ViewInjector;
import com.peltano.it.shennan.app.AppLog;
import com.peltano.it.shennan.model.base.BaseResp;

import res.AppResource.DrawableRes;
import res.AppResource.IdRes;
import res.AppResource.LayoutRes;
import util.StringUtils;

public class BaseActivity extends FragmentActivity {

    // 当前子类名
    public String logTag = getClass().getSimpleName();
    /**
     * Same object as this; it is passed where an Activity is needed, such as to
     * BaseResp.checkResult and the loading dialog.
     */
    public Activity activity = this;

    protected LinearLayout baseContent;
    protected View networkNoView;
    private View loadingProgressContainer;
    /**
     * Number of showLoading calls not yet matched by hideLoading; the spinner hides only when it
     * falls back to zero.
     */
    protected int loadingCount;

    protected ProgressDialog progressDialog;

    protected LayoutInflater inflater;

    /**
     * Starts cls with the extras of param copied over; a null param starts it with no extras.
     */
    public static void launch(Context context, Intent param,
                              Class<? extends Activity> cls) {
        Intent intent = new Intent(context, cls);
        if (param != null) {
            intent.putExtras(param); // PARAMS
        }
        context.startActivity(intent);
    }

    /**
     * Final so every subclass follows the same setup order; subclasses hook in through initData
     * and initView instead.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The no-title feature has to be requested before any content is set, so it comes ahead of
        // super.onCreate and initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        // The inflater is set before initData and initView, because initView inflates the layout
        // through setContentView(int).
        inflater = LayoutInflater.from(this);
        initData(savedInstanceState);
        initView();

    }

    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * Compares the touch point with the EditText's bounds in window coordinates. The inequalities
     * are strict, so a touch exactly on an edge counts as outside. A focused view that is null or
     * not an EditText yields false.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {

        boolean isOutsideEditText = false;
        if (v != null && v instanceof EditText) {
            int[] point = new int[2];
            v.getLocationInWindow(point);
            int left = point[0];
            int top = point[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击在输入框内
            } else {
                // 点击在输入框外
                isOutsideEditText = true;
            }
        }

        return isOutsideEditText;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean ret = false;

        // Only a press is checked, so the keyboard is hidden at most once per gesture rather than
        // on every move event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = this.getCurrentFocus();

            if (isTouchOutsideEditText(v, event)) {
                // 只有是按下操作 并且有编辑框获取焦点的情况下 才要检测输入法隐藏
                UIUtil.hideKeyboard(this);
            }
            ret = super.dispatchTouchEvent(event);

        } else {
            // Non-press events go to the window's views first and fall back to onTouchEvent when
            // no view consumes them.
            ret = (getWindow().superDispatchTouchEvent(event) || onTouchEvent(event));

        }
        return ret;
    }

    /**
     * Runs last in initView, after the layout is set, so findViewById can find the inline loading
     * container; subclasses override it to look up their own views.
     */
    protected void initLoadingView() {
        loadingProgressContainer = findViewById(IdRes.loading_progress_container);
        ViewInjector.injectActivity(this, this);
    }

    @Override
    public void setContentView(int layoutResID) {
        if (layoutResID == 0) {
            super.setContentView(layoutResID);
        }
        else {
            // Inflating against a throwaway FrameLayout without attaching lets the layout root's
            // XML layout parameters apply; the view is then set through setContentView(View).
            setContentView(inflater.inflate(layoutResID, new FrameLayout(this), false));
        }
    }

    @Override
    public void setContentView(View v) {
        super.setContentView(v);
    }

    @Override
    public void setContentView(View v, ViewGroup.LayoutParams params) {
        super.setContentView(v, params);
    }

    public void showProgress() {
        showProgressDialog();
    }

    /**
     * Ends one load by decrementing the loading count, then lets BaseResp.checkResult report the
     * result, asking for a message when showMessage is set or there is no failure view to show
     * instead. For a null or network-broken response it then shows the failure view if no message
     * was asked for; on success it hides that view.
     */
    public void onResult(BaseResp baseResp, boolean showMessage) {

        hideLoading();

        BaseResp.checkResult(baseResp, activity, showMessage
                || networkNoView == null);

        if ((baseResp == null || baseResp.isNetWorkBreakDown())) {
            if (!showMessage && networkNoView != null) {
                // 显示刷新按钮
                networkNoView.setVisibility(View.VISIBLE);
            }
            return;
        }
        //解析成功 隐藏连接失败界面
        if(networkNoView != null){
            networkNoView.setVisibility(View.GONE);
        }
    }

    /**
     * 加载转圈UI 包括两种风格
     */
    protected void showLoading(boolean progressDialog) {
        //1.自定义 dialog框显示
        if (progressDialog || loadingProgressContainer == null) {
            // Reached when the dialog is asked for or the layout has no inline container. The
            // dialog is built once and reused, and the count resets to 0 only when the dialog is
            // first built.
            if (this.progressDialog == null) {
                this.progressDialog = new LoadingDialog(this, activity);
                this.progressDialog.setIndeterminate(true);
                this.progressDialog.setCancelable(false);
                loadingCount = 0;
            }
            if (this.progressDialog != null) {
                this.progressDialog.show();
                loadingCount++;
            }
        }
        //2.直接显示界面 loadingView
        else {
            loadingProgressContainer.setVisibility(View.VISIBLE);
            loadingCount++;
        }
    }
    
    protected void showProgressDialog(){
        showLoading(true);
    }

    /**
     * Example: two showLoading calls raise the count to 2. The first hideLoading leaves 1 and the
     * spinner stays; the second reaches 0 and hides both styles. A surplus call is clamped back to
     * 0.
     */
    protected void hideLoading() {
        loadingCount--;
        if (loadingCount <= 0) {
            loadingCount = 0;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (loadingProgressContainer != null) {
                loadingProgressContainer.setVisibility(View.GONE);
            }
        }
    }

    /** 设置contentview 并做滚屏级连接异常交互处理 */
    protected void initView() {
        // A layout id of 0 skips setContentView, so the lookups below then search whatever content
        // is already set.
        int layout = getLayoutId();
        if (layout != 0) {
            setContentView(layout);
            View v = findViewById(IdRes.base_content);
            if (v != null) {
                baseContent = (LinearLayout) v;
            }
        }

        // 初始化actionbar
        ActionBarHelper.setupActionBar(this);
        ActionBarHelper.setTitle(this, getTitleText());
        // The right text gets a click listener only when getRightText is non-empty; its visibility
        // follows isShowRightText alone.
        TextView rightTips = ActionBarHelper.getRightTips(this);
        if (rightTips != null) {
            if (isShowRightText()) {
                rightTips.setVisibility(View.VISIBLE);
            }
            else {
                rightTips.setVisibility(View.GONE);
            }
            String rightText = getRightText();
            if (StringUtils.isNotEmpty(rightText)) {
                rightTips.setText(rightText);
                rightTips.setOnClickListener(new RightTextClickListener(this));
            }
        }

        // Same pattern as the right text: visibility comes from isShowRightIcon and the listener
        // is set only when a drawable is supplied. Icon and text clicks both end in onRightClick.
        ImageView rightIcon = ActionBarHelper.getRightIcon(this);
        if (rightIcon != null) {
            if (isShowRightIcon()) {
                rightIcon.setVisibility(View.VISIBLE);
            }
            else {
                rightIcon.setVisibility(View.GONE);
            }
            Drawable icon = getRightIconDrawable();
            if (icon != null) {
                rightIcon.setImageDrawable(icon);
                rightIcon.setOnClickListener(new RightIconClickListener(this));
            }
        }
        ImageView backBtn = (ImageView) ActionBarHelper.getBackButton(this);
        if (backBtn != null) {
            backBtn.setImageDrawable(getBackDrawable());
        }

        // The refresh button must exist inside the failure view, because it is cast and used
        // without a null check; a click calls onRefresh.
        networkNoView = findViewById(IdRes.network_no_view);
        if (networkNoView != null) {
            final Button refreshBtn = (Button) networkNoView.findViewById(IdRes.refresh_view_btn);
            refreshBtn.setOnClickListener(new RefreshClickListener(this));
        }

        initLoadingView();
    }

    /**
     * A subclass that returns 0 here leaves the content view unset by initView.
     */
    protected int getLayoutId() {
        return LayoutRes.base_activity;
    }

    /**
     * 获取标题
     */
    protected String getTitleText() {
        return "";
    }

    /**
     * 右边按钮是否显示
     */
    protected boolean isShowRightIcon() {
        return false;
    }

    /**
     * 显示右边按钮
     */
    protected Drawable getRightIconDrawable() {
        return null;
    }

    /**
     * 显示左返回按钮
     * 默认返回按钮
     */
    protected Drawable getBackDrawable() {
        return getResources().getDrawable(DrawableRes.nav_back_btn_selector);
    }

    /**
     * 右边文字是否显示
     */
    protected boolean isShowRightText() {
        return false;
    }

    /**
     * 设置右边文字
     */
    protected String getRightText() {
        return "";
    }

    protected void onRightClick() {

    }

    protected void onRefresh() {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog, whose context is this activity, and drops the reference to it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    @Override
    public void finish() {
        // Runs before super.finish so a subclass can call setResult while the result can still be
        // delivered.
        onBeforeFinish();
        super.finish();
    }

    protected void onBeforeFinish(){

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        // 可用内存大小
        long availableSize = Runtime.getRuntime().freeMemory();

        // 总内存大小 含上面可用内存大小
        long totalSize = Runtime.getRuntime().totalMemory();

        // freeMemory and totalMemory give bytes of the current heap. Dividing by 1048576 (1024 ×
        // 1024) truncates to whole megabytes, so 52428800 bytes logs as 50 M.
        String warn = String.format(
                "JVM onLowMemory!!! current freeMemory Size: %d M, total Size: %d M",
                availableSize / 1048576, totalSize / 1048576);
        AppLog.warn(logTag, warn);
    }

}
