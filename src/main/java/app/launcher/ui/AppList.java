/*
 * ArrayList subclass that adds no members of its own.
 */
package app.launcher.ui;

import java.util.ArrayList;

public final class AppList extends ArrayList {
}
