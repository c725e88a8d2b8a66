// Stand-in for a Mobile Ads SDK watcher of a broadcast-driven state: d() re-checks it, counted in
// checks; I is the handler the SDK posts its checks on.
package com.google.android.gms.internal.ads;

import android.os.Handler;

public class h9_2 {
    public static Handler I;
    public int checks;

    public void d() {
        checks++;
    }
}
