// Stand-in for RecyclerView's LayoutManager (n0_2, also RecyclerView.LayoutManager): places the
// list's children and scrolls them; these are the members its subclasses call and override.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public abstract class n0_2 {
    /** Finds and removes the list's children. */
    public d_2 a;
    /** The list laid out, or null. */
    public RecyclerView b;
    /** Set by managers that measure with the list; the stand-in list always takes the size it is given. */
    public boolean h;
    /** Width and height of the list, set before each layout. */
    public int o;
    public int p;

    /** A child's measure spec from the parent's size and mode, the padding and the child's size. */
    public static int y(boolean canScroll, int parentSize, int parentMode, int padding, int childDimension) {
        int size = Math.max(0, parentSize - padding);
        if (childDimension >= 0) {
            return View.MeasureSpec.makeMeasureSpec(childDimension, View.MeasureSpec.EXACTLY);
        }
        boolean bounded = parentMode == View.MeasureSpec.EXACTLY || parentMode == View.MeasureSpec.AT_MOST;
        if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT) {
            return bounded || !canScroll ? View.MeasureSpec.makeMeasureSpec(size, parentMode)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        return !canScroll && bounded ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(canScroll ? 0 : size, View.MeasureSpec.UNSPECIFIED);
    }

    static Rect insets(View child) {
        return ((RecyclerView.LayoutParams) child.getLayoutParams()).b;
    }

    /** Measured width plus decoration insets. */
    public static int C(View child) {
        return child.getMeasuredWidth() + insets(child).left + insets(child).right;
    }

    /** Measured height plus decoration insets. */
    public static int B(View child) {
        return child.getMeasuredHeight() + insets(child).top + insets(child).bottom;
    }

    /** The adapter position of a child. */
    public static int K(View child) {
        return ((RecyclerView.LayoutParams) child.getLayoutParams()).a.position;
    }

    /** Top decoration inset. */
    public static int O(View child) {
        return insets(child).top;
    }

    /** Bottom decoration inset. */
    public static int v(View child) {
        return insets(child).bottom;
    }

    public int x() {
        return b == null ? 0 : b.getChildCount();
    }

    public View w(int index) {
        return b == null ? null : b.getChildAt(a.f(index));
    }

    /** Adds child at index (-1: last). */
    public void b(int index, View child, boolean disappearing) {
        // The disappearing flag is ignored here, unlike androidx, which records disappearing
        // children for its item animations.
        b.attach(child, index);
    }

    /** The decoration insets of child. */
    public void d(View child, Rect outRect) {
        outRect.set(insets(child));
    }

    public int H() {
        return b == null ? 0 : b.getPaddingLeft();
    }

    public int I() {
        return b == null ? 0 : b.getPaddingRight();
    }

    public int J() {
        return b == null ? 0 : b.getPaddingTop();
    }

    public int G() {
        return b == null ? 0 : b.getPaddingBottom();
    }

    /** The adapter's item count. */
    public int D() {
        return b == null ? 0 : b.state.b();
    }

    /** Starts a smooth scroll. */
    public void D0(y_2 scroller) {
        if (b != null) {
            b.startScroll(scroller);
        }
    }

    /** Detaches every child; their holders stay bound for reuse. */
    public void q(RecyclerView.Recycler recycler) {
        b.removeAllViewsInLayout();
    }

    public void U(int dy) {
        for (int i = 0; i < x(); i++) {
            w(i).offsetTopAndBottom(dy);
        }
    }

    public void T(int dx) {
        for (int i = 0; i < x(); i++) {
            w(i).offsetLeftAndRight(dx);
        }
    }

    public void q0() {
        if (b != null) {
            b.requestLayout();
        }
    }

    /** Whether a drag may scroll sideways. */
    public boolean e() {
        return false;
    }

    /** Whether a drag may scroll up and down. */
    public boolean f() {
        return false;
    }

    public boolean g(RecyclerView.LayoutParams lp) {
        return lp != null;
    }

    /** Lays out the children. */
    public abstract void h0(RecyclerView.Recycler recycler, RecyclerView.State state);

    /** Vertical scroll extent, offset and range. */
    public int n(RecyclerView.State state) {
        return 0;
    }

    public int o(RecyclerView.State state) {
        return 0;
    }

    public int p(RecyclerView.State state) {
        return 0;
    }

    /** The laid-out child for position, or null. */
    public View r(int position) {
        for (int i = 0; i < x(); i++) {
            if (K(w(i)) == position) {
                return w(i);
            }
        }
        return null;
    }

    public abstract RecyclerView.LayoutParams s();

    public RecyclerView.LayoutParams t(Context context, AttributeSet attrs) {
        return new RecyclerView.LayoutParams(context, attrs);
    }

    public RecyclerView.LayoutParams u(ViewGroup.LayoutParams lp) {
        return lp instanceof ViewGroup.MarginLayoutParams
                ? new RecyclerView.LayoutParams((ViewGroup.MarginLayoutParams) lp)
                : new RecyclerView.LayoutParams(lp);
    }

    /** Jumps to position; the manager decides how. */
    public void s0(int position) {
    }

    /** Scrolls sideways by dx; returns the distance moved. */
    public int r0(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return 0;
    }

    /** Scrolls up and down by dy; returns the distance moved. */
    public int t0(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return 0;
    }

    /** Scrolls smoothly until targetPosition's start lines up with the list's start. */
    public void C0(RecyclerView recyclerView, int targetPosition) {
        // By default this starts a scroll, unlike androidx, where the base LayoutManager only logs
        // an error and subclasses must override it.
        y_2 scroller = new b0_2(0, recyclerView.getContext(), this);
        scroller.a = targetPosition;
        D0(scroller);
    }

    /** Removes every child. */
    public void V() {
        for (int i = x() - 1; i >= 0; i--) {
            a.a.g(a.f(i));
        }
    }
}
