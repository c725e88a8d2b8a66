/*
 * Holds one bar's view and settings. The constructor wraps the given content in a new FrameLayout.
 * SnackCallback later attaches that frame to parent at the bottom and removes it again. The queue
 * reaches the bar only through managerCallback, which its records hold weakly, so the tag on the
 * view is what keeps a shown bar reachable.
 */
package snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.welrovan.ios.R;

/**
 * One snackbar: its view, which holds the content as child 0, its duration and action flag, and
 * the callback by which the SnackQueue shows and hides it in parent.
 */
public final class SnackPopup {
    /** The action's and the message's styles; SnackbarUtils picks its include layout by them. */
    public static final int[] STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    public final ViewGroup parent;
    public final FrameLayout view;
    public final AccessibilityManager accessibilityManager;
    /**
     * Created once for each popup, so isCurrent can compare it by identity with the callback that
     * a queue record holds.
     */
    public final SnackCallback managerCallback = new SnackCallback(this);
    public int duration;
    public boolean hasAction;
    /** Told when the bar is gone, or null. */
    public DismissCallback dismissCallback;

    /** contentViewCallback would animate the content; this bar shows and hides without animation. */
    public SnackPopup(Context context, ViewGroup parent, View content, SnackbarContentLayout contentViewCallback) {
        this.parent = parent;
        this.view = new FrameLayout(context);
        // content becomes the frame's child 0; it must not already have a parent, or addView
        // throws.
        this.view.addView(content);
        // The shown view keeps the bar alive, since the queue holds its callback weakly.
        this.view.setTag(this);
        this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
}
