// Stand-in for the Mobile Ads SDK request target a kj0 request carries; nothing is read from it.
package com.google.android.gms.internal.ads;

public class bp0 {
}
