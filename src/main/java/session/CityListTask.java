/*
 * Submitted by SessionManager when no list is cached. run requests the cities and lets
 * CityListResponseCallback cache them before the caller is notified.
 */
package session;

import com.peltano.it.shennan.model.general.GeneralApi;

class CityListTask implements Runnable {
    final SessionManager manager;
    private final CityListCallback callback;

    CityListTask(SessionManager manager, CityListCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        GeneralApi.getCitys(new CityListResponseCallback(this, callback));
    }
}
