// Stand-in for the Mobile Ads SDK's initializer: there is nothing to start, so it only reports
// completion.
package setup;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public final class AdInitializer {
    private static final AdInitializer INSTANCE = new AdInitializer();

    public static AdInitializer getInstance() {
        return INSTANCE;
    }

    /** Reports completion to listener, when not null, later on the main looper. */
    public void initialize(Context context, final InitListener listener) {
        if (listener != null) {
            MobileAds.post(listener::onInitializationComplete);
        }
    }
}
