/*
 * Wraps a serial task so that, whether it returns or throws, its SerialExecutor submits the next
 * queued task.
 */
package thread;

class SerialRunnable implements Runnable {
    final AppExecutors.SerialExecutor serialExecutor;
    private final Runnable runnable;

    SerialRunnable(AppExecutors.SerialExecutor serialExecutor, final Runnable runnable) {
        this.serialExecutor = serialExecutor;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } finally {
            serialExecutor.scheduleNext();
        }
    }
}
