/*
 * Function step that decides, from a so0 response, how a load continues. It can hand back a
 * follow-up built from the response, transform a pending cache entry, or start a fresh request
 * through the loader's x field. On the way it refreshes the cache with parameters that carry the
 * response's source, and it updates the loader's A field.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

import concurrent.PendingFuture;

public final class oo0 implements z01 {
    public final po0 c;
    public final mk0 a;
    public final cp0 d;
    public final k10 e;
    public final kj0 b;

    public oo0(mk0 loader, kj0 request, po0 params, cp0 store, k10 config) {
        this.a = loader;
        this.b = request;
        this.c = params;
        this.d = store;
        this.e = config;
    }

    @Override
    public final PendingFuture g(Object value) {
        return loadAsync(this.a, this.b, this.c, this.d, this.e, (so0) value);
    }

    private static PendingFuture loadAsync(mk0 loader, kj0 request, po0 params, cp0 store, k10 config, so0 response) {
        // A null response skips the cache and goes straight to a fresh request with the original
        // request.
        if (response != null) {
            wq0 source = response.a;
            po0 updatedParams = new po0(params.a, params.b, params.c, params.d, params.e, params.f, source);
            if (response.c != null) {
                loader.A = null;
                ((cr0) loader.w).a(updatedParams);
                return loader.u(response.c, request);
            }
            cr0 cache = (cr0) loader.w;
            yz0 pending;
            // Setting e to 2 and the c() check happen together under the cache's lock; when c() is
            // true no lookup is made and pending stays null.
            synchronized (cache) {
                cache.e = 2;
                if (cache.c()) {
                    pending = null;
                } else {
                    pending = cache.d.a(updatedParams);
                }
            }
            if (pending != null) {
                loader.A = null;
                return util.AdsUtil.transform(pending, new ud0(24, loader), (Executor) loader.B);
            }
            ((cr0) loader.w).a(updatedParams);
            request = new kj0((bp0) request.y, response.b, 1);
        }

        PendingFuture result = ((wo0) loader.x).a(request, store, config);
        loader.A = config;
        return result;
    }
}
