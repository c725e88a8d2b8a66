// Stand-in for a Mobile Ads SDK request that a ts listener hears about.
package com.google.android.gms.internal.ads;

public class us {
}
