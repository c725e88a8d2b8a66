/*
 * Keeps one instance, built at class load from ApiStatus(26, null) and the main Looper; only the
 * status is stored.
 */
package app.result;

import android.os.Looper;

import status.ApiStatus;

public final class MainThreadHolder {
    public static final MainThreadHolder instance;
    public final ApiStatus status;

    public MainThreadHolder(ApiStatus status, Looper looper) {
        this.status = status;
    }

    static {
        instance = new MainThreadHolder(new ApiStatus(26, null), Looper.getMainLooper());
    }
}
