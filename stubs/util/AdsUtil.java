// Stand-in for the Mobile Ads SDK's future and check helpers that the load pipeline calls.
package util;

import com.google.android.gms.internal.ads.ud0;
import com.google.android.gms.internal.ads.yz0;

import concurrent.PendingFuture;

import java.util.concurrent.Executor;

public final class AdsUtil {
    /** Throws NullPointerException when value is null. */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** The pending load's value passed through step on the executor. */
    public static PendingFuture transform(yz0 pending, ud0 step, Executor executor) {
        return (PendingFuture) pending.thenApplyAsync(step::a, executor);
    }
}
