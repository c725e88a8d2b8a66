// Stand-in for a Mobile Ads SDK owner object: y holds its current value.
package com.google.android.gms.internal.ads;

public class bw {
    public Object y;
}
