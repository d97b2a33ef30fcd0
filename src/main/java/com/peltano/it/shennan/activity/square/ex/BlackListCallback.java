/*
 * Receives the reply to an add-to-blacklist request and posts a BlackListResultRunnable through
 * the host's runOnUi, along with the keyword given at construction, so the result is handled
 * there.
 */
package com.peltano.it.shennan.activity.square.ex;

import app.net.headers.ResponseCallback;

import com.peltano.it.shennan.model.square.resp.SquareAddBlackListResp;

class BlackListCallback implements ResponseCallback<SquareAddBlackListResp>
{
    private final String    keyword;
    final BlackListRunnable parent;

    BlackListCallback(BlackListRunnable parent, String keyword)
    {
        this.parent = parent;
        this.keyword = keyword;
    }

    @Override
    public void onResponse(SquareAddBlackListResp resp)
    {
        parent.squareEx.host.runOnUi(new BlackListResultRunnable(this, resp, keyword));
    }
}
