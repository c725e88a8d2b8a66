// Stand-in for a Mobile Ads SDK load request: its target (y), its body and a kind.
package com.google.android.gms.internal.ads;

public final class kj0 {
    public final Object y;
    public final Object body;
    public final int kind;

    public kj0(bp0 target, Object body, int kind) {
        this.y = target;
        this.body = body;
        this.kind = kind;
    }
}
