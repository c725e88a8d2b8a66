// Stand-in for a Mobile Ads SDK pending load kept in the cache.
package com.google.android.gms.internal.ads;

import concurrent.PendingFuture;

public class yz0 extends PendingFuture {
}
