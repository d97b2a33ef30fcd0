package com.peltano.it.shennan.activity.base;

import android.view.View;
import android.view.animation.Animation;

class ImageHideAnimationListener
	implements Animation.AnimationListener
{
	final ImageViewActivity.BarToggler holder;

	ImageHideAnimationListener(ImageViewActivity.BarToggler holder)
	{
		this.holder = holder;
	}

	public void onAnimationEnd(Animation paramAnimation)
	{
		this.holder.topBar.setVisibility(View.INVISIBLE);
	}

	public void onAnimationRepeat(Animation paramAnimation)
	{
	}

	public void onAnimationStart(Animation paramAnimation)
	{
	}
}
