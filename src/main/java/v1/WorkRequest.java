package v1;

import androidx.work.Data;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;

/**
 * One unit of work for {@link WorkEnqueuer#enqueue}: a fresh id and the worker class to run.
 */
public final class WorkRequest {

    public final UUID id;

    /** Fully qualified name of a {@link androidx.work.ListenableWorker} subclass. */
    public final String workerClassName;

    public final Data inputData;

    public final Set<String> tags;

    public WorkRequest(String workerClassName) {
        this.id = UUID.randomUUID();
        this.workerClassName = workerClassName;
        this.inputData = Data.EMPTY;
        this.tags = Collections.singleton(workerClassName);
    }
}
