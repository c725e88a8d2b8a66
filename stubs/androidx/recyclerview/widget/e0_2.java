// Stand-in for the callback of RecyclerView's child helper (e0_2): acts on the list's children.
package androidx.recyclerview.widget;

public final class e0_2 {
    public final RecyclerView a;

    e0_2(RecyclerView list) {
        a = list;
    }

    /** Removes the child at index. */
    public void g(int index) {
        a.removeViewsInLayout(index, 1);
        a.invalidate();
    }
}
