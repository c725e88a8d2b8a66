// Stand-in for RecyclerView's linear smooth scroller (b0_2): scrolls until the target's start lines
// up with the list's start, at most 80dp a frame.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public final class b0_2 extends y_2 {
    private final n0_2 manager;
    private final int maxStep;

    /** kind picks one of the library's scroller variants; every kind scrolls alike here. */
    public b0_2(int kind, Context context, n0_2 manager) {
        this.manager = manager;
        maxStep = (int) (80 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    boolean step(RecyclerView recyclerView) {
        boolean sideways = manager.e();
        View target = manager.r(a);
        int d;
        if (target != null) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) target.getLayoutParams();
            d = sideways ? target.getLeft() - lp.leftMargin - lp.b.left - manager.H()
                    : target.getTop() - lp.topMargin - lp.b.top - manager.J();
        } else if (manager.x() > 0) {
            // not laid out yet: head toward it
            d = a < n0_2.K(manager.w(0)) ? -maxStep : maxStep;
        } else {
            return false;
        }
        // Each frame moves at most maxStep at a constant pace, unlike androidx's linear smooth
        // scroller, which times its scroll by distance and slows down into the target.
        int step = Math.max(-maxStep, Math.min(maxStep, d));
        return step != 0 && recyclerView.scrollStep(sideways, step) == step && (target == null || step != d);
    }
}
