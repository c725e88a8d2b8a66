package com.google.android.gms.internal.measurement;

/**
 * Small helpers the app's classes share.
 */
public final class n1_2 {

    /**
     * The value a fraction f of the way from start to end: (end - start) * f + offset, where
     * callers pass start as offset.
     */
    public static float b(float end, float start, float f, float offset) {
        return (end - start) * f + offset;
    }

    /**
     * first followed by second (a null second reads "null").
     */
    public static String i(String first, String second) {
        return first + second;
    }

    /** The three parts joined: j("'", 4, "'") gives "'4'". */
    public static String j(String start, Object middle, String end) {
        return start + middle + end;
    }

    /** text followed by number: f("must be ", 12) gives "must be 12". */
    public static String f(String text, int number) {
        return text + number;
    }

    /** Sets BackgroundSelectListener(index) on view; returns the picker's view with id next. */
    public static android.view.View d(com.welrovan.ios.WActivity activity, int index,
            android.view.View view, int next) {
        view.setOnClickListener(new app.launcher.ui.BackgroundSelectListener(activity, index));
        return activity.findViewById(next);
    }

    /** Sets MoreBackgroundClickListener(index) on view; returns the picker's view with id next. */
    public static android.view.View p(com.welrovan.ios.WActivity activity, int index,
            android.view.View view, int next) {
        view.setOnClickListener(new app.launcher.ui.MoreBackgroundClickListener(activity, index));
        return activity.findViewById(next);
    }
}
