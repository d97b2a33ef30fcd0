/*
 * Starts a task with plain execute(); from Honeycomb on, the platform runs such tasks one at a
 * time.
 */
package com.zenbero.common.executor;

import android.os.AsyncTask;

public final class DefaultAsyncTaskExecInterface implements AsyncTaskExecInterface {
    
    @Override
    public <T> void execute(AsyncTask<T, ?, ?> task, T... args) {
        task.execute(args);
    }
    
}
