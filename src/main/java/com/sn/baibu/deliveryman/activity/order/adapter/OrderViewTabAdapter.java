package com.sn.baibu.deliveryman.activity.order.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.sn.baibu.deliveryman.R;
import com.sn.baibu.deliveryman.activity.order.OrderScanListener;
import com.sn.baibu.deliveryman.activity.order.view.OrderAbstractFragment;
import com.sn.baibu.deliveryman.activity.order.view.OrderAllFragment;
import com.sn.baibu.deliveryman.activity.order.view.OrderCompleteFragment;
import com.sn.baibu.deliveryman.activity.order.view.OrderNoReceiveFragment;
import com.peltano.it.shennan.activity.base.BaseActivity;

/**
 * Three fixed tabs: all, D and F. Titles and fragments must keep the same index order.
 */
public class OrderViewTabAdapter extends FragmentPagerAdapter {
	public final String tag = getClass().getSimpleName();
	/**
	 * 标签
	 */
	private String[] titles;

	/**
	 * 对应的分页
	 */
	private OrderAbstractFragment[] fragments;

	/**
	 * 监听对象
	 */
	private OrderScanListener listener;

	public OrderViewTabAdapter(BaseActivity activity, OrderScanListener listener) {
		super(activity.getSupportFragmentManager());

		this.listener = listener;
		titles = new String[]{activity.getString(R.string.order_tab_all),
				activity.getString(R.string.order_tab_d), activity.getString(R.string.order_status_f)};

		// The completed tab is given no scan listener. The other two share the activity's
		// listener.
		fragments = new OrderAbstractFragment[]{new OrderAllFragment().setScanListener(this.listener),
				new OrderNoReceiveFragment().setScanListener(this.listener),
				new OrderCompleteFragment()};

	}

	/**
	 * Index 0 to 2: the fragment the pager shows, or the constructor's until the pager asks for it.
	 */
	public OrderAbstractFragment getFragment(int index) {
		return fragments[index];
	}

	@Override
	public int getCount() {
		// The count comes from titles, so titles and fragments must stay the same length.
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

	@Override
	public Fragment getItem(int position) {
		return getFragment(position);
	}

	/**
	 * Keeps the fragment the pager shows: after a recreate that is the one the fragment manager
	 * restored, not the one made in the constructor. The first two get the scan listener again.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		OrderAbstractFragment fragment = (OrderAbstractFragment) super.instantiateItem(container, position);
		fragments[position] = position < 2 ? fragment.setScanListener(listener) : fragment;
		return fragment;
	}

	/**
	 * Refreshes all three fragments, not only the visible one.
	 */
	public void refreshFragments() {
		for (OrderAbstractFragment fragment : fragments) {
			fragment.refresh();
		}
	}
}
