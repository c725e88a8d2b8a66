/*
 * Looks up the icon and title views once, in the constructor, so binding code fills them without
 * repeated lookups; it also keeps the adapter that made it.
 */
package app.launcher.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.d1_2;

import com.welrovan.ios.R;

/** A row of PageAdapter's AppIconList mode: an icon and a title. */
public final class AppShortcutViewHolder extends d1_2 {
    public final PageAdapter adapter;
    public final ImageView appIcon;
    public final TextView appTitle;

    public AppShortcutViewHolder(PageAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        appIcon = view.findViewById(R.id.appIcon);
        appTitle = view.findViewById(R.id.appTitle);
    }
}
