// Stand-in for a Mobile Ads SDK module source; nothing is read from it.
package com.google.android.gms.internal.ads;

public class x60 {
}
