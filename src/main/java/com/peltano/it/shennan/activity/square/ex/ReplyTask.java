/*
 * Posts a reply to a message from the executor, tagged with the caller's location and the default
 * precision. Without a signed-in user it sends nothing and passes null to the callback, so the
 * callback has to accept a null response.
 */
package com.peltano.it.shennan.activity.square.ex;

import com.peltano.it.shennan.common.bdmap.LocationInfo;
import com.peltano.it.shennan.model.UserInfo;
import com.peltano.it.shennan.model.square.SquareMessage;
import com.peltano.it.shennan.model.square.SquareMessageApi;
import com.peltano.it.shennan.model.square.req.NewSquareMessageReplyReq;

import app.net.headers.ResponseCallback;
import session.SessionManager;

class ReplyTask implements Runnable
{
    private final ResponseCallback callback;
    private final SquareMessage message;
    private final String content;
    /**
     * Must be non-null, because its coordinates are read only when the task runs.
     */
    private final LocationInfo location;

    ReplyTask(ResponseCallback callback, SquareMessage message, String content, LocationInfo loc)
    {
        this.callback = callback;
        this.message = message;
        this.content = content;
        location = loc;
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
            // The reply is sent under the signed-in member's key together with the parent
            // message's key.
            String userPk = userInfo.memberUserPK();
            SquareMessageApi.newSquareMessageReply(
                    new NewSquareMessageReplyReq(message.MessagePK, userPk, content,
                            Double.toString(location.getLongitude()), Double.toString(location.getLatitude()),
                            NewSquareMessageReplyReq.DefaultPrecision), callback);
        }
    }
}
