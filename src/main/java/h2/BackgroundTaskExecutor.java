package h2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import v1.WorkerThreadFactory;

/**
 * Runs the enqueue tasks one after another on a single "WM.task-N" thread, off the caller's thread.
 */
public final class BackgroundTaskExecutor implements Executor {

    private final ExecutorService executor =
            Executors.newSingleThreadExecutor(new WorkerThreadFactory(true));

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
