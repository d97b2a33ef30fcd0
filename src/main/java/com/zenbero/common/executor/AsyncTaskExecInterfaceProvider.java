/*
 * Supplies an AsyncTaskExecInterface through platform.ImplementationProvider.
 * DefaultAsyncTaskExecInterface is the default, and the Honeycomb class is registered by name for
 * the HONEYCOMB API level.
 */
package com.zenbero.common.executor;

import android.os.Build;

public final class AsyncTaskExecInterfaceProvider extends platform.ImplementationProvider<AsyncTaskExecInterface> {
    public AsyncTaskExecInterfaceProvider() {
        // Default behavior
        super(AsyncTaskExecInterface.class, new DefaultAsyncTaskExecInterface());

        // Change it on certain platform versions
        registerImplementation(Build.VERSION_CODES.HONEYCOMB, "com.zenbero.common.executor.HoneycombAsyncTaskExecInterface");
    }
}
