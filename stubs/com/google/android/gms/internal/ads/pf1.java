// Stand-in for a Mobile Ads SDK provider: c() gives its value.
package com.google.android.gms.internal.ads;

public interface pf1 {
    Object c();
}
