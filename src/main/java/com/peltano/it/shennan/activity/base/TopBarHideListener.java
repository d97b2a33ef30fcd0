/*
 * When the hide animation ends, the toggler's top bar is made invisible; the other callbacks do
 * nothing.
 */
package com.peltano.it.shennan.activity.base;

import android.view.View;
import android.view.animation.Animation;

class TopBarHideListener
	implements Animation.AnimationListener
{
	final ImageViewActivity.BarToggler toggler;

	TopBarHideListener(ImageViewActivity.BarToggler toggler)
	{
		this.toggler = toggler;
	}

	public void onAnimationEnd(Animation animation)
	{
		// INVISIBLE rather than GONE, so the bar keeps its space and the layout does not shift.
		this.toggler.topBar.setVisibility(View.INVISIBLE);
	}

	public void onAnimationRepeat(Animation animation)
	{
	}

	public void onAnimationStart(Animation animation)
	{
	}
}
