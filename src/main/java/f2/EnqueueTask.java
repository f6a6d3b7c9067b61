package f2;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;

import w1.EnqueueContinuation;
import w1.WorkEnqueuerImpl;
import v1.WorkRequest;

/**
 * Starts the workers of one continuation. A request whose id was already taken by another task
 * is skipped, so a request runs at most once.
 */
public final class EnqueueTask implements Runnable {
    private static final String TAG = Logger.tagWithPrefix("EnqueueTask");

    public final EnqueueContinuation continuation;

    public EnqueueTask(EnqueueContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void run() {
        WorkEnqueuerImpl impl = continuation.workEnqueuer;
        for (WorkRequest request : continuation.requests) {
            if (impl.enqueuedIds.add(request.id.toString())) {
                start(impl, request);
            }
        }
        continuation.enqueued = true;
    }

    private static void start(WorkEnqueuerImpl impl, WorkRequest request) {
        WorkerParameters params = new WorkerParameters(request.id, Data.EMPTY, Collections.singleton(request.workerClassName),
                new WorkerParameters.RuntimeExtras(), 0, impl.backgroundExecutor, null, null, null, null);
        ListenableWorker worker =
                impl.workerFactory.createWorker(impl.context, request.workerClassName, params);
        if (worker == null) {
            // createWorker has already logged why.
            impl.results.put(request.id, ListenableWorker.Result.failure());
            return;
        }
        worker.setUsed();
        ListenableFuture<ListenableWorker.Result> future = worker.startWork();
        future.addListener(() -> {
            ListenableWorker.Result result;
            try {
                result = future.get();
            } catch (Exception e) {
                Logger.get().error(TAG, "Work failed: " + request.id, e);
                result = ListenableWorker.Result.failure();
            }
            impl.results.put(request.id, result);
            Logger.get().info(TAG, "Work " + request.id + " finished: " + result);
        }, impl.backgroundExecutor);
    }
}
