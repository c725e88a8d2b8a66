/*
 * ArrayList subclass that also carries an icon, label and position.
 */
package app.launcher.ui;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public final class AppIconList extends ArrayList {
    public Drawable icon;
    public String label;
    public int position;
}
