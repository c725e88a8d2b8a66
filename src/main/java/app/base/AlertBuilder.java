/*
 * Two open settings for an alert's list; nothing in this class reads or checks them.
 */
package app.base;

import android.content.DialogInterface;

/** The settings of an alert's list: who hears a row click, and whether the list is single-choice. */
public final class AlertBuilder {
    public DialogInterface.OnClickListener onClickListener;
    public boolean singleChoice;
}
