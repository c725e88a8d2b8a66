/*
 * A Runnable that picks its work by kind when it runs; only 26 does anything, and the flag it sets
 * stays set, since nothing here clears it.
 */
package app.launcher.ui;

import com.welrovan.ios.MyApplication;

/**
 * A task chosen by kind. Kind 26, posted a second after the picker starts, allows the app-open
 * ad from then on; other kinds do nothing.
 */
public final class ShowAdOnStartTask implements Runnable {
    public final int kind;

    /** owner is the screen that posts the task; kind 26 needs nothing from it. */
    public ShowAdOnStartTask(int kind, Object owner) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 26:
                MyApplication.showAdOnStart = true;
                break;
        }
    }
}
