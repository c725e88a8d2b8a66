// Stand-in for the fragment library's pending view operation: the fragment (c) whose view (a0) it
// changes, the view state it ends in (a), the signals it waits for (e) and its completion (b()).
package androidx.fragment.app;

import android.view.View;

import java.util.HashSet;

public class f1_2 {
    public final int a;
    public final Fragment c;
    public final HashSet<Object> e = new HashSet<>();
    /** How many times b() completed it. */
    public int d;

    public f1_2(int finalState, View view) {
        this.a = finalState;
        this.c = new Fragment();
        this.c.a0 = view;
    }

    public void b() {
        d++;
    }

    /** A fragment, by its view. */
    public static final class Fragment {
        public View a0;
    }
}
