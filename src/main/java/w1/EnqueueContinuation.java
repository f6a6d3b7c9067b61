package w1;

import androidx.work.Logger;

import java.util.ArrayList;
import java.util.List;

import v1.WorkRequest;

/**
 * The requests of one enqueue call. Ids are taken at once, so a null request fails on the caller's
 * thread; the continuation counts as enqueued when every id was already handed to a task.
 */
public final class EnqueueContinuation {
    public static final String TAG = Logger.tagWithPrefix("EnqueueRunnable");

    public final WorkEnqueuerImpl workEnqueuer;

    public final List<WorkRequest> requests;

    public final List<String> ids = new ArrayList<>();

    public volatile boolean enqueued;

    public EnqueueContinuation(WorkEnqueuerImpl workEnqueuer, List<WorkRequest> requests) {
        this.workEnqueuer = workEnqueuer;
        this.requests = requests;
        for (WorkRequest request : requests) {
            ids.add(request.id.toString());
        }
        this.enqueued = workEnqueuer.enqueuedIds.containsAll(ids);
    }
}
