/*
 * Runs on the executor to request one page of one list type's messages near the given location,
 * and the API result goes straight to the callback. A signed-out user is sent as
 * GetSquareMessageListReq.DefaultMemberpk, so listing works without login. Precision and status
 * always use the request class defaults.
 */
package com.peltano.it.shennan.activity.square.ex;

import com.peltano.it.shennan.common.bdmap.LocationInfo;
import com.peltano.it.shennan.model.UserInfo;
import com.peltano.it.shennan.model.square.SquareMessageApi;
import com.peltano.it.shennan.model.square.req.GetSquareMessageListReq;

import app.net.headers.ResponseCallback;
import session.SessionManager;

/**
 * Fetches one page of square messages of one list type. The location is read when the task runs,
 * not when it is queued.
 */
class MessageListTask implements Runnable
{
    private final ResponseCallback callback;
    private final LocationInfo location;
    /**
     * Page number as text, 1-based as built by SquareEx.loadMessages from pageIndex + 1.
     */
    private final String page;
    private final String listType;

    MessageListTask(String listType, LocationInfo loc, String page, ResponseCallback callback)
    {
        this.listType = listType;
        location = loc;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        UserInfo userInfo = SessionManager.getUser();
        String userPk = GetSquareMessageListReq.DefaultMemberpk;
        if (userInfo != null)
        {
            userPk = userInfo.memberUserPK();
        }
        // Coordinates are sent as Double.toString text, so longitude 121.5 becomes "121.5".
        // location must be non-null.
        SquareMessageApi.getSquareMessageList(new GetSquareMessageListReq(listType, Double.toString(location.getLongitude())
                , Double.toString(location.getLatitude()), GetSquareMessageListReq.DefaultPrecision, userPk,
                GetSquareMessageListReq.STATUS_DEFAULT, page),
                this.callback);
    }
}
