/*
 * Posted after a pager is attached. When the indicator fades, it queues the fade runnable on the
 * view.
 */
package com.peltano.it.shennan.activity.ui.tabpageindicator;

class IndicatorRedrawTask implements Runnable{
	final UnderlinePageIndicatorEx indicator;
	
	IndicatorRedrawTask(UnderlinePageIndicatorEx indicator) {
		this.indicator = indicator;
	}

	@Override
	public void run() {
		if(indicator.mFades){
			indicator.post(indicator.mFadeRunnable);
		}
	}
	
}
