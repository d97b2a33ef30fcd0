/*
 * Submitted by SessionManager when no map is cached. run requests the cities and lets
 * CityMapResponseCallback cache them before the caller is notified.
 */
package session;

import com.peltano.it.shennan.model.general.GeneralApi;

class CityMapTask implements Runnable {
    final SessionManager manager;
    private final CityMapCallback callback;

    CityMapTask(SessionManager manager, CityMapCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        GeneralApi.getCitys(new CityMapResponseCallback(this, callback));
    }
}
