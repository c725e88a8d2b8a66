/*
 * Adds nothing to ContextThemeWrapper; the constructor passes base and themeResId straight to it.
 */
package themes;

import android.content.Context;
import android.view.ContextThemeWrapper;

/** A context with a theme of its own over a base context. */
public class ThemedContext extends ContextThemeWrapper {
    public ThemedContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
