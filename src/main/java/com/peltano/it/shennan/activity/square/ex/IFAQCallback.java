/*
 * Receives the iFAQ response, possibly on a worker thread, and hands it to the host's runOnUi
 * wrapped in IFAQResultTask. That task reports the response and refreshes the message.
 */
package com.peltano.it.shennan.activity.square.ex;

import app.net.headers.ResponseCallback;
import com.peltano.it.shennan.model.square.resp.SquareMessageIFAQResp;

class IFAQCallback implements ResponseCallback<SquareMessageIFAQResp>
{
    final SquareEx parent;

    IFAQCallback(SquareEx squareEx)
    {
        parent = squareEx;
    }

    @Override
    public void onResponse(SquareMessageIFAQResp result)
    {
        parent.host.runOnUi(new IFAQResultTask(this, result));
    }
}
