/*
 * Finishes an add-to-blacklist round trip. It always reports the response to the host. Only a
 * non-null, successful response also makes the owning SquareEx refresh messages for the keyword in
 * the blacklist state.
 */
package com.peltano.it.shennan.activity.square.ex;

import com.peltano.it.shennan.model.square.resp.SquareAddBlackListResp;

class BlackListResultRunnable implements Runnable
{
    private final String                 keyword;
    private final SquareAddBlackListResp resp;
    final BlackListCallback              parent;

    BlackListResultRunnable(BlackListCallback parent, SquareAddBlackListResp resp, String keyword)
    {
        this.parent = parent;
        this.resp = resp;
        this.keyword = keyword;
    }

    @Override
    public void run()
    {
        parent.parent.squareEx.host.onResult(resp);
        // A null or failed response has already reached onResult above, but it skips the refresh.
        if (resp != null && resp.isSuccess())
        {
            parent.parent.squareEx.refreshMessage(keyword, SquareEx.RefreshState.STATE_BLACKLIST);
        }
    }
}
