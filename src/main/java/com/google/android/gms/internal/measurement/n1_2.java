package com.google.android.gms.internal.measurement;

/**
 * Small helpers the app's classes share.
 */
public final class n1_2 {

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
