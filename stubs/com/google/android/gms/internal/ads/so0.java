// Stand-in for a Mobile Ads SDK ad response: its source (a), a request body (b) and a ready ad (c).
package com.google.android.gms.internal.ads;

public final class so0 {
    public final wq0 a;
    public final Object b;
    public final Object c;

    public so0(wq0 source, Object body, Object ready) {
        this.a = source;
        this.b = body;
        this.c = ready;
    }
}
