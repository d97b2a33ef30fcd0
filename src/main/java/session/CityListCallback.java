/*
 * Delivers the city tree roots on success, or null plus the failed response.
 */
package session;

import com.peltano.it.shennan.model.base.BaseResp;

import java.util.List;

public interface CityListCallback {
    void onCitysLoaded(List<CityNode> citys, BaseResp resp);
}
