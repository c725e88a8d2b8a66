/*
 * Callback pair that receives either a result object or a throwable.
 */
package com.google.android.gms.internal.ads;

public interface l11 {
    void h(Object result);

    void v(Throwable throwable);
}
