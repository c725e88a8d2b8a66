/*
 * Process-wide logger: get() always returns the one instance built when the class loads, and debug
 * passes tag and message unchanged to Log.d.
 */
package logging;

import android.util.Log;

/** The app's logger, shared through get(). */
public final class AppLogger {
    private static final AppLogger INSTANCE = new AppLogger();

    public static AppLogger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
