package v1;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.WorkerParameters;

import java.lang.reflect.Constructor;

public abstract class WorkerFactory {
    public static final String TAG = Logger.tagWithPrefix("WorkerFactory");

    /**
     * Creates the named {@link androidx.work.ListenableWorker} through its
     * (Context, WorkerParameters) constructor.
     *
     * @param appContext The application {@link Context}
     * @param workerClassName The fully qualified {@link androidx.work.ListenableWorker} class name
     * @param workerParameters Parameters to setup the internal state of this worker
     * @return The new worker, or null if the class can't be loaded or instantiated.
     */
    public final ListenableWorker createWorker(Context appContext,
                                               String workerClassName,
                                               WorkerParameters workerParameters) {
        ListenableWorker listenableWorker;

        Class<? extends ListenableWorker> clazz = null;
        try {
            // Catching Throwable covers ClassNotFoundException and also the ClassCastException
            // from asSubclass when the named class is not a ListenableWorker; both are logged and
            // lead to a null result.
            clazz = Class.forName(workerClassName).asSubclass(ListenableWorker.class);
        } catch (Throwable e) {
            Logger.get()
                    .error(TAG, "Invalid class: " + workerClassName, e);
        }

        if (clazz != null) {
            try {
                // Only a constructor taking exactly (Context, WorkerParameters) qualifies. Access
                // failures, and exceptions thrown by the constructor (wrapped by newInstance), are
                // caught below and also yield null.
                Constructor<? extends ListenableWorker> constructor =
                        clazz.getDeclaredConstructor(
                                Context.class,
                                WorkerParameters.class);
                listenableWorker = constructor.newInstance(
                        appContext,
                        workerParameters);
            } catch (Throwable e) {
                Logger.get().error(TAG, "Could not instantiate " + workerClassName, e);
                listenableWorker = null;
            }
        } else {
            listenableWorker = null;
        }

        // A worker reporting isUsed() has already been invoked; handing it out again would reuse a
        // consumed instance, so this throws instead of returning null.
        if ((listenableWorker != null) && listenableWorker.isUsed()) {
            throw new IllegalStateException(String.format(
                    "WorkerFactory (%s) returned an instance of a ListenableWorker (%s) which "
                            + "has already been invoked. createWorker() must always return a new "
                            + "instance of a ListenableWorker.", getClass().getName(),
                    workerClassName));
        }

        return listenableWorker;
    }
}
