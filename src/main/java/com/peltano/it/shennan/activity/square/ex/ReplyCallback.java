/*
 * Forwards a new-reply response to the host's runOnUi, wrapped in ReplyResultRunnable. A null
 * result from a signed-out ReplyTask takes the same path.
 */
package com.peltano.it.shennan.activity.square.ex;

import app.net.headers.ResponseCallback;
import com.peltano.it.shennan.model.square.resp.NewSquareMessageReplyResp;

class ReplyCallback implements ResponseCallback<NewSquareMessageReplyResp>
{
    final SquareEx parent;

    ReplyCallback(SquareEx squareEx)
    {
        parent = squareEx;
    }

    @Override
    public void onResponse(NewSquareMessageReplyResp result)
    {
        parent.host.runOnUi(new ReplyResultRunnable(this, result));
    }
}
