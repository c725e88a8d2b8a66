/*
 * Reads a colour resource, using the theme-aware Context.getColor on API 23 and up and the older
 * Resources.getColor on earlier levels.
 */
package compat;

import android.content.Context;
import android.os.Build;

/** Reads colours on every API level. */
public final class ColorLoader {
    /** The colour of resource id under context's theme. */
    public static int getColor(Context context, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(id);
        }
        return context.getResources().getColor(id);
    }
}
