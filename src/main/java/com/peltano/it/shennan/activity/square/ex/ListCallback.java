package com.peltano.it.shennan.activity.square.ex;

import app.net.headers.ResponseCallback;

import com.peltano.it.shennan.model.square.resp.GetSquareMessageListResp;

/**
 * Network callback for a page of the message list. refresh is passed on unchanged to the
 * UI-thread runnable.
 */
class ListCallback implements ResponseCallback<GetSquareMessageListResp>
{
    private final boolean refresh;
    final SquareEx        squareEx;

    ListCallback(SquareEx squareEx, boolean refresh)
    {
        this.squareEx = squareEx;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(GetSquareMessageListResp resp)
    {
        squareEx.host.runOnUi(new ListResultRunnable(this, resp, refresh));
    }
}
