/*
 * Builds a DialogContentLayout in a real Robolectric activity, 100 x 100 px, with one focusable
 * child that records its key and touch events. It checks that an open panel 0 of the ContextHolder
 * owner takes Back and outside touches before the child sees them. It also checks that a
 * background resource loads as a BitmapDrawable.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.welrovan.ios.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import themes.ThemedContext;

@RunWith(RobolectricTestRunner.class)
public class DialogContentLayoutTest {

    @Test
    public void ownerTakesKeysFirstAndTouchOutsideClosesPanel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContextHolder owner = new ContextHolder(activity, activity);
        DialogContentLayout layout = new DialogContentLayout(owner, new ThemedContext(activity, R.style.AppTheme));
        List<String> seen = new ArrayList<>();
        View child = new View(activity);
        // Focusable, so the requestFocus below succeeds and key events are routed to the child.
        child.setFocusable(true);
        // Records the key action; ACTION_UP is 1, so "key 1" is the release of Back.
        child.setOnKeyListener((v, code, event) -> seen.add("key " + event.getAction()));
        child.setOnTouchListener((v, event) -> seen.add("touch"));
        layout.addView(child);
        activity.setContentView(layout);
        // Measured and laid out at exactly 100 x 100, so the distances outside are counted from x
        // or y = 100.
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 100, 100);
        child.requestFocus();
        owner.getPanelState(0).open = true;

        // With the panel open, Back goes to the owner, which closes the panel; then keys reach the child.
        assertTrue(layout.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(owner.getPanelState(0).open);
        // The first Back was consumed while the child's list stayed empty; this second one, with
        // the panel closed, is the one that records "key 1".
        assertTrue(layout.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(List.of("key 1"), seen);

        // A down 5 px past the edge is not intercepted; 6 px closes the panel and is consumed.
        owner.getPanelState(0).open = true;
        // x = 105 is 5 px right of the 100 px width; the next down, at y = 106, is 6 px below the
        // bottom.
        assertFalse(layout.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 105, 50, 0)));
        assertTrue(owner.getPanelState(0).open);
        // Sent through dispatchTouchEvent, it closes the panel, and since seen stays unchanged it
        // never reaches the child.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 106, 0));
        assertFalse(owner.getPanelState(0).open);
        assertEquals(List.of("key 1"), seen);
        // A down inside the bounds, with the panel closed, reaches the child.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        assertEquals(List.of("key 1", "touch"), seen);

        layout.setBackgroundResource(R.drawable.emoji_ios_sheet_0);
        // setBackgroundResource on the layout built with the themed context yields a
        // BitmapDrawable for this resource.
        assertTrue(layout.getBackground() instanceof BitmapDrawable);
    }
}
