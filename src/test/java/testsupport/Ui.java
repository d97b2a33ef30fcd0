// Steps the screen tests share: wait for the main looper, put the app on top, log a courier in.
package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.os.Looper;

import com.sn.baibu.deliveryman.model.login.DeliveryManUserInfo;
import com.sn.baibu.deliveryman.model.login.LoginService;
import com.sn.baibu.deliveryman.model.login.req.LoginReq;
import com.sn.baibu.deliveryman.model.login.resp.LoginResp;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.Callable;

public final class Ui {

    private Ui() {
    }

    /** Runs the main looper until the condition holds: requests answer on other threads. */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; !condition.call(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Makes the app's task the top one: UIUtil toasts only while the app is in front. */
    public static void appOnTop(Class<? extends Activity> activity) {
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), activity);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class))
                .setTasks(Collections.singletonList(top));
    }

    /** Starts the stand-in and logs the courier in through the app's LoginService. */
    public static void login(String courierAccount, String password) {
        Backend.ensureRunning();
        LoginResp resp = LoginService.login(new LoginReq("", courierAccount, password), null);
        assertTrue(resp.getMessage(), resp.isSuccess());
        DeliveryManUserInfo.loginSuccess(resp.getData());
    }
}
