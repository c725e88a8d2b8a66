/*
 * Handles a list item click in one of two ways chosen by kind. Kind 0 passes the clicked position
 * to the AlertBuilder's click listener along with the DialogHolder's dialog; any other kind treats
 * owner as a popup and replays the click on it.
 */
package app.base;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.s0_2;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object owner;
    public final Object dialog;

    public ItemClickListener(Object obj, int i, Object dialog) {
        this.kind = i;
        this.owner = obj;
        this.dialog = dialog;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                AlertBuilder alertBuilder = (AlertBuilder) this.owner;
                DialogInterface.OnClickListener onClickListener = alertBuilder.onClickListener;
                DialogHolder dialogHolder = (DialogHolder) this.dialog;
                onClickListener.onClick(dialogHolder.dialog, i);
                // A single-choice list keeps the dialog open after a pick; every other list closes
                // it.
                if (alertBuilder.singleChoice) {
                    return;
                }
                dialogHolder.dialog.close();
                return;
            default:
                s0_2 popup = (s0_2) this.owner;
                // The position is mirrored onto the AdapterView in popup.d0, whose own click
                // listener fires only if one is set, and the popup is then dismissed.
                popup.d0.setSelection(i);
                AdapterView listView = popup.d0;
                if (listView.getOnItemClickListener() != null) {
                    listView.performItemClick(view, i, popup.a0.getItemId(i));
                }
                popup.dismiss();
                return;
        }
    }
}
