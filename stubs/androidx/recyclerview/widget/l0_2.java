// Stand-in for RecyclerView's ItemDecoration (l0_2): draws over the list's children.
package androidx.recyclerview.widget;

import android.graphics.Canvas;

public abstract class l0_2 {
    /** Draws over the children, after them. */
    public void b(Canvas canvas, RecyclerView parent) {
    }
}
