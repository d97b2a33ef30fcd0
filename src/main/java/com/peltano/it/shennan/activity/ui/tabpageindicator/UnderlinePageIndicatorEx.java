/*
 * Underline indicator whose setViewPager redraws at once and then starts the fade from a posted
 * task when fading is on.
 */
package com.peltano.it.shennan.activity.ui.tabpageindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.viewpagerindicator.UnderlinePageIndicator;

/**
 * Derive UnderlinePageIndicator to add post indicator redraw after adapter
 * initialized
 * 
 */
public class UnderlinePageIndicatorEx extends UnderlinePageIndicator {

	public UnderlinePageIndicatorEx(Context context) {
		super(context, null);
	}

	public UnderlinePageIndicatorEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UnderlinePageIndicatorEx(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
    public void setViewPager(ViewPager viewPager) {
        // Attaching the same pager again does nothing, and a pager without an adapter is rejected.
        if (mViewPager == viewPager) {
            return;
        }
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mViewPager = viewPager;
        invalidate();
        // The fade check is queued behind pending work on the view's message queue instead of
        // running inside this call.
        post(new IndicatorRedrawTask(this));
	}
}
