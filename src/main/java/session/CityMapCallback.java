/*
 * Delivers the code-to-node map on success, or null plus the failed response.
 */
package session;

import com.peltano.it.shennan.model.base.BaseResp;

import java.util.Map;

public interface CityMapCallback {
    void onCityMapLoaded(Map<String, CityNode> map, BaseResp resp);
}
