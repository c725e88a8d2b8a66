// Stand-in for RecyclerView's SmoothScroller (y_2): moves the list toward target position a, one
// step a frame on the main looper, until a step says it is done.
package androidx.recyclerview.widget;

import android.os.Handler;
import android.os.Looper;

public abstract class y_2 {
    /** The target position. */
    public int a = -1;
    RecyclerView list;
    private final Handler frames = new Handler(Looper.getMainLooper());
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (list != null && step(list)) {
                // Steps are paced by a fixed 16 ms delay, unlike androidx, which drives smooth
                // scrolls from animation frames.
                frames.postDelayed(this, 16);
            } else {
                stop();
            }
        }
    };

    void start(RecyclerView recyclerView) {
        list = recyclerView;
        frames.postDelayed(frame, 16);
    }

    void stop() {
        frames.removeCallbacks(frame);
        RecyclerView done = list;
        list = null;
        if (done != null) {
            done.scrollDone(this);
        }
    }

    /** Moves the list one step; returns whether more steps are needed. */
    abstract boolean step(RecyclerView recyclerView);
}
