// Stand-in for the media library's network type observer: e(type, observer) records the type.
package com.google.android.gms.internal.ads;

public class hp0 {
    public volatile int networkType;

    public static void e(int type, hp0 observer) {
        observer.networkType = type;
    }
}
