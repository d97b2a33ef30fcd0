/*
 * Re-fetches a single message by its key on the executor so its latest state can be shown. Unlike
 * the like and iFAQ tasks it does not need a signed-in user, because a missing user falls back to
 * SquareMessageRefreshReq.DefaultMemberpk.
 */
package com.peltano.it.shennan.activity.square.ex;

import com.peltano.it.shennan.model.UserInfo;
import com.peltano.it.shennan.model.square.SquareMessageApi;
import com.peltano.it.shennan.model.square.req.SquareMessageRefreshReq;

import app.net.headers.ResponseCallback;
import session.SessionManager;

class RefreshTask implements Runnable
{
    private final String messagePk;
    private final ResponseCallback callback;

    RefreshTask(String messagePK, ResponseCallback callback)
    {
        messagePk = messagePK;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        UserInfo userInfo = SessionManager.getUser();
        String userPk = SquareMessageRefreshReq.DefaultMemberpk;
        if (userInfo != null)
        {
            userPk = userInfo.memberUserPK();
        }
        // The response goes straight to the callback, which SquareEx.refreshMessage supplies as a
        // RefreshCallback holding the RefreshState.
        SquareMessageApi.refreshSquareMessage(new SquareMessageRefreshReq(messagePk, userPk), callback);
    }
}
