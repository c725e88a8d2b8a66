/*
 * Makes its ListDialog in the constructor and keeps it, so a holder owns exactly one dialog for
 * its whole life; close() is just a named way to reach dismiss().
 */
package app.base;

import android.app.Dialog;
import android.content.Context;

/** An alert's controller: holds the dialog that a click on its list closes. */
public final class DialogHolder {
    public final ListDialog dialog;

    public DialogHolder(Context context) {
        this.dialog = new ListDialog(context);
    }

    /** A dialog that close() dismisses. */
    public static final class ListDialog extends Dialog {
        public ListDialog(Context context) {
            super(context);
        }

        public void close() {
            dismiss();
        }
    }
}
