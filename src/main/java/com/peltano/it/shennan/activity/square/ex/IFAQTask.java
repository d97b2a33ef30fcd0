/*
 * Sends a toggle of the iFAQ mark for one message from the executor. With no signed-in user it
 * passes a null response to the callback instead of calling the API, and IFAQResultTask hands that
 * null to the host without refreshing.
 */
package com.peltano.it.shennan.activity.square.ex;

import com.peltano.it.shennan.model.UserInfo;
import com.peltano.it.shennan.model.square.SquareMessage;
import com.peltano.it.shennan.model.square.SquareMessageApi;
import com.peltano.it.shennan.model.square.req.SquareMessageIFAQReq;

import app.net.headers.ResponseCallback;
import session.SessionManager;

class IFAQTask implements Runnable
{
    private final ResponseCallback callback;
    private final SquareMessage message;

    IFAQTask(ResponseCallback callback, SquareMessage message)
    {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run()
    {
        UserInfo userInfo = SessionManager.getUser();
        if (userInfo == null)
        {
            callback.onResponse(null);
        }
        else
        {
            // The action comes from the message's current state: an already iFAQed message sends
            // CANCEL_IFAQ, any other sends IFAQ.
            SquareMessageApi.faqSquareMessage(new SquareMessageIFAQReq(message.MessagePK, userInfo
                    .memberUserPK(), this.message.iFAQed() ? SquareMessageIFAQReq.CANCEL_IFAQ
                    : SquareMessageIFAQReq.IFAQ), this.callback);
        }
    }
}
