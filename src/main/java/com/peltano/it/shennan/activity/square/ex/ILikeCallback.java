/*
 * Receives the like response, possibly on a worker thread, and hands it to the host's runOnUi
 * wrapped in ILikeResultTask. That task reports the response and refreshes the message.
 */
package com.peltano.it.shennan.activity.square.ex;

import app.net.headers.ResponseCallback;
import com.peltano.it.shennan.model.square.resp.SquareMessageILikeResp;

class ILikeCallback implements ResponseCallback<SquareMessageILikeResp>
{
    final SquareEx parent;

    ILikeCallback(SquareEx squareEx)
    {
        parent = squareEx;
    }

    @Override
    public void onResponse(SquareMessageILikeResp result)
    {
        parent.host.runOnUi(new ILikeResultTask(this, result));
    }
}
