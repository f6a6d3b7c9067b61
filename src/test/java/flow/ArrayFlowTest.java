/*
 * Tests ArrayFlow, which emits an array's elements as far as the demand requested through its
 * Subscription, then completes. Recorder subscribes in its constructor and appends each signal to
 * events in order: items, errors as Throwables, and completion as "complete". The assertions can
 * therefore compare the whole sequence.
 */
package flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.smaato.sdk.core.flow.Subscriber;
import com.smaato.sdk.core.flow.Subscription;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ArrayFlowTest {

  static class Recorder implements Subscriber<String> {
    final List<Object> events = new ArrayList<>();
    Subscription subscription;

    Recorder(ArrayFlow<String> flow) {
      // onSubscribe must run inside this call, because the tests use subscription right after
      // construction.
      flow.a(this);
    }

    @Override public void onSubscribe(Subscription s) { subscription = s; }
    @Override public void onNext(String item) { events.add(item); }
    @Override public void onError(Throwable error) { events.add(error); }
    @Override public void onComplete() { events.add("complete"); }
  }

  @Test
  public void emitsPerDemandThenCompletes() {
    Recorder recorder = new Recorder(new ArrayFlow<>(new String[] {"a", "b", "c"}));
    // request(2) emits exactly two items. The later request(5), larger than what remains, emits
    // "c" and then completes.
    recorder.subscription.request(2);
    assertEquals(List.of("a", "b"), recorder.events);
    recorder.subscription.request(5);
    assertEquals(List.of("a", "b", "c", "complete"), recorder.events);

    Recorder empty = new Recorder(new ArrayFlow<>(new String[0]));
    // An empty array completes on the first request without emitting any item.
    empty.subscription.request(1);
    assertEquals(List.of("complete"), empty.events);
  }

  @Test
  public void demandRequestedFromOnNextAddsUp() {
    Recorder recorder = new Recorder(new ArrayFlow<>(new String[] {"a", "b", "c", "d"})) {
      @Override public void onNext(String item) {
        super.onNext(item);
        // A request made from inside onNext adds to the demand: 1 + 2 = 3 gives a, b and c, while
        // "d" is held back and nothing completes.
        if (item.equals("a")) subscription.request(2);
      }
    };
    recorder.subscription.request(1);
    assertEquals(List.of("a", "b", "c"), recorder.events);
  }

  @Test
  public void reportsNullElementsAndInvalidDemand() {
    Recorder recorder = new Recorder(new ArrayFlow<>(new String[] {"a", null, "c"}));
    // The null at index 1 ends the flow after "a" with a NullPointerException, so "c" and
    // "complete" never arrive.
    recorder.subscription.request(Long.MAX_VALUE);
    assertEquals(2, recorder.events.size());
    assertEquals("The element at index 1 is null", ((NullPointerException) recorder.events.get(1)).getMessage());

    Recorder invalid = new Recorder(new ArrayFlow<>(new String[] {"a"}));
    // A demand of 0 is signalled as an IllegalArgumentException through onError, not thrown, and
    // no item follows.
    invalid.subscription.request(0);
    assertTrue(invalid.events.get(0) instanceof IllegalArgumentException);
    assertEquals(1, invalid.events.size());
  }
}
