/*
 * Static entry points that wrap each square request in its Runnable task, queue it on AppExecutors
 * and return at once. Results reach the given callback off the caller's thread, so callers that
 * touch views must switch to the UI thread themselves, as the SquareEx callbacks do with runOnUi.
 */
package com.peltano.it.shennan.activity.square.ex;

import com.peltano.it.shennan.activity.square.adapter.SquareMessageAdapter;
import com.peltano.it.shennan.common.bdmap.LocationInfo;
import com.peltano.it.shennan.model.square.SquareMessage;
import com.peltano.it.shennan.model.square.resp.GetSquareMessageListResp;
import com.peltano.it.shennan.model.square.resp.NewSquareMessageReplyResp;
import com.peltano.it.shennan.model.square.resp.SquareMessageIFAQResp;
import com.peltano.it.shennan.model.square.resp.SquareMessageILikeResp;
import com.peltano.it.shennan.model.square.resp.SquareMessageRefreshResp;

import app.net.headers.ResponseCallback;
import thread.AppExecutors;

public class SquareMessageRequests
{
    public static void loadMessageList(SquareMessageAdapter adapter, String listType, LocationInfo loc,
            String page, ResponseCallback<GetSquareMessageListResp> callback)
    {
        // page is the 1-based page number as text.
        AppExecutors.execute(new MessageListTask(listType, loc, page, callback));
    }

    public static void iLike(SquareMessage message, ResponseCallback<SquareMessageILikeResp> callback)
    {
        AppExecutors.execute(new ILikeTask(callback, message));
    }

    public static void iFAQ(SquareMessage message, ResponseCallback<SquareMessageIFAQResp> callback)
    {
        AppExecutors.execute(new IFAQTask(callback, message));
    }

    public static void addReply(SquareMessage message, LocationInfo loc, String content,
            ResponseCallback<NewSquareMessageReplyResp> callback)
    {
        // Content and location come in a different order here than in ReplyTask's constructor, so
        // the arguments are reordered on the way in.
        AppExecutors.execute(new ReplyTask(callback, message, content, loc));
    }

    public static void refreshMessage(String messagePK, ResponseCallback<SquareMessageRefreshResp> callback)
    {
        // Called by SquareEx.refreshMessage, which the like and iFAQ result tasks call after a
        // success.
        AppExecutors.execute(new RefreshTask(messagePK, callback));
    }
}
