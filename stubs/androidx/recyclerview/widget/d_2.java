// Stand-in for RecyclerView's child helper (d_2): maps a layout manager's child indexes onto the
// list's children. The stand-in hides no child, so the two indexes match.
package androidx.recyclerview.widget;

import android.view.View;

public final class d_2 {
    public final e0_2 a;
    public final Hidden b = new Hidden();

    d_2(e0_2 callback) {
        a = callback;
    }

    /** The list's child index of the index-th child. */
    public int f(int index) {
        return index;
    }

    /** Shows a hidden child again; none is hidden here. */
    public void k(View child) {
    }

    /** The hidden children: always none here. */
    public static final class Hidden {
        /** Drops index from the hidden ones and says whether it was there. */
        public boolean f(int index) {
            return false;
        }
    }
}
