// Stand-in for the Mobile Ads SDK preload cache: pending loads by ad source (d), a state (e) and the
// params last recorded (a).
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public final class cr0 {
    public int e;
    public po0 last;
    public final Pending d = new Pending();

    /** True when no load is pending. */
    public synchronized boolean c() {
        return d.loads.isEmpty();
    }

    public synchronized void a(po0 params) {
        last = params;
    }

    /** Pending loads by ad source. */
    public static final class Pending {
        public final Map<wq0, yz0> loads = new HashMap<>();

        /** Takes the pending load for the params' source, or null. */
        public yz0 a(po0 params) {
            return loads.remove(params.g);
        }
    }
}
