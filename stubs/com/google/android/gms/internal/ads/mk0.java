// Stand-in for the Mobile Ads SDK ad loader: its cache (w), default load (x), executor (B) and the
// config kept by the last default load (A).
package com.google.android.gms.internal.ads;

import concurrent.PendingFuture;

public class mk0 {
    public k10 A;
    public Object w;
    public Object x;
    public Object B;

    /** Loads a ready ad response; no network, it completes with the response. */
    public PendingFuture u(Object response, kj0 request) {
        PendingFuture result = new PendingFuture();
        result.complete(response);
        return result;
    }
}
