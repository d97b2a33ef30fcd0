package com.peltano.it.shennan.activity.square.ex;

import app.net.headers.ResponseCallback;

import com.peltano.it.shennan.model.square.resp.GetSquareMessageListResp;

/**
 * Network callback for a page of the message list. loadMore is passed on unchanged to the
 * UI-thread runnable.
 */
class ListCallback implements ResponseCallback<GetSquareMessageListResp>
{
    private final boolean loadMore;
    final SquareEx        squareEx;

    ListCallback(SquareEx squareEx, boolean loadMore)
    {
        this.squareEx = squareEx;
        this.loadMore = loadMore;
    }

    @Override
    public void onResponse(GetSquareMessageListResp resp)
    {
        squareEx.host.runOnUi(new ListResultRunnable(this, resp, loadMore));
    }
}
