// Stand-in for a Mobile Ads SDK load config; nothing is read from it.
package com.google.android.gms.internal.ads;

public class k10 {
}
