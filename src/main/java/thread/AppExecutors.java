/*
 * Holds the app's shared concurrency tools as static singletons created when the class loads. They
 * are a bounded thread pool behind execute, a serial executor that feeds its tasks into that same
 * pool in order, a scheduled pool, and a daemon Timer behind schedule. Serial tasks are wrapped in
 * SerialRunnable, so each one moves the serial queue forward when it finishes.
 */
package thread;

import java.util.ArrayDeque;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 并发处理
 *
 */
public class AppExecutors {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE;
    private static final int MAX_POOL_SIZE;
    private static final BlockingQueue<Runnable> POOL_QUEUE;
    private static final ThreadFactory THREAD_FACTORY;
    private static final RejectedExecutionHandler REJECT_HANDLER;
    public static final Executor executor;
    public static final ScheduledExecutorService scheduler;
    public static final Executor serialExecutor;
    public static final Timer timer;

    static {
        // On 4 processors this gives 5 core threads and up to 9 in total. Threads beyond the core
        // start only once the 128-slot queue is full, and idle extra threads end after one second.
        CORE_POOL_SIZE = CPU_COUNT + 1;
        MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
        POOL_QUEUE = new LinkedBlockingQueue<Runnable>(128);
        THREAD_FACTORY = new AppThreadFactory();
        // When every thread is busy and the queue is full, the oldest queued task is dropped
        // silently to admit the new one. A dropped serial task never reaches its finally block, so
        // its executor is moved on to the next one here.
        REJECT_HANDLER = new ThreadPoolExecutor.DiscardOldestPolicy() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
                if (!e.isShutdown()) {
                    Runnable oldest = e.getQueue().poll();
                    e.execute(r);
                    if (oldest instanceof SerialRunnable) {
                        ((SerialRunnable) oldest).serialExecutor.scheduleNext();
                    }
                }
            }
        };
        executor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                1,
                TimeUnit.SECONDS,
                POOL_QUEUE,
                THREAD_FACTORY,
                REJECT_HANDLER);

        scheduler = new ScheduledThreadPoolExecutor(CORE_POOL_SIZE);

        serialExecutor = new SerialExecutor();

        // Runs on a daemon thread, so pending timer tasks do not keep the process alive, and every
        // task shares that one thread.
        timer = new Timer("timer", true);
    }

    public static void execute(Runnable command) {
        executor.execute(command);
    }

    public static void schedule(TimerTask task, long delay) {
        timer.schedule(task, delay);
    }

    /**
     * Queues commands in submission order and hands them to the shared pool one after another.
     * Both methods lock this executor, so an offer and a hand-off never interleave.
     */
    static class SerialExecutor implements Executor {
        final ArrayDeque<Runnable> tasks;
        Runnable active;

        private SerialExecutor() {
            tasks = new ArrayDeque<Runnable>();
        }

        @Override
        public synchronized void execute(final Runnable command) {
            tasks.offer(new SerialRunnable(this, command));
            // Starts the chain only when idle; otherwise the running task's SerialRunnable pulls
            // the next one when it completes.
            if (active == null) {
                scheduleNext();
            }
        }

        protected synchronized void scheduleNext() {
            // Leaves active null when the queue is empty, which lets the next execute call restart
            // the chain.
            if ((active = tasks.poll()) != null) {
                executor.execute(active);
            }
        }
    }
}
