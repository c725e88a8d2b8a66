/*
 * Supplier whose c() returns the owner's y field cast to wp0, after a not-null check.
 */
package com.google.android.gms.internal.ads;

public final class o00 implements pf1 {
    public final bw a;

    public o00(bw owner) {
        this.a = owner;
    }

    public final wp0 a() {
        wp0 result = (wp0) this.a.y;
        util.AdsUtil.checkNotNull(result);
        return result;
    }

    @Override
    public final Object c() {
        return this.a();
    }
}
