// Stand-in for the Mobile Ads SDK value that a bw owner holds; nothing is read from it.
package com.google.android.gms.internal.ads;

public class wp0 {
}
