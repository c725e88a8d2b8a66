// Stand-in for a Mobile Ads SDK internal type that result contracts take as a source; nothing is read from it.
package com.google.android.gms.internal.ads;

public class x01 {
}
