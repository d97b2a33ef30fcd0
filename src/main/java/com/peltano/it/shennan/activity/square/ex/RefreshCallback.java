/*
 * Receives a message refresh response and posts a RefreshResultRunnable through the host's
 * runOnUi. It carries the RefreshState given at construction, so the result handler knows which
 * kind of refresh it was.
 */
package com.peltano.it.shennan.activity.square.ex;

import app.net.headers.ResponseCallback;

import com.peltano.it.shennan.model.square.resp.SquareMessageRefreshResp;

class RefreshCallback implements ResponseCallback<SquareMessageRefreshResp>
{
    private final SquareEx.RefreshState state;
    final SquareEx                      squareEx;

    RefreshCallback(SquareEx squareEx, SquareEx.RefreshState state)
    {
        this.squareEx = squareEx;
        this.state = state;
    }

    @Override
    public void onResponse(SquareMessageRefreshResp resp)
    {
        squareEx.host.runOnUi(new RefreshResultRunnable(this, resp, state));
    }
}
