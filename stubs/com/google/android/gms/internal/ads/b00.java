// Stand-in for a Mobile Ads SDK future callback; kind 16 tells listener (a ts) how its request (a us)
// ended.
package com.google.android.gms.internal.ads;

import java.util.function.BiConsumer;

public class b00 implements BiConsumer<Object, Throwable> {
    private final Object request;
    private final Object listener;
    private final int kind;

    public b00(Object request, Object listener, int kind, int unused) {
        this.request = request;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void accept(Object result, Throwable error) {
        if (kind == 16) {
            ((ts) listener).a((us) request, error);
        }
    }
}
