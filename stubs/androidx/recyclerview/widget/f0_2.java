// Stand-in for RecyclerView's Adapter (f0_2): makes and binds the list's item holders and reports
// its changes through its observable a.
package androidx.recyclerview.widget;

import java.util.ArrayList;

public abstract class f0_2 {
    public final Observers a = new Observers();
    /** Whether items have stable ids. */
    public boolean b;

    /** The item count. */
    public abstract int a();

    public long b(int position) {
        return -1;
    }

    /** The item's view type. */
    public int c(int position) {
        return 0;
    }

    /** Told when a list takes this adapter. */
    public void d(RecyclerView recyclerView) {
    }

    /** Binds holder to the item at position. */
    public abstract void e(d1_2 holder, int position);

    /** Makes a holder for the view type. */
    public abstract d1_2 f(RecyclerView parent, int viewType);

    /** Told when a list lets this adapter go. */
    public void g(RecyclerView recyclerView) {
    }

    public boolean h(d1_2 holder) {
        return false;
    }

    public void i(d1_2 holder) {
    }

    public void j(d1_2 holder) {
    }

    /** Told when a holder's view is taken back. */
    public void k(d1_2 holder) {
    }

    public void l(w0 observer) {
        // A second registration of the same observer adds a duplicate here, unlike androidx, which
        // throws IllegalStateException.
        a.observers.add(observer);
    }

    public void m(boolean hasStableIds) {
        // The flag is set even while observers are registered, unlike androidx, which throws
        // IllegalStateException then.
        b = hasStableIds;
    }

    public void n(w0 observer) {
        a.observers.remove(observer);
    }

    /** Tells the registered observers of changes. */
    public static final class Observers {
        final ArrayList<w0> observers = new ArrayList<>();

        /** All items changed. */
        public void b() {
            for (w0 observer : new ArrayList<>(observers)) {
                observer.b();
            }
        }

        /** The item at position was removed. */
        public void d(int position) {
            for (w0 observer : new ArrayList<>(observers)) {
                observer.d(position);
            }
        }
    }
}
