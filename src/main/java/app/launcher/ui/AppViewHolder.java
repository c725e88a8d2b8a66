/*
 * Finds the tile's child views once, in the constructor, so binding code such as AppsAdapter's
 * fills them directly. A field is null when the inflated layout lacks that id, since findViewById
 * returns null for an id it cannot find.
 */
package app.launcher.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.d1_2;

import com.welrovan.ios.R;

/** An app tile: the icon's frame, the icon, label and badge; the tile itself is the item view. */
public final class AppViewHolder extends d1_2 {
    public final View madeInLayout;
    public final ImageView appIconView;
    public final TextView label;
    public final TextView badge;

    public AppViewHolder(View tile) {
        super(tile);
        madeInLayout = tile.findViewById(R.id.madeInLayout);
        appIconView = tile.findViewById(R.id.appIconView);
        label = tile.findViewById(R.id.appLabel);
        badge = tile.findViewById(R.id.appBadge);
    }
}
