package com.peltano.it.shennan.activity.square.ex;

import com.peltano.it.shennan.model.square.resp.SquareMessageIFAQResp;

class IFAQResultTask implements Runnable
{
    final IFAQCallback callback;
    private final SquareMessageIFAQResp resp;

    IFAQResultTask(IFAQCallback callback, SquareMessageIFAQResp result)
    {
        this.callback = callback;
        resp = result;
    }

    @Override
    public void run()
    {
        // host receives every result, null included, but the message is re-fetched only on
        // success. A successful response has to carry the SquareMessage.
        callback.parent.host.onResult(this.resp);
        if (resp != null && this.resp.isSuccess())
        {
            callback.parent.refreshMessage(this.resp.getData().MessagePK, SquareEx.RefreshState.STATE_IFAQ);
        }
    }
}
