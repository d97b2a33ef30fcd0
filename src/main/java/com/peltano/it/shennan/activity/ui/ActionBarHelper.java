/*
 * Looks up the action bar views in an activity's current layout by fixed ids, and sets their
 * title, visibility and back button behaviour. Every lookup goes through findView, so each method
 * sees only what the activity holds at call time. The void methods do nothing when a view is
 * absent, while the getters return null.
 */
package com.peltano.it.shennan.activity.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import res.AppResource;

public class ActionBarHelper {

	public static TextView getTitleView(Activity activity) {
		View view = findView(activity, AppResource.IdRes.action_bar_title);
		return view == null ? null : ((TextView)view);
	}
	public static View getActionBar(Activity activity) {
		return findView(activity, AppResource.IdRes.action_bar);
	}
	/**
	 * at says where a title too long for the view is cut; the two-argument overload uses END.
	 */
	public static void setTitle(Activity activity, String title, TextUtils.TruncateAt at) {
		TextViewUtils.setEllipsizedText(getTitleView(activity), title, at);
	}

	public static void setTitle(Activity activity, String title) {
		setTitle(activity, title, TextUtils.TruncateAt.END);
	}

	public static View getBackButton(Activity activity) {
		return findView(activity, AppResource.IdRes.action_bar_back);
	}
	/**
	 * A View keeps one OnClickListener, so this method and setBackClickListener replace each
	 * other, and whichever runs last decides what the back button does.
	 */
	public static void setBackToFinish(Activity activity) {
		View view = findView(activity, AppResource.IdRes.action_bar_back);
		if (view != null) {
			view.setOnClickListener(new FinishClickListener(activity));
		}
	}
	public static void setBackClickListener(Activity activity, View.OnClickListener l) {
		View view = findView(activity, AppResource.IdRes.action_bar_back);
		if (view != null) {
			view.setOnClickListener(l);
		}
	}
	/**
	 * The default action bar: the back button finishes the activity.
	 */
	public static void setupActionBar(Activity activity) {
		setBackToFinish(activity);
	}
	/**
	 * Hidden views are set to GONE rather than INVISIBLE, so they also give up their space in the
	 * layout; the title and back button setters work the same way.
	 */
	public static void setActionBarVisible(Activity activity, boolean visible) {
		setViewVisible(activity, AppResource.IdRes.action_bar, visible);
	}
	public static void setTitleEnabled(Activity activity, boolean enabled) {
		setViewVisible(activity, AppResource.IdRes.action_bar_title, enabled);
	}
	public static void setBackVisible(Activity activity, boolean visible) {
		setViewVisible(activity, AppResource.IdRes.action_bar_back, visible);
	}
	public static ImageView getRightIcon(Activity activity) {
		return ((ImageView)findView(activity, AppResource.IdRes.action_bar_right_icon));
	}
	public static TextView getRightTips(Activity activity) {
		return ((TextView)findView(activity, AppResource.IdRes.action_bar_right_tips));
	}
	
	private static void setViewVisible(Activity activity, int viewResId, boolean visible) {
		View view = findView(activity, viewResId);
		if (view != null) {
			view.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}
	/**
	 * Searches the activity's content hierarchy, so any helper called before setContentView finds
	 * nothing.
	 */
	private static View findView(Activity activity, int resId) {
		return activity.findViewById(resId);
	}

}
