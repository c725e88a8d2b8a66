/*
 * ArrayList subclass that also carries an icon, package name, label and position.
 */
package app.launcher.ui;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public final class AppFolder extends ArrayList {
    public Drawable icon;
    public String packageName;
    public String label;
    public int position;
}
