// Stand-in for RecyclerView's ViewHolder (d1_2): an item view and the position it is bound to.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class d1_2 {
    /** The item view. */
    public final View a;
    int position = -1;
    int type;
    boolean bound;

    public d1_2(View itemView) {
        a = itemView;
    }
}
