// Stand-in for androidx's RecyclerView: a small working list widget. Its layout manager places the
// children, its Recycler makes and binds them through the adapter, a drag scrolls them, and item
// decorations draw over them.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    final Recycler recycler = new Recycler();
    final State state = new State();
    final d_2 children = new d_2(new e0_2(this));
    final ArrayList<l0_2> decorations = new ArrayList<>();
    final int touchSlop;
    n0_2 layout;
    f0_2 adapter;
    y_2 scroller;
    int scrollState;
    boolean dragging;
    float lastX;
    float lastY;

    /** Lays the list out again after its adapter reports a change. */
    final w0 observer = new w0() {
        @Override
        public void b() {
            for (d1_2 holder : recycler.holders) {
                holder.bound = false;
            }
            requestLayout();
        }

        @Override
        public void d(int position) {
            for (d1_2 holder : recycler.holders) {
                if (holder.position == position) {
                    holder.position = -1;
                    holder.bound = false;
                } else if (holder.position > position) {
                    holder.position--;
                }
            }
            requestLayout();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(n0_2 manager) {
        if (layout != null) {
            layout.V();
            layout.b = null;
        }
        recycler.holders.clear();
        layout = manager;
        if (manager != null) {
            manager.b = this;
            manager.a = children;
        }
        requestLayout();
    }

    public n0_2 getLayoutManager() {
        return layout;
    }

    public void setAdapter(f0_2 newAdapter) {
        if (adapter != null) {
            adapter.n(observer);
            adapter.g(this);
        }
        if (layout != null) {
            layout.V();
        }
        recycler.holders.clear();
        adapter = newAdapter;
        if (newAdapter != null) {
            newAdapter.l(observer);
            newAdapter.d(this);
        }
        requestLayout();
    }

    /** The stand-in lays its children out in full on every layout, so this changes nothing. */
    public void setHasFixedSize(boolean fixed) {
    }

    /** The stand-in keeps every detached holder for reuse, so this changes nothing. */
    public void setItemViewCacheSize(int size) {
    }

    /** The stand-in animates no item changes. */
    public void setItemAnimator(ItemAnimator animator) {
    }

    public void addItemDecoration(l0_2 decoration) {
        decorations.add(decoration);
        setWillNotDraw(false);
        // This only redraws, unlike androidx, which also marks the decoration insets dirty and
        // requests a layout so that the new offsets take effect.
        invalidate();
    }

    /** Told when the list starts or stops being dragged or settling (SCROLL_STATE_*). */
    public void onScrollStateChanged(int newState) {
    }

    public int getScrollState() {
        return scrollState;
    }

    void setScrollState(int newState) {
        if (newState != scrollState) {
            scrollState = newState;
            onScrollStateChanged(newState);
        }
    }

    public void stopScroll() {
        if (scroller != null) {
            scroller.stop();
        }
    }

    void startScroll(y_2 smoothScroller) {
        stopScroll();
        scroller = smoothScroller;
        setScrollState(SCROLL_STATE_SETTLING);
        smoothScroller.start(this);
    }

    void scrollDone(y_2 smoothScroller) {
        if (scroller == smoothScroller) {
            scroller = null;
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    /** Scrolls by d pixels on one axis through the layout manager; returns the distance moved. */
    int scrollStep(boolean horizontal, int d) {
        if (layout == null || d == 0) {
            return 0;
        }
        int done = horizontal ? layout.r0(d, recycler, state) : layout.t0(d, recycler, state);
        invalidate();
        return done;
    }

    void attach(View child, int index) {
        addViewInLayout(child, index, child.getLayoutParams(), true);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The size comes only from the measure specs and the layout manager is never asked, unlike
        // androidx, whose onMeasure lets the layout manager measure the list, auto-measuring its
        // children when that is on.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layout != null) {
            layout.o = r - l;
            layout.p = b - t;
            // The layout manager lays out once, with no pre-layout pass, unlike androidx, which
            // splits layout into steps and runs a pre-layout for item animations.
            layout.h0(recycler, state);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        for (l0_2 decoration : decorations) {
            decoration.b(canvas, this);
        }
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return layout == null ? 0 : layout.n(state);
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return layout == null ? 0 : layout.o(state);
    }

    @Override
    protected int computeVerticalScrollRange() {
        return layout == null ? 0 : layout.p(state);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            press(e);
            return false;
        }
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && drag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (layout == null || !layout.e() && !layout.f()) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                press(e);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drag(e)) {
                    scrollStep(true, layout.e() ? (int) (lastX - e.getX()) : 0);
                    scrollStep(false, layout.f() ? (int) (lastY - e.getY()) : 0);
                    lastX = e.getX();
                    lastY = e.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger only ends the drag, with no velocity tracking and no fling,
                // unlike androidx, which flings on ACTION_UP and can go on settling.
                if (dragging) {
                    dragging = false;
                    setScrollState(SCROLL_STATE_IDLE);
                }
                break;
        }
        return true;
    }

    private void press(MotionEvent e) {
        lastX = e.getX();
        lastY = e.getY();
        dragging = false;
    }

    /** Starts a drag once the touch has moved past the slop on an axis the manager scrolls. */
    private boolean drag(MotionEvent e) {
        if (!dragging && layout != null && (layout.e() && Math.abs(e.getX() - lastX) > touchSlop
                || layout.f() && Math.abs(e.getY() - lastY) > touchSlop)) {
            stopScroll();
            dragging = true;
            setScrollState(SCROLL_STATE_DRAGGING);
        }
        return dragging;
    }

    /** The layout manager of the library's public API; its members are in n0_2. */
    public abstract static class LayoutManager extends n0_2 {
    }

    /** Animates item changes; the stand-in animates none. */
    public abstract static class ItemAnimator {
    }

    /** Margin params with the holder of the child and its decoration insets. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        d1_2 a;
        /** Decoration insets; no decoration here adds any, so they stay empty. */
        public final android.graphics.Rect b = new android.graphics.Rect();

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        /** Whether the child's item was removed from the adapter. */
        public boolean c() {
            return a != null && a.position < 0;
        }
    }

    /** Makes, binds and takes back the holders of the adapter's items. */
    public final class Recycler {
        final ArrayList<d1_2> holders = new ArrayList<>();

        /** The item's position after the adapter's changes, or -1 when it is gone. */
        public int b(int position) {
            return position >= 0 && position < state.b() ? position : -1;
        }

        /** The view for position: still bound from before, or a detached holder bound again, or a new one. */
        public View d(int position) {
            int type = adapter.c(position);
            d1_2 holder = null;
            for (d1_2 h : holders) {
                if (h.a.getParent() == null && h.type == type) {
                    if (h.bound && h.position == position) {
                        return h.a;
                    }
                    if (holder == null || holder.bound && !h.bound) {
                        holder = h;
                    }
                }
            }
            if (holder == null) {
                holder = adapter.f(RecyclerView.this, type);
                holder.type = type;
                holders.add(holder);
            }
            holder.position = position;
            adapter.e(holder, position);
            holder.bound = true;
            ViewGroup.LayoutParams lp = holder.a.getLayoutParams();
            LayoutParams params = lp instanceof LayoutParams && layout.g((LayoutParams) lp) ? (LayoutParams) lp
                    : lp == null ? layout.s() : layout.u(lp);
            params.a = holder;
            holder.a.setLayoutParams(params);
            return holder.a;
        }

        /** Takes back a child's view, detaching it if needed, and tells the adapter. */
        public void j(View view) {
            if (view.getParent() == RecyclerView.this) {
                removeViewInLayout(view);
            }
            adapter.k(((LayoutParams) view.getLayoutParams()).a);
        }
    }

    /** What the layout manager lays out. */
    public final class State {
        /** The adapter's item count. */
        public int b() {
            return adapter == null ? 0 : adapter.a();
        }
    }
}
