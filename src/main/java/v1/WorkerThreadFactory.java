/*
 * Makes plainly named threads whose prefix depends on one flag, numbered by a counter owned by
 * each factory.
 */
package v1;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerThreadFactory implements ThreadFactory {
    private static final String WORKER_MANAGER_THREAD_NAME = "WM.task-";
    private static final String DEFAULT_WORKER_MANAGER_THREAD_NAME_PREFIX = "androidx.work-";

    public final AtomicInteger threadCount;
    public final boolean isWmTask;

    public WorkerThreadFactory(boolean isWmTask) {
        this.isWmTask = isWmTask;
        this.threadCount = new AtomicInteger(0);
    }

    @Override
    public final Thread newThread(Runnable r) {
        String namePrefix;
        if (isWmTask) {
            namePrefix = WORKER_MANAGER_THREAD_NAME;
        } else {
            namePrefix = DEFAULT_WORKER_MANAGER_THREAD_NAME_PREFIX;
        }

        // incrementAndGet is atomic and starts from 1, so concurrent calls get distinct names:
        // WM.task-1, WM.task-2 and so on for a task factory.
        final String name = namePrefix + threadCount.incrementAndGet();
        return new Thread(r, name);
    }
}
