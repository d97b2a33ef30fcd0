/*
 * Sends a toggle of the like mark for one message from the executor. With no signed-in user it
 * passes a null response to the callback instead of calling the API, and ILikeResultTask hands
 * that null to the host without refreshing.
 */
package com.peltano.it.shennan.activity.square.ex;

import com.peltano.it.shennan.model.UserInfo;
import com.peltano.it.shennan.model.square.SquareMessage;
import com.peltano.it.shennan.model.square.SquareMessageApi;
import com.peltano.it.shennan.model.square.req.SquareMessageILikeReq;

import app.net.headers.ResponseCallback;
import session.SessionManager;

class ILikeTask implements Runnable
{
    private final ResponseCallback callback;
    private final SquareMessage message;

    ILikeTask(ResponseCallback callback, SquareMessage message)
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
            // The action comes from the message's current state: an already liked message sends
            // CANCEL_ILIKE, any other sends ILIKE.
            SquareMessageApi.likeSquareMessage(new SquareMessageILikeReq(message.MessagePK, userInfo
                    .memberUserPK(), this.message.iLiked() ? SquareMessageILikeReq.CANCEL_ILIKE
                    : SquareMessageILikeReq.ILIKE), this.callback);
        }
    }
}
