/*
 * Checks SnackbarUtils.show against real views in a Robolectric activity: where the bar is
 * attached, what it shows, how it closes, and which parents are refused. bar finds a shown bar by
 * looking for a FrameLayout child whose first child is a SnackbarContentLayout. idle drains the
 * main looper so the posted show and hide steps have run before each check. Durations follow
 * Snackbar's convention: -2 stays until replaced or dismissed, 0 lasts 2750 ms, and positive
 * values are milliseconds.
 */
package com.karumi.dexter.listener;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnackbarUtilsTest {
    private Activity activity;
    private FrameLayout content;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // android.R.id.content is the activity's content frame, where the bar goes when no
        // CoordinatorLayout lies above the given view.
        content = activity.findViewById(android.R.id.content);
    }

    /**
     * Adds a plain view to parent, so show starts its search for a parent from inside that
     * container.
     */
    private View childOf(ViewGroup parent) {
        View view = new View(activity);
        parent.addView(view);
        return view;
    }

    /** The bar shown in parent, or null. */
    private static SnackbarContentLayout bar(ViewGroup parent) {
        // Only direct children are scanned, so a bar attached to another container is not found
        // here.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof FrameLayout && ((FrameLayout) child).getChildAt(0) instanceof SnackbarContentLayout) {
                return (SnackbarContentLayout) ((FrameLayout) child).getChildAt(0);
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void showsInNearestCoordinatorElseContentFrameWithTextAndAction() {
        CoordinatorLayout coordinator = new CoordinatorLayout(activity, null);
        content.addView(coordinator);
        // The view sits inside the coordinator, which becomes the bar's parent rather than the
        // content frame further up.
        SnackbarUtils.show(childOf(coordinator), "Saved", -2, "Undo", v -> { }, null);
        idle();
        SnackbarContentLayout shown = bar(coordinator);
        assertEquals("Saved", shown.getMessageView().getText().toString());
        assertEquals(View.VISIBLE, shown.getActionView().getVisibility());
        assertEquals("Undo", shown.getActionView().getText().toString());
        assertNull(bar(content));

        // A second show takes the place of the bar that is up; an empty action text hides the action.
        SnackbarUtils.show(childOf(content), "Gone", -2, "", v -> { }, null);
        idle();
        assertNull(bar(coordinator));
        assertEquals("Gone", bar(content).getMessageView().getText().toString());
        assertEquals(View.GONE, bar(content).getActionView().getVisibility());
    }

    @Test
    public void actionCallsListenerAndHidesBar() {
        int[] clicks = {0, 0};
        // Action clicks raise the first counter, and the dismiss callback stores its event code in
        // the second.
        SnackbarUtils.show(childOf(content), "Deleted", -2, "Undo", v -> clicks[0]++, event -> clicks[1] = event);
        idle();
        bar(content).getActionView().performClick();
        idle();
        assertEquals(1, clicks[0]);
        // the dismiss callback hears that the action closed the bar
        assertEquals(1, clicks[1]);
        assertNull(bar(content));
    }

    @Test
    public void barGoesAfterItsDuration() {
        SnackbarUtils.show(childOf(content), "Brief", 1000, null, null, null);
        idle();
        // At 999 ms the bar is still shown; one more millisecond reaches the 1000 ms duration and
        // removes it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNotNull(bar(content));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertNull(bar(content));
    }

    @Test
    public void durationsLongAndIndefinite() {
        SnackbarUtils.show(childOf(content), "Stays", -2, null, null, null);
        idle();
        // With -2 the bar outlasts a full minute.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertNotNull(bar(content));

        // Showing Long replaces Stays. Duration 0 is the long duration, which ends at exactly 2750
        // ms, so the bar is still there at 2749 ms.
        SnackbarUtils.show(childOf(content), "Long", 0, null, null, null);
        idle();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2749));
        assertEquals("Long", bar(content).getMessageView().getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertNull(bar(content));
    }

    @Test
    public void parentIsOutermostFrameOrElseNoneThrows() {
        FrameLayout outer = new FrameLayout(activity);
        FrameLayout inner = new FrameLayout(activity);
        outer.addView(inner);
        // With no coordinator above it, the search passes inner and settles on the outermost
        // FrameLayout, outer.
        SnackbarUtils.show(childOf(inner), "Outer", -2, null, null, null);
        idle();
        assertNotNull(bar(outer));
        assertNull(bar(inner));

        // A view with no parent, or one whose only ancestor is a LinearLayout, has no suitable
        // parent, and show throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> SnackbarUtils.show(new View(activity), "x", -1, null, null, null));
        LinearLayout row = new LinearLayout(activity);
        assertThrows(IllegalArgumentException.class,
                () -> SnackbarUtils.show(childOf(row), "x", -1, null, null, null));
    }
}
