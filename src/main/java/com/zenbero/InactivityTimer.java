/*
 * Closes an activity once five minutes pass without onActivity being called again. Each call
 * cancels any pending background sleep and starts a fresh one. The task that finishes its sleep
 * without being cancelled finishes the activity on the main thread.
 */
package com.zenbero;

import android.app.Activity;
import android.os.AsyncTask;

import com.zenbero.common.executor.AsyncTaskExecInterface;
import com.zenbero.common.executor.AsyncTaskExecInterfaceProvider;

/**
 * Finishes the activity after five minutes without a scan, so the camera does not drain the
 * battery.
 */
public final class InactivityTimer {

    /**
     * 5 * 60 * 1000 = 300,000 ms.
     */
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final AsyncTaskExecInterface taskExec;
    private AsyncTask<Object, Object, Object> inactivityTask;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        taskExec = new AsyncTaskExecInterfaceProvider().build();
    }

    public synchronized void onActivity() {
        // Without this the older task would still run out and close the activity early.
        cancel();
        inactivityTask = new InactivityAsyncTask();
        taskExec.execute(inactivityTask);
    }

    /**
     * No countdown runs while paused; onResume starts a full one.
     */
    public void onPause() {
        cancel();
    }

    public void onResume() {
        onActivity();
    }

    public void shutdown() {
        cancel();
    }

    private synchronized void cancel() {
        if (inactivityTask != null) {
            // Passing true interrupts the sleeping thread, so it returns at once.
            inactivityTask.cancel(true);
            inactivityTask = null;
        }
    }

    private final class InactivityAsyncTask extends AsyncTask<Object, Object, Object> {
        @Override
        protected Object doInBackground(Object... objects) {
            try {
                Thread.sleep(INACTIVITY_DELAY_MS);
            } catch (InterruptedException e) {
                // cancelled: onPostExecute is not called
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            activity.finish();
        }
    }

}
