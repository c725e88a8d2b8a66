// Stand-in for a Mobile Ads SDK listener: a(request, error) when a request's future completes
// (error null on success).
package com.google.android.gms.internal.ads;

public interface ts {
    void a(us request, Throwable error);
}
