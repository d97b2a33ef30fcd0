package session;

import com.peltano.it.shennan.model.general.GeneralApi;

/**
 * Runs on the shared pool and only starts the request. The response handler caches the result and
 * notifies the callback.
 */
class CityMapTask implements Runnable {
    final SessionManager outer;
    private final CityMapCallback callback;

    CityMapTask(SessionManager outer, CityMapCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void run() {
        GeneralApi.getCitys(new CityMapResponseCallback(this, callback));
    }
}
