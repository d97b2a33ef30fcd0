/*
 * Full-screen image pager. initView reads the mode extra; initLoadingView, run from
 * BaseActivity.initView after the layout is set, finds the pager and counter and calls initImages.
 * initImages builds an ImagesViewAdapter from the urls extra, opens at currentIndex and shows the
 * bars. Each page loads its image through ImageLoader at half the screen size. In mode 1 a recycle
 * icon opens a confirmation dialog, and finishing returns the adapter's urls as the "photolist"
 * extra with RESULT_OK. BarToggler slides the top and bottom bars out or in with a 600 ms
 * debounce.
 */
package com.peltano.it.shennan.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltano.it.shennan.activity.ui.ActionBarHelper;
import com.peltano.it.shennan.activity.ui.ImageZoomViewEx;
import com.peltano.it.shennan.activity.ui.UIUtil;
import com.peltano.it.shennan.app.AppLog;
import com.peltano.it.shennan.common.imageloader.core.ImageLoader;
import com.peltano.it.shennan.common.imageloader.core.assist.ImageSize;

import res.AppResource.AnimRes;
import res.AppResource.DrawableRes;
import res.AppResource.IdRes;
import res.AppResource.LayoutRes;
import res.AppResource.StringRes;
import util.ScreenUtils;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageViewActivity extends BaseActivity {

    /**
     * Pages over a mutable url list; getItemPosition returns POSITION_NONE so notifyDataSetChanged
     * rebuilds every page, which makes a removal show at once.
     */
    public class ImagesViewAdapter extends PagerAdapter {

        private List<String> urls;
        final ImageViewActivity activity = ImageViewActivity.this;

        public ImagesViewAdapter(List<String> urls) {
            this.urls = urls;
        }

        /**
         * 从urls中删除指定位置的项
         */
        public void removeItem(int index) {
            // Out-of-range indexes are ignored.
            if (index < 0 || index >= urls.size()) {
                return;
            }
            urls.remove(index);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {

            // A null list gives zero pages.
            return urls != null ? urls.size() : 0;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String uri = urls.get(position);

            // With a root given, inflate attaches the item to the container and returns the
            // container itself, so the new page is fetched as its last child.
            LayoutInflater.from(activity).inflate(LayoutRes.activity_images_view_item, container);
            View allContainer = container.getChildAt(container.getChildCount() - 1);
            loadImage(allContainer, position, uri);
            allContainer.setTag(position);

            return allContainer;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        private void loadImage(View allContainer, int position, String uri) {

            ImageZoomViewEx imgView = (ImageZoomViewEx) allContainer.findViewById(IdRes.images_view_img);
            View loading = allContainer.findViewById(IdRes.images_view_progress);
            ImageView loadFailImg = (ImageView) allContainer
                    .findViewById(IdRes.images_view_download_fail_hint);

            // When StringUtils.isNotEmpty rejects the uri, no request is made and the page stays
            // as inflated.
            if (StringUtils.isNotEmpty(uri)) {
                ImageLoader imageLoader = ImageLoader.getInstance();
                ImageViewLoadingListener imgListener = new ImageViewLoadingListener(this, loading,
                        loadFailImg,
                        imgView);

                // The target size is half the screen in each dimension, for example 540 × 960 on a
                // 1080 × 1920 screen. The listener gets this page's spinner, failure image and
                // zoom view.
                imageLoader
                        .loadImage(
                                uri,
                                new ImageSize(ScreenUtils.getScreenWidth(activity) / 2,
                                        ScreenUtils.getScreenHeight(activity) / 2), null,
                                imgListener,
                                null);
            }
        }

    }

    ViewPager viewPager;
    TextView pageNumText;
    ImagesViewAdapter adapter;
    BarToggler barToggler;

    private int mode;

    @Override
    protected int getLayoutId() {
        return LayoutRes.activity_images_view;
    }

    @Override
    protected String getTitleText() {
        return getString(StringRes.title_image_view_activity);
    }

    
    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Read before super.initView because that call asks isShowRightIcon, which depends on
        // mode; the default 0 hides the icon.
        mode = intent.getIntExtra("mode", 0);
        super.initView();
    }

    @Override
    protected void initLoadingView() {
        // Both views are found before initImages, which fills them.
        viewPager = (ViewPager) findViewById(IdRes.vp_images_view_viewpager);
        pageNumText = (TextView) findViewById(IdRes.ly_images_view_pagenum_container);
        super.initLoadingView();
        // initview 中调用
        initImages();
    }

    
    @Override
    protected boolean isShowRightIcon() {
        // mode 为 1 时显示右边按钮
        return mode == 1;
    }

    @Override
    protected Drawable getRightIconDrawable() {
        return getResources().getDrawable(DrawableRes.btn_recycle_dra);
    }

    @Override
    protected void onRightClick() {
        // Confirmation dialog showing the delete hint; what happens on confirm is up to
        // ImageDeleteDialogListener.
        UIUtil.showDialogRes(this, new ImageDeleteDialogListener(this), StringRes.title_prompt, StringRes.ensure,
                StringRes.cancel, StringRes.imageview_dialog_delhit);
    }

    @Override
    protected void onBeforeFinish(){
        super.onBeforeFinish();
        
        // Only mode 1 reports back. The adapter's current list, after any removals, becomes the
        // photolist array with RESULT_OK, set before finish runs.
        if (mode == 1) {
            Intent data = new Intent();
            int count = adapter.getCount();
            String[] photoList = new String[count];
            for (int i = 0; i < photoList.length; i++) {
                photoList[i] = adapter.urls.get(i);
            }
            data.putExtra("photolist", photoList);
            setResult(Activity.RESULT_OK, data);
        }
    }
    
    /**
     * 初始化图片显示
     */
    private void initImages() {
        // 显示dialog框
        showProgressDialog();

        Intent intent = getIntent();
        int currentIndex = intent.getIntExtra("currentIndex", 0);
        String[] urls = intent.getStringArrayExtra("urls");

        AppLog.debug(logTag, "currentIndex=%d,url=%d", currentIndex, (urls != null ? urls.length : 0));

        barToggler = new BarToggler();
        ArrayList<String> urlList = new ArrayList<String>();
        // The urls extra is required, because the loop reads the array without a null check.
        for (String url : urls) {
            urlList.add(url);
        }
        adapter = new ImagesViewAdapter(urlList);

        viewPager.setAdapter(adapter);
        // The counter is one-based: currentIndex 0 with 5 urls shows "1/5".
        pageNumText.setText(String.format("%d/%d", (currentIndex + 1), adapter.getCount()));
        viewPager.setOnPageChangeListener(new ImagePageChangeListener(this));

        viewPager.setCurrentItem(currentIndex);
        barToggler.showBars();

        // Balances the showProgressDialog at the start, bringing the count back to 0 so the dialog
        // closes once the pager is set up.
        hideLoading();

    }

    /**
     * 点击显示/隐藏导航栏
     * 
     */
    class BarToggler implements View.OnClickListener {

        private boolean isHidden;
        private long lastSwitchTime;

        /**
         * These initializers run when BarToggler is built in initImages, after the layout is set,
         * so both bars are found. The bottom bar is the same view as the page counter.
         */
        final View topBar = ActionBarHelper.getActionBar(ImageViewActivity.this);
        final View bottomBar = findViewById(IdRes.ly_images_view_pagenum_container);

        private BarToggler() {
        }

        @Override
        public void onClick(View v) {
            if (isTooFrequent()) {
                return;
            }
            if (isHidden) {
                showBars();
            }
            else {
                hideBars();
            }
        }

        private boolean isTooFrequent() {
            long now = System.currentTimeMillis();
            // A click within 600 ms of the last accepted one is ignored, for example one accepted
            // at 1000 ms and the next at 1400 ms. lastSwitchTime moves only on accepted clicks,
            // and since it starts at 0 the first click passes.
            if (now - lastSwitchTime < 600) {
                Log.w(logTag, "switch ignored !");
                return true;
            }
            lastSwitchTime = now;
            return false;
        }

        private void hideBars() {
            // isHidden flips before the animations start, so the next accepted click shows the
            // bars; each hide listener is given this toggler.
            isHidden = true;
            // top
            Animation animTop = AnimationUtils.loadAnimation(ImageViewActivity.this,
                    AnimRes.move_up_top);
            animTop.setAnimationListener(new TopBarHideListener(this));
            topBar.startAnimation(animTop);

            // bottom
            Animation animBottom = AnimationUtils.loadAnimation(ImageViewActivity.this,
                    AnimRes.move_down_bottom);
            animBottom.setAnimationListener(new BottomBarHideListener(this));
            bottomBar.startAnimation(animBottom);
        }

        private void showBars() {
            // Each bar is made visible before its slide-in animation starts.
            isHidden = false;

            // top
            topBar.setVisibility(View.VISIBLE);
            Animation animTop = AnimationUtils.loadAnimation(ImageViewActivity.this,
                    AnimRes.move_down);
            topBar.startAnimation(animTop);

            // bottom
            bottomBar.setVisibility(View.VISIBLE);// 可见
            Animation animBottom = AnimationUtils.loadAnimation(ImageViewActivity.this,
                    AnimRes.move_up);
            bottomBar.startAnimation(animBottom);
        }
    }
}
