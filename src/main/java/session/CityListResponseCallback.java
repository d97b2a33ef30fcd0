/*
 * Handles the city request for CityListTask. On success it rebuilds the cached tree through the
 * task's manager and reports the roots read back from the store. Otherwise it reports a null list
 * with the response, which may itself be null.
 */
package session;

import app.net.headers.ResponseCallback;

import com.peltano.it.shennan.model.general.resp.GetCitysResp;

import java.util.List;

class CityListResponseCallback implements ResponseCallback<GetCitysResp> {
    final CityListTask task;
    private final CityListCallback callback;

    CityListResponseCallback(CityListTask task, CityListCallback callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void onResponse(GetCitysResp resp) {
        if (null != resp && resp.isSuccess()) {
            task.manager.cacheCitys(resp.getData());
            List<CityNode> arr = (List<CityNode>) SessionManager.getStore().read("citys_list");
            callback.onCitysLoaded(arr, null);
        } else {
            callback.onCitysLoaded(null, resp);
        }
    }
}
