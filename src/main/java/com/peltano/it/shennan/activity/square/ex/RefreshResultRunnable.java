/*
 * Handles a refresh response once it has been posted through the host's runOnUi. The host always
 * gets onResult. Only a non-null, successful response has its data passed to addMessages, and then
 * goes with the stored state to showRefreshResult.
 */
package com.peltano.it.shennan.activity.square.ex;

import com.peltano.it.shennan.model.square.resp.SquareMessageRefreshResp;

class RefreshResultRunnable implements Runnable
{
    private final SquareEx.RefreshState    state;
    private final SquareMessageRefreshResp resp;
    final RefreshCallback                  parent;

    RefreshResultRunnable(RefreshCallback owner, SquareMessageRefreshResp resp, SquareEx.RefreshState state)
    {
        parent = owner;
        this.resp = resp;
        this.state = state;
    }

    @Override
    public void run()
    {
        parent.squareEx.host.onResult(resp);
        if (resp != null && resp.isSuccess())
        {
            parent.squareEx.addMessages(resp.getData());
            parent.squareEx.showRefreshResult(resp, state);
        }
    }
}
