/*
 * Works like the list callback, but for the map. A successful reply rebuilds both cached
 * structures through the task's manager, then reads back the map stored under citys_map and passes
 * it on. A failed or null reply yields a null map and the response.
 */
package session;

import app.net.headers.ResponseCallback;

import com.peltano.it.shennan.model.general.resp.GetCitysResp;

import java.util.Map;

class CityMapResponseCallback implements ResponseCallback<GetCitysResp> {
    final CityMapTask task;
    private final CityMapCallback callback;

    CityMapResponseCallback(CityMapTask task, CityMapCallback callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void onResponse(GetCitysResp resp) {
        if (null != resp && resp.isSuccess()) {
            task.manager.cacheCitys(resp.getData());
            Map<String, CityNode> map = (Map<String, CityNode>) SessionManager.getStore().read("citys_map");
            callback.onCityMapLoaded(map, null);
        } else {
            callback.onCityMapLoaded(null, resp);
        }
    }
}
