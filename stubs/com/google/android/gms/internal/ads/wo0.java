// Stand-in for the Mobile Ads SDK default load: no network; it completes with the request it loaded.
package com.google.android.gms.internal.ads;

import concurrent.PendingFuture;

public class wo0 {
    public PendingFuture a(kj0 request, cp0 store, k10 config) {
        PendingFuture result = new PendingFuture();
        result.complete(request);
        return result;
    }
}
