/*
 * Gives static access to the current user and to cached city data through one subclass instance
 * and its KeyValueStore. The user lives under a single store key. City data comes from the store
 * when cached; otherwise CityListTask or CityMapTask fetches it on the shared executor, and their
 * callbacks call cacheCitys before notifying. The static helpers dereference instance and its
 * store, so both must be assigned before any helper is called.
 */
package session;

import android.content.Context;

import com.peltano.it.shennan.activity.ui.UIUtil;
import com.peltano.it.shennan.model.UserInfo;
import com.peltano.it.shennan.model.general.CityInfo;

import res.AppResource;

import thread.AppExecutors;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 统一管理用户和系统信息：登录、界面跳转等
 *
 */
public abstract class SessionManager {
    protected volatile static SessionManager instance;
    protected KeyValueStore store;

    public static SessionManager getInstance() {
        return instance;
    }

    public static KeyValueStore getStore() {
        return getInstance().store;
    }

    /**
     * isLoggedIn and hasUser treat the presence of this value as being logged in, and logout
     * removes it.
     */
    public static UserInfo getUser() {
        return getStore().get("user_session_key", UserInfo.class);
    }

    public static void saveUser(UserInfo user) {
        getStore().put("user_session_key", user);
    }

    public static boolean isLoggedIn() {
        return getInstance().hasUser();
    }

    public static void logout() {
        getInstance().clearUser();
    }
    public static void loadCitys(CityListCallback callback) {
        getInstance().doLoadCitys(callback);
    }

    public static void loadCityMap(CityMapCallback callback) {
        getInstance().doLoadCityMap(callback);
    }

    /**
     * Returns false at once when no user is logged in; the dialog's confirm button later opens the
     * main activity through LogoutClickListener.
     */
    public static boolean checkLogin(Context context) {
        if (!isLoggedIn()) {
            LogoutClickListener click = new LogoutClickListener(context);
            UIUtil.showDialogRes(context, click, AppResource.StringRes.title_prompt, AppResource.StringRes.ensure,
                    AppResource.StringRes.cancel, AppResource.StringRes.notlogin);
            return false;
        }
        return true;
    }

    /**
     * One fetch fills both caches, so whichever loader runs first also satisfies the other.
     * Hashtable rejects null keys, so every city needs a non-null CityCode.
     */
    void cacheCitys(List<CityInfo> citys) {
        ArrayList<CityNode> roots = new ArrayList<CityNode>();
        Hashtable<String, CityNode> map = new Hashtable<String, CityNode>();
        CityNode.buildTree(citys, roots, map);
        getStore().put("citys_list", roots);
        getStore().put("citys_map", map);
    }

    /**
     * A cached list reaches the callback synchronously on the calling thread; otherwise the
     * callback fires later, once the background fetch has returned.
     */
    public void doLoadCitys(CityListCallback callback) {
        List<CityNode> arr = (List<CityNode>) getStore().read("citys_list");
        if (null != arr) {
            callback.onCitysLoaded(arr, null);
        } else {
            AppExecutors.execute(new CityListTask(this, callback));
        }
    }

    public void doLoadCityMap(CityMapCallback callback) {
        Map<String, CityNode> map = (Map<String, CityNode>) getStore().read("citys_map");
        if (null != map) {
            callback.onCityMapLoaded(map, null);
        } else {
            AppExecutors.execute(new CityMapTask(this, callback));
        }
    }

    protected boolean hasUser() {
        return getUser() != null;
    }

    protected void clearUser() {
        getStore().remove("user_session_key");
    }
}
