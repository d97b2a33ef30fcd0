/*
 * Static entry points for the square feed's server calls: listing, like, FAQ flag, reply, refresh,
 * new post, report and blacklist. Each of the eight methods passes its request, callback, an
 * endpoint constant from ApiConfig.Urls and the matching response class to BaseManager's send,
 * then returns whatever send returns. How the request is executed and when the callback fires is
 * decided inside send, not here.
 */
package com.peltano.it.shennan.model.square;

import app.net.headers.ResponseCallback;

import com.peltano.it.shennan.model.base.BaseManager;
import com.peltano.it.shennan.model.square.req.AddSquareReportMessageReq;
import com.peltano.it.shennan.model.square.req.GetSquareMessageListReq;
import com.peltano.it.shennan.model.square.req.NewSquareMessageReplyReq;
import com.peltano.it.shennan.model.square.req.NewSquareMessageReq;
import com.peltano.it.shennan.model.square.req.SquareAddBlackListReq;
import com.peltano.it.shennan.model.square.req.SquareMessageIFAQReq;
import com.peltano.it.shennan.model.square.req.SquareMessageILikeReq;
import com.peltano.it.shennan.model.square.req.SquareMessageRefreshReq;
import com.peltano.it.shennan.model.square.resp.AddSquareReportMessageResp;
import com.peltano.it.shennan.model.square.resp.GetSquareMessageListResp;
import com.peltano.it.shennan.model.square.resp.NewSquareMessageReplyResp;
import com.peltano.it.shennan.model.square.resp.NewSquareMessageResp;
import com.peltano.it.shennan.model.square.resp.SquareAddBlackListResp;
import com.peltano.it.shennan.model.square.resp.SquareMessageIFAQResp;
import com.peltano.it.shennan.model.square.resp.SquareMessageILikeResp;
import com.peltano.it.shennan.model.square.resp.SquareMessageRefreshResp;

import config.ApiConfig;

public class SquareMessageApi extends BaseManager {

    /**
     * The response class argument tells send which type to build. It has to agree with both the
     * return type and the callback's type parameter, or the result would be built as the wrong
     * class.
     */
    public static GetSquareMessageListResp getSquareMessageList(GetSquareMessageListReq req,
            ResponseCallback<GetSquareMessageListResp> callback) {
        return send(req, callback, ApiConfig.Urls.GET_SQUARE_MESSAGE_LIST, GetSquareMessageListResp.class);
    }

    /**
     * Adding an endpoint follows this same shape: one request type, one response type, one URL
     * constant, and a one-line delegation to send.
     */
    public static SquareMessageILikeResp likeSquareMessage(SquareMessageILikeReq req,
            ResponseCallback<SquareMessageILikeResp> callback) {
        return send(req, callback, ApiConfig.Urls.SQUARE_MESSAGE_I_LIKE, SquareMessageILikeResp.class);
    }

    /**
     * Uses the SQUARE_MESSAGE_IFAQ constant. Swapping URL constants between these near-identical
     * methods would send a request to the wrong endpoint while still compiling.
     */
    public static SquareMessageIFAQResp faqSquareMessage(SquareMessageIFAQReq req,
            ResponseCallback<SquareMessageIFAQResp> callback) {
        return send(req, callback, ApiConfig.Urls.SQUARE_MESSAGE_IFAQ, SquareMessageIFAQResp.class);
    }

    public static NewSquareMessageReplyResp newSquareMessageReply(NewSquareMessageReplyReq req,
            ResponseCallback<NewSquareMessageReplyResp> callback) {
        return send(req, callback, ApiConfig.Urls.NEW_SQUARE_MESSAGE_REPLY, NewSquareMessageReplyResp.class);
    }

    /**
     * Refresh has its own request, response and URL, separate from the list call above, even
     * though both fetch message data.
     */
    public static SquareMessageRefreshResp refreshSquareMessage(SquareMessageRefreshReq req,
            ResponseCallback<SquareMessageRefreshResp> callback) {
        return send(req, callback, ApiConfig.Urls.SQUARE_MESSAGE_REFRESH, SquareMessageRefreshResp.class);
    }

    public static NewSquareMessageResp newSquareMessage(NewSquareMessageReq req,
            ResponseCallback<NewSquareMessageResp> callback) {
        return send(req, callback, ApiConfig.Urls.NEW_SQUARE_MESSAGE, NewSquareMessageResp.class);
    }

    /**
     * Report and blacklist below reach the server only through send like every other call here, so
     * any shared headers or error handling apply to them too.
     */
    public static AddSquareReportMessageResp addSquareReportMessage(AddSquareReportMessageReq req,
            ResponseCallback<AddSquareReportMessageResp> callback) {
        return send(req, callback, ApiConfig.Urls.ADD_SQUARE_REPORT_MESSAGE, AddSquareReportMessageResp.class);
    }

    public static SquareAddBlackListResp addSquareBlackList(SquareAddBlackListReq req,
            ResponseCallback<SquareAddBlackListResp> callback) {
        return send(req, callback, ApiConfig.Urls.SQUARE_ADD_BLACK_LIST, SquareAddBlackListResp.class);
    }
}
