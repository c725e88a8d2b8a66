// Stand-in for the Mobile Ads SDK ad source a response names; nothing is read from it.
package com.google.android.gms.internal.ads;

public class wq0 {
}
