/*
 * Tests the worker plumbing. WorkEnqueuerImpl runs a request's worker once and records its Result
 * by request id. WorkerFactory builds workers by class name, or logs and returns null.
 * WorkerThreadFactory names and numbers its threads. RecordingWorker records its thread name in
 * static lists, once when constructed and once when doWork runs; the test that checks those lists
 * clears them first.
 */
package v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import w1.EnqueueContinuation;
import w1.WorkEnqueuerImpl;

@RunWith(RobolectricTestRunner.class)
public class WorkTest {
  /**
   * Synchronized because work threads add to it while the test thread reads it.
   */
  static final List<String> threads = Collections.synchronizedList(new ArrayList<>());
  static final AtomicInteger runs = new AtomicInteger();

  public static class RecordingWorker extends Worker {
    public RecordingWorker(Context context, WorkerParameters params) {
      super(context, params);
      // Recording the constructor's thread shows the worker is built on "WM.task-1" and run on
      // "androidx.work-1".
      threads.add(Thread.currentThread().getName());
    }

    @Override
    public Result doWork() {
      threads.add(Thread.currentThread().getName());
      runs.incrementAndGet();
      return Result.success();
    }
  }

  public static class ThrowingWorker extends RecordingWorker {
    public ThrowingWorker(Context context, WorkerParameters params) {
      super(context, params);
      // Throwing after super() makes the factory's instantiation fail.
      throw new IllegalStateException("no");
    }
  }

  public static class UsedWorker extends RecordingWorker {
    public UsedWorker(Context context, WorkerParameters params) {
      super(context, params);
      // A worker marked used at construction makes createWorker throw instead of returning it.
      setUsed();
    }
  }

  @Test
  public void enqueueRunsTheWorkerOnceOnWorkThreads() throws InterruptedException {
    threads.clear();
    runs.set(0);
    WorkEnqueuerImpl enqueuer = new WorkEnqueuerImpl(RuntimeEnvironment.getApplication());
    WorkRequest request = new WorkRequest(RecordingWorker.class.getName());
    enqueuer.enqueue(request);
    // Polls for up to 500 × 10 ms = 5 s for the recorded result.
    for (int i = 0; i < 500 && !enqueuer.results.containsKey(request.id); i++) {
      Thread.sleep(10);
    }
    assertEquals(Result.success(), enqueuer.results.get(request.id));
    assertEquals(List.of("WM.task-1", "androidx.work-1"), threads);

    // Enqueueing the same request again does not run it (runs stays 1); instead the id is logged
    // as already enqueued.
    enqueuer.enqueue(request);
    Thread.sleep(100);
    assertEquals(1, runs.get());
    assertTrue(ShadowLog.getLogsForTag(EnqueueContinuation.TAG).stream()
        .anyMatch(l -> l.msg.equals("Already enqueued work ids (" + request.id + ")")));
    // An anonymous WorkEnqueuer with no overrides throws ClassCastException from enqueue.
    assertThrows(ClassCastException.class, () -> new WorkEnqueuer() {}.enqueue(request));
  }

  @Test
  public void createWorkerBuildsNewWorkersOrLogsNull() {
    Context context = RuntimeEnvironment.getApplication();
    // The executor is Runnable::run and the remaining services are null, enough for the factory to
    // call the constructor.
    WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(),
        new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
    WorkerFactory factory = new WorkerFactory() {};
    assertNotNull(factory.createWorker(context, RecordingWorker.class.getName(), params));
    // An unknown class, a class that is not a Worker, and a throwing constructor each return null
    // and log one line, in that order.
    assertNull(factory.createWorker(context, "no.such.Worker", params));
    assertNull(factory.createWorker(context, "java.lang.String", params));
    assertNull(factory.createWorker(context, ThrowingWorker.class.getName(), params));
    List<String> logged = new ArrayList<>();
    ShadowLog.getLogsForTag(WorkerFactory.TAG).forEach(l -> logged.add(l.msg));
    assertEquals(List.of("Invalid class: no.such.Worker", "Invalid class: java.lang.String",
        "Could not instantiate " + ThrowingWorker.class.getName()), logged);
    assertThrows(IllegalStateException.class,
        () -> factory.createWorker(context, UsedWorker.class.getName(), params));
  }

  @Test
  public void threadFactoriesNumberTheirOwnThreads() {
    // true gives the "WM.task-" prefix and false gives "androidx.work-". Each factory keeps its
    // own counter, so a new one starts again at 1.
    WorkerThreadFactory tasks = new WorkerThreadFactory(true);
    assertEquals("WM.task-1", tasks.newThread(() -> {}).getName());
    assertEquals("WM.task-2", tasks.newThread(() -> {}).getName());
    assertEquals("androidx.work-1", new WorkerThreadFactory(false).newThread(() -> {}).getName());
    assertEquals("WM.task-1", new WorkerThreadFactory(true).newThread(() -> {}).getName());
  }
}
