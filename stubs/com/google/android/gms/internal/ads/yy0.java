// Stand-in for a Mobile Ads SDK internal wrapper around a dz0 source.
package com.google.android.gms.internal.ads;

public final class yy0 {
    public final dz0 source;

    public yy0(dz0 source) {
        this.source = source;
    }
}
