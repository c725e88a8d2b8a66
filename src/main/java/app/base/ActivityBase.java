package app.base;

import android.app.Activity;

/**
 * The base of the app's screens: a plain Activity.
 */
public class ActivityBase extends Activity {
}
