/*
 * Starts AsyncTasks on the shared thread pool where the platform supports it, so several tasks can
 * run at once.
 */
package com.zenbero.common.executor;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public final class HoneycombAsyncTaskExecInterface implements AsyncTaskExecInterface {
    @Override
    public <T> void execute(AsyncTask<T, ?, ?> task, T... args) {
        // The runtime check guards executeOnExecutor, which exists only from API 11; older devices
        // fall back to execute().
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            task.execute(args);
        } else {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, args);
        }
    }
}
