// Stand-in for a Mobile Ads SDK step that turns a finished pending load into the loader's result;
// the loaded value passes through.
package com.google.android.gms.internal.ads;

public final class ud0 {
    public final int kind;
    public final Object target;

    public ud0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public Object a(Object value) {
        return value;
    }
}
