// Stand-in for the Mobile Ads SDK's executors: f runs each task at once on the caller's thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class qs {
    public static final Executor f = Runnable::run;
}
