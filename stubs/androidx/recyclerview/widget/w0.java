// Stand-in for RecyclerView's AdapterDataObserver (w0): told of an adapter's changes.
package androidx.recyclerview.widget;

public abstract class w0 {
    /** All items changed. */
    public void b() {
    }

    /** The item at position was removed. */
    public void d(int position) {
    }
}
