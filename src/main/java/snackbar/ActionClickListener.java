/*
 * Wraps a caller's click listener for a bar's action button: the caller's listener runs first,
 * then the bar is dismissed with event 1 through the shared SnackQueue.
 */
package snackbar;

import android.view.View;

/** A bar's action: runs the caller's listener, then hides the bar. */
public final class ActionClickListener implements View.OnClickListener {
    public final SnackPopup snackbar;
    public final View.OnClickListener listener;

    public ActionClickListener(SnackPopup snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        SnackQueue queue = SnackQueue.getInstance();
        synchronized (queue.lock) {
            // The bar is cancelled only while it is still current, so a click on a bar that has
            // already been dismissed or replaced does nothing more.
            if (queue.isCurrent(snackbar.managerCallback)) {
                queue.cancel(queue.current, 1);
            }
        }
    }
}
