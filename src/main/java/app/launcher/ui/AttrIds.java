/*
 * Two static arrays of attribute resource ids; the second starts with Android's orientation
 * attribute.
 */
package app.launcher.ui;

public abstract class AttrIds {
  public static final int[] attrIdsPrimary = {2130903980, 2130903981, 2130903982, 2130903983, 2130903984};
  public static final int[] attrIdsSecondary = {android.R.attr.orientation, 2130903102, 2130904038};
}
