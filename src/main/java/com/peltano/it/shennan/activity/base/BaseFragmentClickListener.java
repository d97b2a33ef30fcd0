/*
 * Click handler that answers every click by calling initData on the fragment given to its
 * constructor.
 */
package com.peltano.it.shennan.activity.base;

import android.view.View;

class BaseFragmentClickListener implements View.OnClickListener
{
	final BaseFragment fragment;

	BaseFragmentClickListener(BaseFragment fragment)
	{
		this.fragment = fragment;
	}

	public void onClick(View view)
	{
		this.fragment.initData();
	}
}
