/*
 * Wires an mk0 to a cr0, a wo0, a k10 and an executor that runs tasks at once. It then checks what
 * an oo0 step over that mk0 returns for several so0 inputs and for null, and what it leaves in
 * loader.A and cache.last. The last test checks that an o00 reads its value from a bw on each
 * call.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import concurrent.PendingFuture;

import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadPipelineTest {
    private final mk0 loader = new mk0();
    private final cr0 cache = new cr0();
    private final bp0 target = new bp0();
    private final kj0 request = new kj0(target, "body", 0);
    private final po0 params = new po0("a", "b", "c", "d", "e", "f", null);
    private final k10 config = new k10();
    private final oo0 step = new oo0(loader, request, params, new cp0(), config);

    public LoadPipelineTest() {
        loader.w = cache;
        loader.x = new wo0();
        // Runnable::run finishes every task on the calling thread, so join returns at once and no
        // waiting is needed.
        loader.B = (Executor) Runnable::run;
        loader.A = new k10();
    }

    @Test
    public void readyResponseAndPendingEntryLoadWithoutConfig() {
        wq0 source = new wq0();
        // An so0 whose third value is set completes with that value. The test then expects
        // loader.A cleared, and cache.last to hold the source and the params' sixth value f.
        assertEquals("ad", step.g(new so0(source, "new body", "ad")).join());
        assertNull(loader.A);
        assertSame(source, cache.last.g);
        assertEquals("f", cache.last.f);

        cache.last = null;
        loader.A = config;
        // A yz0 already stored for this source in cache.d.loads keeps the result undone until that
        // entry completes, and cache.last is not set.
        yz0 pending = new yz0();
        cache.d.loads.put(source, pending);
        PendingFuture result = step.g(new so0(source, "new body", null));
        assertEquals(2, cache.e);
        assertNull(loader.A);
        assertNull(cache.last);
        assertFalse(result.isDone());
        pending.complete("cached ad");
        assertEquals("cached ad", result.join());
    }

    @Test
    public void defaultLoadRebuildsRequestAndKeepsConfig() {
        wq0 source = new wq0();
        // With no third value the result is a new kj0 carrying the so0's body and the original
        // target, and loader.A keeps config.
        kj0 loaded = (kj0) step.g(new so0(source, "new body", null)).join();
        assertEquals("new body", loaded.body);
        assertSame(target, loaded.y);
        assertSame(config, loader.A);
        assertSame(source, cache.last.g);

        loader.A = null;
        // A null input gives back the original request and puts config back into the cleared
        // loader.A.
        assertSame(request, step.g(null).join());
        assertSame(config, loader.A);
    }

    @Test
    public void ownerValueIsReadEachTimeAndNullRejected() {
        bw owner = new bw();
        o00 provider = new o00(owner);
        wp0 first = new wp0();
        owner.y = first;
        // Each call reads owner.y afresh instead of keeping the first value, and a null there
        // throws NullPointerException.
        assertSame(first, provider.c());
        wp0 second = new wp0();
        owner.y = second;
        assertSame(second, provider.a());
        owner.y = null;
        try {
            provider.a();
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
