// Stand-in for a Mobile Ads SDK load-pipeline store handed to the default load; nothing is read from it.
package com.google.android.gms.internal.ads;

public class cp0 {
}
