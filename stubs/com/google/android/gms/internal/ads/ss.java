// Stand-in for the Mobile Ads SDK's settable future: c(error) fails it.
package com.google.android.gms.internal.ads;

import concurrent.PendingFuture;

public class ss extends PendingFuture {
    public boolean c(Throwable error) {
        return completeExceptionally(error);
    }
}
