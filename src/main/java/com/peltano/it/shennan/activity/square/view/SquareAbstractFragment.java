/*
 * Base fragment for the square message lists; it implements SquareCallback on top of
 * BaseRefreshScrollViewFragment. It inflates the shared square_list layout and hands the root to
 * initViews, which subclasses override to bind their SquareEx. The base class's pull and load
 * hooks are routed to that SquareEx. Loading and result callbacks map onto the base class's
 * handleLoading, showLoading and onResult helpers. Subclasses supply the SquareEx, the list load
 * and the rule for updating a message.
 */
package com.peltano.it.shennan.activity.square.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltano.it.shennan.activity.base.BaseRefreshScrollViewFragment;
import com.peltano.it.shennan.activity.square.ex.SquareCallback;
import com.peltano.it.shennan.activity.square.ex.SquareEx;
import com.peltano.it.shennan.model.base.BaseResp;
import com.peltano.it.shennan.model.square.SquareMessage;

import res.AppResource;

public abstract class SquareAbstractFragment extends BaseRefreshScrollViewFragment
        implements SquareCallback
{
    private View rootView;

    public SquareAbstractFragment()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewgroup, Bundle bundle)
    {
        rootView = inflater.inflate(AppResource.LayoutRes.square_list, null);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // getSquareEx returns null until the subclass has created its SquareEx in onCreate, so
        // every forward here is guarded.
        if (getSquareEx() != null)
        {
            getSquareEx().dismissReplyInput();
        }
    }

    @Override
    public void onPullRefresh()
    {
        if (getSquareEx() != null)
        {
            // A pull maps to loadMore, while onLoad below maps to refresh.
            getSquareEx().loadMore();
        }
    }

    abstract protected SquareEx getSquareEx();

    @Override
    public void onLoad()
    {
        if (getSquareEx() != null)
        {
            getSquareEx().refresh();
        }
    }

    public abstract void refreshList();

    @Override
    public void setRefreshing(boolean refresh)
    {
        super.handleLoading(refresh, false);
    }

    @Override
    public void onLoaded(boolean refresh, BaseResp resp, boolean noMoreData)
    {
        onResult(refresh, resp, false);
    }

    @Override
    public void startLoading()
    {
        super.showLoading(false);
    }

    @Override
    public void onResult(BaseResp resp)
    {
        // Results of single actions, such as replies and blacklisting, come through here and go to
        // the base class's two-argument onResult with true.
        onResult(resp, true);
    }

    @Override
    public void initData()
    {
        refreshList();
    }

    public abstract void updateMessage(SquareMessage message);
}
