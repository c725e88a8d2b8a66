// Stand-in for Mobile Ads SDK load params: fields a to f and the ad source g.
package com.google.android.gms.internal.ads;

public final class po0 {
    public final Object a, b, c, d, e, f;
    public final wq0 g;

    public po0(Object a, Object b, Object c, Object d, Object e, Object f, wq0 g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
