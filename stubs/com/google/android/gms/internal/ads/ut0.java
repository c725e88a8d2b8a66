// Stand-in for the media library's device facts: a is the SDK level.
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class ut0 {
    public static final int a = Build.VERSION.SDK_INT;
}
