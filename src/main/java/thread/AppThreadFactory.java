/*
 * Names pool threads "AppThread #1", "AppThread #2" and so on, counting atomically so threads
 * created at the same time get distinct numbers.
 */
package thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程工厂类
 *
 */
class AppThreadFactory implements ThreadFactory {

    private final AtomicInteger threadCount = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AppThread #" + threadCount.getAndIncrement());
    }
}
