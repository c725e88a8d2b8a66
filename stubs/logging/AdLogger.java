// Stand-in for the Mobile Ads SDK's logger: writes a warning under the tag "Ads".
package logging;

import android.util.Log;

public final class AdLogger {
    public static void log(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
