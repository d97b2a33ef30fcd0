/*
 * Sends an add-to-blacklist request when it runs. The callback it creates holds this runnable as
 * its parent, so the result path can reach squareEx and the same keyword.
 */
package com.peltano.it.shennan.activity.square.ex;

import com.peltano.it.shennan.model.square.SquareMessageApi;
import com.peltano.it.shennan.model.square.req.SquareAddBlackListReq;

class BlackListRunnable implements Runnable
{
    private final String                keyword;
    private final SquareAddBlackListReq request;
    final SquareEx                      squareEx;

    BlackListRunnable(SquareEx squareEx, SquareAddBlackListReq req, String keyword)
    {
        this.squareEx = squareEx;
        this.request = req;
        this.keyword = keyword;
    }

    @Override
    public void run()
    {
        SquareMessageApi.addSquareBlackList(request, new BlackListCallback(this, keyword));
    }
}
