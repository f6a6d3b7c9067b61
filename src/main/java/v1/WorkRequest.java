package v1;

import java.util.UUID;

/**
 * One unit of work for {@link WorkEnqueuer#enqueue}: a fresh id and the worker class to run.
 */
public final class WorkRequest {

    public final UUID id;

    /** Fully qualified name of a {@link androidx.work.ListenableWorker} subclass. */
    public final String workerClassName;

    public WorkRequest(String workerClassName) {
        this.id = UUID.randomUUID();
        this.workerClassName = workerClassName;
    }
}
