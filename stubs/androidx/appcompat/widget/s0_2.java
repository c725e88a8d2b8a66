// Stand-in for appcompat's drop-down popup of a list: a ListPopupWindow that holds the list it
// drops down from (d0) and the adapter of its rows (a0).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

public class s0_2 extends ListPopupWindow {
    public final AdapterView d0;
    public final ListAdapter a0;

    public s0_2(Context context, AdapterView list, ListAdapter adapter) {
        super(context);
        this.d0 = list;
        this.a0 = adapter;
        setAdapter(adapter);
    }
}
