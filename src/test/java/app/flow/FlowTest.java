/*
 * Drives FlowSource, TransformedFlow, StoreCollector and FlowOps.awaitFirst by hand through the
 * Completion caller. Its context is the JobHandle job, and its resumeWith records each result in
 * outcomes. A call that suspends returns SuspendMarker.COROUTINE_SUSPENDED; the tests then push
 * values with setValue and check what the Emitter received. outcomes shows whether, and with what,
 * the caller was resumed. The job is shared by every collection in a test, so cancelling it ends
 * them.
 */
package app.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import async.Completion;

import flowops.FlowOps;

import intrinsics.SuspendMarker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;

import jobs.JobHandle;

import org.junit.Test;

import results.Results;
import results.VoidResult;

import store.StoreCollector;
import store.StoreTransform;

public class FlowTest {
    private final JobHandle job = new JobHandle();
    private final List<Object> outcomes = new ArrayList<>();
    private final Completion caller = new Completion() {
        @Override
        public JobHandle getContext() {
            return job;
        }

        @Override
        public void resumeWith(Object result) {
            outcomes.add(result);
        }
    };

    @Test
    public void transformedFlowPassesOnlyChangesUntilTheJobIsCancelled() {
        FlowSource source = new FlowSource(1);
        List<Object> got = new ArrayList<>();
        StoreCollector collector = new StoreCollector(new TransformedFlow(source, new StoreTransform()));
        Emitter emitter = (value, completion) -> {
            got.add(value);
            return VoidResult.INSTANCE;
        };
        // The source never completes on its own, so process suspends and the caller is resumed
        // only when the job is cancelled.
        assertSame(SuspendMarker.COROUTINE_SUSPENDED, collector.process(emitter, caller));

        // The source starts at 1, so setValue(1) adds nothing, and the repeated 2 is dropped as
        // well, leaving 1, 2, 3.
        source.setValue(1);
        source.setValue(2);
        source.setValue(2);
        source.setValue(3);
        assertEquals(Arrays.asList(1, 2, 3), got);
        assertTrue(outcomes.isEmpty());

        // After cancel, setValue(4) reaches no emitter, and the caller is resumed once with a
        // Results.Failure holding a CancellationException.
        job.cancel();
        source.setValue(4);
        assertEquals(Arrays.asList(1, 2, 3), got);
        assertTrue(((Results.Failure) outcomes.get(0)).exception instanceof CancellationException);
    }

    @Test
    public void awaitFirstGivesTheHeldValueAndFailsOnAnEmptyFlow() {
        // A source that already holds a value gives it back directly as the return value.
        assertEquals("held", FlowOps.awaitFirst(new FlowSource("held"), caller));
        try {
            // A flow that returns without emitting makes awaitFirst throw NoSuchElementException;
            // the caller is not resumed with it.
            FlowOps.awaitFirst((emitter, completion) -> VoidResult.INSTANCE, caller);
            fail();
        } catch (NoSuchElementException expected) {
        }
        assertTrue(outcomes.isEmpty());
    }

    @Test
    public void collectorSuspendedInEmitGetsTheLatestValueSet() {
        FlowSource source = new FlowSource("a");
        List<Object> got = new ArrayList<>();
        Completion[] emitting = new Completion[1];
        Emitter slow = (value, completion) -> {
            got.add(value);
            emitting[0] = completion;
            return SuspendMarker.COROUTINE_SUSPENDED;
        };
        assertSame(SuspendMarker.COROUTINE_SUSPENDED, source.collect(slow, caller));

        // While the emitter is suspended on a, both b and c arrive. Only the latest is kept, so
        // resuming delivers c and b is never seen.
        source.setValue("b");
        source.setValue("c");
        assertEquals(Arrays.asList("a"), got);
        emitting[0].resumeWith(VoidResult.INSTANCE);
        assertEquals(Arrays.asList("a", "c"), got);
    }
}
