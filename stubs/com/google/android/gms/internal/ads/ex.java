// Stand-in for a Mobile Ads SDK future callback; kind 6 counts a RemoteModuleLoader's failures in
// its helper count.
package com.google.android.gms.internal.ads;

import app.base.RemoteModuleLoader;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;

public class ex implements BiConsumer<Object, Throwable> {
    private final int kind;
    private final Object target;

    public ex(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object result, Throwable error) {
        if (kind == 6 && error != null) {
            ((AtomicInteger) ((RemoteModuleLoader) target).helper).incrementAndGet();
        }
    }
}
