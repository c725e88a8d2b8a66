// Stand-in for a Mobile Ads SDK internal source that yy0 wraps; nothing is read from it.
package com.google.android.gms.internal.ads;

public class dz0 {
}
