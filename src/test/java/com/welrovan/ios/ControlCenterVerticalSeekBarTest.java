/*
 * Checks ControlCenterVerticalSeekBar on a 40x400 layout with max 100. A touch sets progress
 * measured from the top edge, but only while the bar is enabled. SeekBarAnimation moves progress
 * from a start value to an end value over its duration.
 */
package com.welrovan.ios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.MotionEvent;
import android.view.animation.Transformation;

import app.launcher.ui.SeekBarAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ControlCenterVerticalSeekBarTest {

    private ControlCenterVerticalSeekBar bar() {
        ControlCenterVerticalSeekBar bar = new ControlCenterVerticalSeekBar(RuntimeEnvironment.getApplication(), null);
        bar.setMax(100);
        bar.layout(0, 0, 40, 400);
        return bar;
    }

    @Test
    public void touchSetsProgressFromTopOnlyWhenEnabled() {
        ControlCenterVerticalSeekBar bar = bar();
        // A touch at y=100 on a 400-pixel bar gives 100 - 100*100/400 = 75.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 100, 0));
        assertEquals(75, bar.getProgress());

        bar.setEnabled(false);
        // While disabled, the move to y=300 (which would give 25) is refused and progress stays at
        // 75.
        assertFalse(bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 20, 300, 0)));
        assertEquals(75, bar.getProgress());
    }

    @Test
    public void animationMovesProgressFromStartToEnd() {
        ControlCenterVerticalSeekBar bar = bar();
        SeekBarAnimation animation = new SeekBarAnimation(bar, 20, 80);
        animation.setDuration(1000);
        animation.setStartTime(0);
        Transformation t = new Transformation();
        animation.getTransformation(500, t);
        // Halfway through the 1000 ms the expected progress is 50, the midpoint of 20 and 80; at
        // the end it must land exactly on 80.
        assertEquals(50, bar.getProgress());
        animation.getTransformation(1000, t);
        assertEquals(80, bar.getProgress());
    }
}
