package com.peltano.it.shennan.activity.square.ex;

import com.peltano.it.shennan.model.square.resp.GetSquareMessageListResp;

/**
 * Applies a page of list results on the UI thread and advances the paging index.
 */
class ListResultRunnable implements Runnable
{
    private final boolean                  refresh;
    private final GetSquareMessageListResp resp;
    final ListCallback                     parent;

    ListResultRunnable(ListCallback owner, GetSquareMessageListResp resp, boolean refresh)
    {
        parent = owner;
        this.resp = resp;
        this.refresh = refresh;
    }

    @Override
    public void run()
    {
        boolean noData = false;

        // && binds tighter than ||, so this means: a non-null but empty list, or a server noData
        // flag. A null list alone does not count as no data.
        if (resp != null && (resp.getData() != null && resp.getData().isEmpty() || resp.isNoData()))
        {
            noData = true;
        }

        // The first argument is true while the adapter is still empty, and it is read before this
        // page's items are added.
        parent.squareEx.host.onLoaded(parent.squareEx.adapter.getCount() > 0 ? false : true, resp,
                noData);
        if (resp != null && resp.isSuccess())
        {
            if (!noData)
            {
                // The page index moves on only after a successful page that had data. A refresh
                // always loads page 1, so two refreshes in flight (onCreate and onResume) leave it at 1.
                parent.squareEx.pageIndex = refresh ? 1 : parent.squareEx.pageIndex + 1;
            }

            if (refresh)
            {
                parent.squareEx.adapter.clear();
            }

            parent.squareEx.adapter.addItems(resp.getData());
        }
    }
}
