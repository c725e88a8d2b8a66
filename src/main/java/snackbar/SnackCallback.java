/*
 * Carries out SnackQueue's decisions on the view tree. Both methods post their work to the queue's
 * main-thread handler, so they may be called from any thread, even under the queue's lock. show
 * attaches the bar and then arms its timeout; dismiss detaches it, reports the event and lets the
 * queue move on.
 */
package snackbar;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Shows and hides one SnackPopup for the SnackQueue, on the main thread. */
public final class SnackCallback {
    public final SnackPopup popup;

    public SnackCallback(SnackPopup popup) {
        this.popup = popup;
    }

    /** Adds the bar at the bottom of its parent, then starts its timeout if it is still current. */
    public void show() {
        SnackQueue queue = SnackQueue.getInstance();
        queue.handler.post(() -> {
            // A bar that is already attached is not added again, since addView throws for a child
            // that already has a parent.
            if (popup.view.getParent() == null) {
                popup.parent.addView(popup.view, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
            synchronized (queue.lock) {
                // Checked again because the bar may have been cancelled or replaced between the
                // post and this run; a bar in that state gets no timeout.
                if (queue.isCurrent(this)) {
                    queue.scheduleTimeout(queue.current);
                }
            }
        });
    }

    /** Removes the bar, tells its dismiss callback why, then shows the next one queued. */
    public void dismiss(int event) {
        SnackQueue queue = SnackQueue.getInstance();
        queue.handler.post(() -> {
            popup.parent.removeView(popup.view);
            if (popup.dismissCallback != null) {
                // The caller's callback runs outside the queue's lock.
                popup.dismissCallback.onDismissed(event);
            }
            synchronized (queue.lock) {
                // Only the current bar moves the queue on; dismissing a bar that is not current
                // leaves current and next as they are.
                if (queue.isCurrent(this)) {
                    queue.current = null;
                    queue.showNext();
                }
            }
        });
    }
}
