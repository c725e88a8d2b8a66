// Stand-in for a Mobile Ads SDK client that broadcasts move to a state: c(state) sets it.
package com.google.android.gms.internal.ads;

public class oa {
    public int state;

    public void c(int state) {
        this.state = state;
    }
}
