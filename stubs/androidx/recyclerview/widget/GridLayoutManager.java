// Stand-in for androidx's GridLayoutManager: spanCount cells across the scroll axis, each line as
// long as its longest child. It lays out every item and scrolls by moving them.
package androidx.recyclerview.widget;

import android.view.View;
import android.view.ViewGroup;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    final int spanCount;
    final boolean horizontal;
    int scroll;
    int total;
    int pending = -1;

    public GridLayoutManager(int spanCount) {
        this(spanCount, false);
    }

    /** horizontal: the lines run sideways and the list scrolls sideways. */
    public GridLayoutManager(int spanCount, boolean horizontal) {
        this.spanCount = spanCount;
        this.horizontal = horizontal;
        h = true;
    }

    @Override
    public boolean e() {
        return horizontal;
    }

    @Override
    public boolean f() {
        return !horizontal;
    }

    @Override
    public RecyclerView.LayoutParams s() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int along() {
        return horizontal ? o - H() - I() : p - J() - G();
    }

    /**
     * Unlike androidx's GridLayoutManager, which lays out only the children in view and recycles
     * the rest, this stub binds, measures and places every item on each layout pass.
     */
    @Override
    public void h0(RecyclerView.Recycler recycler, RecyclerView.State state) {
        q(recycler);
        int count = state.b();
        int across = horizontal ? p - J() - G() : o - H() - I();
        int[] lineStarts = new int[(count + spanCount - 1) / spanCount + 1];
        for (int i = 0; i < count; i++) {
            View child = recycler.d(i);
            b(i, child, false);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each item fills exactly one cell, because this stub consults no SpanSizeLookup;
            // androidx lets an item span several cells.
            int slot = i % spanCount;
            int cell = across * (slot + 1) / spanCount - across * slot / spanCount;
            int alongMargins = horizontal ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
            int acrossMargins = horizontal ? lp.topMargin + lp.bottomMargin : lp.leftMargin + lp.rightMargin;
            int acrossSpec = y(false, cell, View.MeasureSpec.EXACTLY, acrossMargins, horizontal ? lp.height : lp.width);
            int alongSpec = y(true, along(), View.MeasureSpec.EXACTLY, alongMargins, horizontal ? lp.width : lp.height);
            child.measure(horizontal ? alongSpec : acrossSpec, horizontal ? acrossSpec : alongSpec);
            int line = i / spanCount;
            if (slot == 0) {
                lineStarts[line + 1] = lineStarts[line];
            }
            lineStarts[line + 1] = Math.max(lineStarts[line + 1],
                    lineStarts[line] + (horizontal ? C(child) : B(child)) + alongMargins);
        }
        total = lineStarts[lineStarts.length - 1];
        if (pending >= 0 && count > 0) {
            scroll = lineStarts[Math.min(pending, count - 1) / spanCount];
        }
        pending = -1;
        scroll = Math.max(0, Math.min(scroll, total - along()));
        for (int i = 0; i < count; i++) {
            View child = w(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int slot = i % spanCount;
            int alongStart = lineStarts[i / spanCount] - scroll;
            int acrossStart = across * slot / spanCount;
            int l = H() + lp.leftMargin + (horizontal ? alongStart : acrossStart);
            int t = J() + lp.topMargin + (horizontal ? acrossStart : alongStart);
            child.layout(l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight());
        }
    }

    /**
     * Scrolling here only shifts the children already laid out, whereas androidx also adds
     * children coming into view and recycles those leaving it.
     */
    private int scrollBy(int d) {
        int to = Math.max(0, Math.min(scroll + d, total - along()));
        d = to - scroll;
        scroll = to;
        if (horizontal) {
            T(-d);
        } else {
            U(-d);
        }
        return d;
    }

    @Override
    public int r0(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return horizontal ? scrollBy(dx) : 0;
    }

    @Override
    public int t0(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return horizontal ? 0 : scrollBy(dy);
    }

    /** Shows position's line first at the next layout. */
    @Override
    public void s0(int position) {
        pending = position;
        q0();
    }

    /** A new adapter starts at its first line. */
    @Override
    public void V() {
        super.V();
        scroll = 0;
    }

    /** The position of the first child in view, or -1. */
    public int P0() {
        for (int i = 0; i < x(); i++) {
            View child = w(i);
            if (horizontal ? child.getRight() > H() : child.getBottom() > J()) {
                return K(child);
            }
        }
        return -1;
    }
}
