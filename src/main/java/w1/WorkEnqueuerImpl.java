package w1;

import android.content.Context;

import androidx.work.ListenableWorker;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import h2.BackgroundTaskExecutor;
import v1.WorkEnqueuer;
import v1.WorkerFactory;
import v1.WorkerThreadFactory;

/**
 * The one {@link WorkEnqueuer}: enqueue tasks run on {@link #taskExecutor}, the workers' own work on
 * {@link #backgroundExecutor} ("androidx.work-N" threads).
 */
public final class WorkEnqueuerImpl extends WorkEnqueuer {
    private static final int BACKGROUND_THREADS = 2;

    public final Context context;

    public final BackgroundTaskExecutor taskExecutor = new BackgroundTaskExecutor();

    public final Executor backgroundExecutor =
            Executors.newFixedThreadPool(BACKGROUND_THREADS, new WorkerThreadFactory(false));

    public final WorkerFactory workerFactory = new WorkerFactory() {
    };

    /** Ids of every request already handed to a task. */
    public final Set<String> enqueuedIds = ConcurrentHashMap.newKeySet();

    /** The outcome of each started request, once its worker has finished. */
    public final Map<UUID, ListenableWorker.Result> results = new ConcurrentHashMap<>();

    public WorkEnqueuerImpl(Context context) {
        this.context = context.getApplicationContext();
    }
}
