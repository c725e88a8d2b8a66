/*
 * Passes straight to Context.getDrawable; an id with no such resource makes it throw
 * Resources.NotFoundException.
 */
package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Resolves the resources of the app's own dialog views. */
public final class DrawableResolver {
    /** The drawable resId in context's theme. */
    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
