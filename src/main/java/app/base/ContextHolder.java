/*
 * Keeps one panel state per feature id for a window and makes each one, closed, the first time it
 * is looked up. dispatchKeyEvent asks for panel 0 through getPanelState, so even a key check
 * creates that entry. It then closes the panel through closePanel with the callback on. Nothing in
 * this class sets open to true, so a panel counts as open only once its open field is set from
 * outside. closePanel acts only on an open panel, so a second close neither changes state nor
 * tells the callback again.
 */
package app.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.Window;

/**
 * The owner of a window's panels: its context, the window callback told when a panel closes, and
 * the panels' states by feature id (0 is the options panel, whose content a DialogContentLayout
 * holds).
 */
public class ContextHolder {
    public final Context context;
    public final Window.Callback callback;
    private final SparseArray<PanelState> panels = new SparseArray<>();

    public ContextHolder(Context context, Window.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** Back, released while panel 0 is open, closes it and is consumed; other keys go on. */
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the release of Back counts, so the press passes on and the panel closes once per
        // tap.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            PanelState panel = getPanelState(0);
            if (panel.open) {
                closePanel(panel, true);
                return true;
            }
        }
        return false;
    }

    /** The state of panel featureId, made (closed) on first use. */
    public PanelState getPanelState(int featureId) {
        PanelState panel = panels.get(featureId);
        if (panel == null) {
            panel = new PanelState(featureId);
            panels.put(featureId, panel);
        }
        return panel;
    }

    /** Closes an open panel; with doCallback the window callback hears of it. */
    public void closePanel(PanelState panel, boolean doCallback) {
        if (panel.open) {
            panel.open = false;
            if (doCallback) {
                // No Menu object is kept here, so the callback gets null for it.
                callback.onPanelClosed(panel.featureId, null);
            }
        }
    }

    /** A panel of the window: its feature id and whether it is open. */
    public static final class PanelState {
        public final int featureId;
        public boolean open;

        public PanelState(int featureId) {
            this.featureId = featureId;
        }
    }
}
