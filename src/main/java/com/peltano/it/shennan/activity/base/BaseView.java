/*
 * LinearLayout base for composite views. On construction it inflates into itself the layout id
 * that ViewInjector reports for this view, then has ViewInjector inject its child views.
 */
package com.peltano.it.shennan.activity.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.peltano.it.shennan.activity.ui.ViewInjector;

/**
 * 融合页面布局<br/>
 */
@SuppressLint("NewApi")
public class BaseView extends LinearLayout {

    protected Context context;

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    public void initView(Context context) {
        //1.获取目标根布局ID
        //2.添加目标布局到当前布局
        int layoutId = ViewInjector.getLayoutId(this);
        // An id of 0 adds no children, but injection still runs.
        if (layoutId != 0) {
            // add content view
            View.inflate(context, layoutId, this);
        }
        //3.注入ID到全部组件
        ViewInjector.injectViews(this, this);
    }
}
