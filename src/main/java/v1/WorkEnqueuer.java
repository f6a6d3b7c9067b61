/*
 * Enqueues one WorkRequest by wrapping it in a single-element list inside an EnqueueContinuation.
 * If the continuation is not yet enqueued, an EnqueueTask runs it on the implementation's task
 * executor; otherwise only a warning naming the work ids is logged.
 */
package v1;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.work.Logger;

import java.util.Collections;
import java.util.List;

import f2.EnqueueTask;

import w1.EnqueueContinuation;
import w1.WorkEnqueuerImpl;

@SuppressLint("AddedAbstractMethod")
public abstract class WorkEnqueuer {

    /**
     * Enqueues new {@link WorkRequest} for execution.
     *
     * @param workRequest The {@link WorkRequest} to enqueue.
     */
    public final void enqueue(WorkRequest workRequest) {
        // Every caller must be a WorkEnqueuerImpl; any other subclass throws ClassCastException
        // here.
        WorkEnqueuerImpl workEnqueuer = (WorkEnqueuerImpl) this;
        List<WorkRequest> requestList =  Collections.singletonList(workRequest);
        if (requestList.isEmpty()) {
            throw new IllegalArgumentException(
                    "enqueue needs at least one WorkRequest.");
        }
        EnqueueContinuation enqueueContinuation = new EnqueueContinuation(
                workEnqueuer, requestList);
        // Checking the flag first keeps the same continuation from being queued twice.
        if (!enqueueContinuation.enqueued) {
            EnqueueTask command =
                    new EnqueueTask(enqueueContinuation);
            workEnqueuer.taskExecutor.execute(command);
        } else {
            Logger.get().warning(EnqueueContinuation.TAG,
                    String.format("Already enqueued work ids (%s)",
                            TextUtils.join(", ", enqueueContinuation.ids)));
        }
    }

}
