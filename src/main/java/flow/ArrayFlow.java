/*
 * Emits the elements of an array to one subscriber, at the pace the subscriber requests. Each
 * subscribe call creates a subscription with its own position, so subscribers do not share
 * progress. Requests add to an atomic demand count, and a work counter lets only one thread run
 * the emission loop at a time. Requests that arrive while the loop runs are picked up by further
 * passes. A null element ends the stream with an error, and completion is signalled once the
 * position reaches the array length.
 */
package flow;

import com.smaato.sdk.core.flow.Flow;
import com.smaato.sdk.core.flow.Subscriber;
import com.smaato.sdk.core.flow.Subscription;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class ArrayFlow<T> extends Flow<T> {

    public final T[] items;

    public ArrayFlow(T[] items) {
        this.items = items;
    }

    @Override
    public final void a(Subscriber<? super T> subscriber) {
        subscriber.onSubscribe(new ArraySubscription<>(subscriber, items));
    }

    public static final class ArraySubscription<T> implements Subscription {

        public final Subscriber<? super T> downstream;

        public final T[] array;

        /**
         * Counts request calls that the emission loop has not yet handled. The caller that raises
         * it from 0 runs the loop.
         */
        public final AtomicInteger wip = new AtomicInteger();

        /** Demand requested and not yet met (r in the drain loop), capped at Long.MAX_VALUE. */
        public final AtomicLong requested = new AtomicLong();

        public volatile int index;

        public volatile boolean cancelled;

        public ArraySubscription(Subscriber<? super T> downstream, T[] array) {
            this.downstream = downstream;
            this.array = array;
        }

        @Override
        public final void cancel() {
            this.cancelled = true;
        }

        @Override
        public final void request(long n) {
            if (!FlowRequests.validate(downstream, n))
                return;
            // Adds with overflow capped. For example, a pending Long.MAX_VALUE - 1 plus 5 wraps to
            // a negative sum, so Long.MAX_VALUE is stored instead.
            requested.accumulateAndGet(n, (a, b) -> a + b < 0 ? Long.MAX_VALUE : a + b);

            if (wip.getAndIncrement() != 0) {
                return;
            }

            // Emits up to r elements per pass, repeating while further requests arrived meanwhile
            int missed = 1;
            for (; ; ) {

                final int index = this.index;
                final int length = this.array.length;
                final long r = requested.get();
                long counter = 0;
                int i = index;
                // Each pass emits up to r elements from the saved index. For example, with 3
                // elements, request(2) emits items 0 and 1 and stores index 2. A later request(5)
                // emits item 2 and completes.
                while (counter != r) {
                    if (i != length && !cancelled) {
                        final T element = array[i];
                        if (element == null) {
                            downstream.onError(new NullPointerException("The element at index " + i + " is null"));
                            return;
                        } else {
                            downstream.onNext(element);
                        }
                        i++;
                        counter++;
                    } else {
                        break;
                    }
                }

                // Once cancelled, the loop neither emits nor completes; it saves the index and
                // exits.
                if (i == length && !cancelled) {
                    downstream.onComplete();
                    return;
                }

                this.index = i;
                requested.addAndGet(-counter);
                // A request that arrived during this pass raised wip to 2, so subtracting 1 leaves
                // 1 and the loop runs again with the new demand. Only reaching 0 lets a later
                // request run the loop itself.
                missed = wip.addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }
    }
}
