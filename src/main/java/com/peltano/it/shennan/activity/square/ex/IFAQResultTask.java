package com.peltano.it.shennan.activity.square.ex;

import com.peltano.it.shennan.model.square.SquareMessage;
import com.peltano.it.shennan.model.square.resp.SquareMessageIFAQResp;

class IFAQResultTask implements Runnable
{
    final IFAQCallback holder;
    private final SquareMessageIFAQResp resp;

    IFAQResultTask(IFAQCallback iFAQCallback, SquareMessageIFAQResp result)
    {
        holder = iFAQCallback;
        resp = result;
    }

    @Override
    public void run()
    {
        // host receives every result, null included, but the message is re-fetched only on
        // success. The cast requires a successful response to carry the SquareMessage.
        holder.parent.host.onResult(this.resp);
        if (resp != null && this.resp.isSuccess())
        {
            holder.parent.refreshMessage(((SquareMessage) this.resp.getData()).MessagePK, SquareEx.RefreshState.STATE_IFAQ);
        }
    }
}
