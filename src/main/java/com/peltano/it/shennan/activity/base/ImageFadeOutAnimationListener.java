package com.peltano.it.shennan.activity.base;

import android.view.View;
import android.view.animation.Animation;

class ImageFadeOutAnimationListener
	implements Animation.AnimationListener
{
	final ImageViewActivity.BarToggler holder;

	ImageFadeOutAnimationListener(ImageViewActivity.BarToggler holder)
	{
		this.holder = holder;
	}

	public void onAnimationEnd(Animation paramAnimation)
	{
		this.holder.bottomBar.setVisibility(View.INVISIBLE);
	}

	public void onAnimationRepeat(Animation paramAnimation)
	{
	}

	public void onAnimationStart(Animation paramAnimation)
	{
	}
}
