/*
 * Each helper gives the view a listener and returns the activity's view with the next id, so tile
 * setup chains as nested calls: setMoreListener(a, 1, setSelectListener(a, 0, first, id1), id2)
 * gives first index 0, gives the view id1 index 1, and returns the view id2.
 */
package app.launcher.ui;

import android.view.View;

import com.welrovan.ios.WActivity;

/**
 * Sets up the wallpaper picker's tiles one after another: each call gives one tile its listener
 * and returns the next tile, so the calls nest.
 */
public final class PickerTiles {

    /** Sets BackgroundSelectListener(index) on view; returns the picker's view with id next. */
    public static View setSelectListener(WActivity activity, int index, View view, int next) {
        view.setOnClickListener(new BackgroundSelectListener(activity, index));
        return activity.findViewById(next);
    }

    /** Sets MoreBackgroundClickListener(index) on view; returns the picker's view with id next. */
    public static View setMoreListener(WActivity activity, int index, View view, int next) {
        view.setOnClickListener(new MoreBackgroundClickListener(activity, index));
        return activity.findViewById(next);
    }
}
