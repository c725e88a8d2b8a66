// Stand-in for a Mobile Ads SDK load-pipeline step: turns a value into a pending result.
package com.google.android.gms.internal.ads;

import concurrent.PendingFuture;

public interface z01 {
    PendingFuture g(Object value);
}
