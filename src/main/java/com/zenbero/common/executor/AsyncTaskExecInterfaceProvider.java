package com.zenbero.common.executor;

public final class AsyncTaskExecInterfaceProvider extends platform.ImplementationProvider<AsyncTaskExecInterface> {
    /**
     * The default plain execute() path is used below API 11; the Honeycomb class, named by string,
     * takes over from 11.
     */
    public AsyncTaskExecInterfaceProvider() {
        // Default behavior
        super(AsyncTaskExecInterface.class, new DefaultAsyncTaskExecInterface());

        // Change it on certain platform versions
        registerImplementation(11, "com.zenbero.common.executor.HoneycombAsyncTaskExecInterface");
    }
}
