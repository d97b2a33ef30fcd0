/*
 * Supplies a four-tab pager for the user's own square views (own messages, FAQ, likes, replies),
 * with titles and fragments built once in the constructor in matching order. It is also the
 * MessageListener of every fragment, so a message update from any tab is passed to all four
 * fragments' updateMessage.
 */
package com.peltano.it.shennan.activity.square.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import res.AppResource;

import com.peltano.it.shennan.activity.base.BaseActivity;
import com.peltano.it.shennan.activity.square.view.MessageListener;
import com.peltano.it.shennan.activity.square.view.SquareAbstractFragment;
import com.peltano.it.shennan.activity.square.view.SquareIFAQFragment;
import com.peltano.it.shennan.activity.square.view.SquareILikeFragment;
import com.peltano.it.shennan.activity.square.view.SquareReplyFragment;
import com.peltano.it.shennan.activity.square.view.SquareSelfFragment;
import com.peltano.it.shennan.model.square.SquareMessage;

public class SquareSelfTabAdapter extends FragmentPagerAdapter implements MessageListener {

	public final String className = getClass().getSimpleName();
	private String[] titles;
	private SquareAbstractFragment[] fragments;

	/**
	 * Returns the fragments made in the constructor rather than new instances, so each position
	 * always maps to the same object.
	 */
	@Override
	public Fragment getItem(int position) {
		return getFragment(position);
	}

	public SquareSelfTabAdapter(BaseActivity activity) {
		super(activity.getSupportFragmentManager());
		this.titles = new String[] {
			activity.getString(AppResource.StringRes.square_tab_self), 
			activity.getString(AppResource.StringRes.square_tab_ifaq),
			activity.getString(AppResource.StringRes.square_tab_ilike), 
			activity.getString(AppResource.StringRes.square_tab_reply)
		};
		this.fragments = new SquareAbstractFragment[] {
			new SquareSelfFragment().setListener(this),
			new SquareIFAQFragment().setListener(this), 
			new SquareILikeFragment().setListener(this),
			new SquareReplyFragment().setListener(this),};
	}

	/**
	 * Asks all four fragments to reload their lists, one after another.
	 */
	public void refreshFragments() {
		for (SquareAbstractFragment fragment : fragments) {
			fragment.refreshList();
		}
	}

	public SquareAbstractFragment getFragment(int position) {
		return fragments[position];
	}

	@Override
	public int getCount() {
		// The count comes from titles while getItem indexes fragments, so the two arrays must keep
		// the same length and order.
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

	@Override
	public void updateMessage(SquareMessage message) {
		for (SquareAbstractFragment fragment : fragments) {
			fragment.updateMessage(message);
		}
	}
}
