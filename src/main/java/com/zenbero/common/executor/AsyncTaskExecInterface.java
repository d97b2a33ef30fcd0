/*
 * Contract for starting an AsyncTask, so the start strategy can differ by platform version.
 */
package com.zenbero.common.executor;

import android.os.AsyncTask;

public interface AsyncTaskExecInterface {
    <T> void execute(AsyncTask<T, ?, ?> task, T... args);
}
