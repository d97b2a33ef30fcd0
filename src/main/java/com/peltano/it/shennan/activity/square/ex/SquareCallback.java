/*
 * Contract a host implements so a SquareEx and its network callbacks can post work to the UI
 * thread and report loading state and results.
 */
package com.peltano.it.shennan.activity.square.ex;

import com.peltano.it.shennan.model.base.BaseResp;

public interface SquareCallback
{
    public void runOnUi(Runnable runnable);

    public void onLoaded(boolean refresh, BaseResp resp, boolean noMoreData);

    public void setRefreshing(boolean refresh);

    public void startLoading();

    public void onResult(BaseResp resp);
}
