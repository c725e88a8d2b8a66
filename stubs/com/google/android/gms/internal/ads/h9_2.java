// Stand-in for a Mobile Ads SDK watcher of a broadcast-driven state: d() re-checks it, counted in
// checks.
package com.google.android.gms.internal.ads;

public class h9_2 {
    public int checks;

    public void d() {
        checks++;
    }
}
